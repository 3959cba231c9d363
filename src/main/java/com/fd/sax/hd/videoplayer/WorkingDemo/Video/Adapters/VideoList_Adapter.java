/*
 * Shows a mixed list of video entries and ad placeholders in a RecyclerView, and picks each row's
 * layout from the runtime type of the matching element in items. Video rows show the name, date,
 * size and a Glide thumbnail, and a tap either opens VideoPlayerActivity or, on every AD_COUNT-th
 * tap counted in shared preferences, hands off to an interstitial, app-open or fallback ad helper.
 * Ad rows first fill a static card from preference strings, then switch to an AdMob NativeAdView
 * when one of FirstActivity's shared native-ad loaders returns a cached ad. onCreateViewHolder
 * stores the mediation setting in mediationType, which load_native_ad_from_big reads, so that
 * method must run only after at least one view holder exists.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Video.Adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.Big_Ad_Model;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Models.VideoList_Model;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Player.VideoPlayerActivity;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;


public class VideoList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; RECIPE is the plain video row.
     */
    public static final int RECIPE = 0;
    public static final int NATIVE_AD = 1;
    public static final int WITHOUT_NATIVE_AD = 2;
    public static final int BIG_NATIVE_AD = 3;
    /**
     * Activity used for inflating, Glide requests, starting activities and every ad helper call.
     */
    public Activity context;
    /**
     * Full video list passed to the player and the ad helpers on a tap; rows are drawn from items
     * instead, which can hold ad placeholders between videos.
     */
    public ArrayList<VideoList_Model> videoList;
    /**
     * Backing data for adapter positions: getItemCount returns its size and each element's class
     * decides the row type.
     */
    public ArrayList<Object> items;
    public Custom_Admob_Native_Ad_Get_Ad custom_admob_native_ad_get_ad;
    /**
     * Written in onCreateViewHolder from the MEDIATION preference, default "0", and stays null
     * until the first view holder is created.
     */
    public String mediationType;
    /**
     * Position stored in the tapped VideoList_Model itself, not the adapter index, so ad rows in
     * items do not shift it.
     */
    public int clickedPosition;
    /**
     * In-memory copy of the COUNT preference, reset to 1 when an ad turn comes and otherwise
     * incremented and written back.
     */
    public int clickCount;
    /**
     * Last cached native ad bound to a row; it is shared by all rows and overwritten on each
     * ad-row bind.
     */
    public NativeAd currentNativeAd;
    public Custom_Full_Ad mInterstitialAd;
    public AppOpenManager appOpenManager;
    /**
     * Native-ad loader used only by load_native_ad_from_big.
     */
    public Custom_Admob_Native_Ad loadNativeAd;

    /**
     * The lists are stored by reference, so later changes the caller makes to them appear here
     * once the adapter is notified.
     */
    public VideoList_Adapter(Activity context, ArrayList<VideoList_Model> videoList, ArrayList<Object> item) {
        this.context = context;
        this.videoList = videoList;
        this.items = item;
        loadNativeAd = new Custom_Admob_Native_Ad();
        loadNativeAd = new Custom_Admob_Native_Ad();
        // The returned analytics instance is not kept.
        FirebaseAnalytics.getInstance(context);
        // The click handler checks this interstitial manager first, then the static app-open
        // manager from MyApplication, and uses whichever reports a loaded ad.
        mInterstitialAd = new MyApplication().getmanagerFullAd();
        appOpenManager = MyApplication.appOpenManager;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The instanceof checks run in order: a VideoList_Model gives 0, an Ad from the Facebook
        // ads library gives 1, a Big_Ad_Model gives 3, and anything else, including null, gives 2.
        Object recyclerViewItem = items.get(position);
        if (recyclerViewItem instanceof VideoList_Model) {
            return RECIPE;
        } else if (recyclerViewItem instanceof Ad) {
            return NATIVE_AD;
        } else if (recyclerViewItem instanceof Big_Ad_Model) {
            return BIG_NATIVE_AD;
        } else {
            return WITHOUT_NATIVE_AD;
        }
    }

    /**
     * Runs only when mediationType is "0"; it requests a native ad and sets a listener that
     * rebinds every row once an ad loads, so ad rows can pick up a newly filled cache.
     */
    public void load_native_ad_from_big() {
        if (mediationType.equals("0")) {
            loadNativeAd.loadNativeAd(context, null, "11");
            loadNativeAd.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {
                    // Opening an ad starts another request, so a fresh ad is loading while the
                    // current one is in use.
                    load_native_ad_from_big();
                }

                @Override
                public void onAdLoaded() {
                    // A full rebind is used because the shown code does not track which positions
                    // hold ad rows.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from items instead of read from the holder; the holder cast below
        // works only if items has not changed since this holder was created.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case RECIPE:
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                VideoList_Model videoList_model = (VideoList_Model) items.get(position);
                myViewHolder.nameText.setText(videoList_model.getDISPLAY_NAME());
                myViewHolder.dateText.setText(videoList_model.getDATE());
                myViewHolder.sizeText.setText(videoList_model.getSIZE());
                // String.valueOf turns a null path into the text "null" instead of throwing; Glide
                // with asBitmap then loads the local video file URI as the thumbnail, showing the
                // placeholder until it finishes.
                File videoFile = new File(String.valueOf(videoList_model.getDATA()));
                Glide.with(context).asBitmap().load(Uri.fromFile(videoFile)).placeholder(R.drawable.thumnail_img).into(myViewHolder.thumbnailImage);
                // The listener captures the bind-time position and reads items again when tapped,
                // so items must be rebound after any change or the tap reaches a different
                // element.
                myViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoList_Model videoList_model = (VideoList_Model) items.get(position);
                        clickedPosition = videoList_model.getPosition();
                        clickCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);
                        // Clicks on this card are blocked for 500 ms to drop double taps; the
                        // Handler posts to the main thread because binding runs there, so the
                        // re-enable always comes after the setClickable(false) below.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.cardView.setClickable(true);
                            }
                        }, 500);
                        myViewHolder.cardView.setClickable(false);
                        // Example with defaults COUNT 1 and AD_COUNT 2: the first tap finds 1 !=
                        // 2, stores 2 and plays; the second finds 2 == 2, stores 1 and takes the
                        // ad path; so every AD_COUNT-th tap shows an ad and the count survives
                        // restarts.
                        if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                            clickCount = 1;
                            SharePrefUtils.putInt(Constant_ad.COUNT, clickCount);
                            // The ad helpers receive the model position, RECIPE and the full list,
                            // the same values the direct path gives the player.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show_admob_full_Ad(context, "video_list_adpater", clickedPosition, RECIPE, videoList);
                            } else if (appOpenManager.isLoaded()) {
                                appOpenManager.show_admob_full_Ad(context, "video_list_adpater", clickedPosition, RECIPE, videoList);
                            } else if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp || Custom_Full_Ad.admob_mInterstitialAd_temp || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad || CommonFunction.isQurekaAdLoad) {
                            } else {
                                // Last fallback when no ad is ready and none of the flags is set:
                                // a dialog is built with the same position, view type and list.
                                new CommonFunction(context, "video_list_adpater", clickedPosition, RECIPE, videoList).Qureka_Lite_dailog();
                            }
                        } else {
                            clickCount++;
                            SharePrefUtils.putInt(Constant_ad.COUNT, clickCount);
                            // The list is passed through the static setarray call, and the Intent
                            // carries only the index under the extra "position".
                            VideoPlayerActivity.setarray(videoList);
                            Intent intent = new Intent(context, VideoPlayerActivity.class);
                            intent.putExtra("position", clickedPosition);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            // Facebook ad rows get no binding, so they show their layout exactly as inflated.
            case NATIVE_AD:
                break;
            case WITHOUT_NATIVE_AD: {
                Admob16ViewHolder admob16ViewHolder = (Admob16ViewHolder) holder;
                // Static fallback text comes from preferences, with string resources as the
                // defaults when they are unset.
                admob16ViewHolder.staticHeadline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, context.getString(R.string.ad_static_name)));
                admob16ViewHolder.staticBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, context.getString(R.string.ad_static_disc)));
                // The icon and banner file names from preferences are appended to a fixed image
                // base address.
                Glide.with(context).load("https://ads.app.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(admob16ViewHolder.staticAppIcon);
                Glide.with(context).load("https://ads.app.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(admob16ViewHolder.staticBannerIcon);
                // The inner static block is hidden when the stored target path is empty;
                // AD_STATIC_URL is used when the preference is unset.
                if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
                    admob16ViewHolder.staticInnerLayout.setVisibility(View.GONE);
                }
                admob16ViewHolder.staticClickLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The stored path opens with ACTION_VIEW; only
                            // ActivityNotFoundException, raised when no app can handle the URI, is
                            // caught, and any other exception propagates.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Rows of this type read FirstActivity's BIG loader cache, and every bind takes
                // whatever that cache currently returns, so several rows can show the same
                // NativeAd.
                if (FirstActivity.custom_admob_native_ad_get_ad_BIG.CheckAdCache() != null) {
                    currentNativeAd = FirstActivity.custom_admob_native_ad_get_ad_BIG.CheckAdCache();
                    // The asset views are registered with the NativeAdView before setNativeAd is
                    // called, so the SDK attaches its click and impression tracking to them.
                    admob16ViewHolder.adView.setMediaView(admob16ViewHolder.adMedia);
                    admob16ViewHolder.adView.setHeadlineView(admob16ViewHolder.adHeadline);
                    admob16ViewHolder.adView.setBodyView(admob16ViewHolder.adBody);
                    admob16ViewHolder.adView.setCallToActionView(admob16ViewHolder.callToActionButton);
                    admob16ViewHolder.adView.setIconView(admob16ViewHolder.adAppIcon);
                    admob16ViewHolder.adView.setPriceView(admob16ViewHolder.adPrice);
                    admob16ViewHolder.adView.setStarRatingView(admob16ViewHolder.adStars);
                    admob16ViewHolder.adView.setStoreView(admob16ViewHolder.adStore);
                    admob16ViewHolder.adView.setAdvertiserView(admob16ViewHolder.adAdvertiser);

                    // FIT_XY stretches the ad media to fill its view and ignores the aspect ratio.
                    admob16ViewHolder.adMedia.setImageScaleType(ImageView.ScaleType.FIT_XY);
                    admob16ViewHolder.adHeadline.setText(currentNativeAd.getHeadline());
                    admob16ViewHolder.adBody.setText(currentNativeAd.getBody());

                    // An ad with no call-to-action hides the button; otherwise its text is set
                    // through the field and again through the view registered on the NativeAdView,
                    // which is the same button.
                    if (currentNativeAd.getCallToAction() == null) {
                        admob16ViewHolder.callToActionButton.setVisibility(View.GONE);
                    } else {
                        admob16ViewHolder.callToActionButton.setText(currentNativeAd.getCallToAction());
                        ((Button) admob16ViewHolder.adView.getCallToActionView()).setText(currentNativeAd.getCallToAction());
                    }
                    // An ad with no icon hides the icon view instead of showing an empty image.
                    if (currentNativeAd.getIcon() == null) {
                        admob16ViewHolder.adAppIcon.setVisibility(View.GONE);
                    } else {
                        admob16ViewHolder.adAppIcon.setImageDrawable(currentNativeAd.getIcon().getDrawable());
                    }
                    // Price, store, rating and advertiser are registered above but always hidden
                    // in this layout.
                    admob16ViewHolder.adPrice.setVisibility(View.GONE);
                    admob16ViewHolder.adStore.setVisibility(View.GONE);
                    admob16ViewHolder.adStars.setVisibility(View.GONE);
                    admob16ViewHolder.adAdvertiser.setVisibility(View.GONE);

                    // Once a cached ad is bound, the static card is hidden and the native layout
                    // is shown.
                    admob16ViewHolder.staticClickLayout.setVisibility(View.GONE);
                    admob16ViewHolder.mainAdLayout.setVisibility(View.VISIBLE);

                    // The ad is stored on the holder so onViewAttachedToWindow can set it on the
                    // view again.
                    admob16ViewHolder.nativeAd = currentNativeAd;
                    admob16ViewHolder.adView.setNativeAd(currentNativeAd);
                }
                break;
            }
            case BIG_NATIVE_AD: {
                // Rows of this type read FirstActivity's SMALL loader cache and store no ad on the
                // holder, so attaching to the window does not set the ad again.
                Admob11ViewHolder admob11ViewHolder = (Admob11ViewHolder) holder;
                admob11ViewHolder.staticHeadline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, context.getString(R.string.ad_static_name)));
                admob11ViewHolder.staticBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, context.getString(R.string.ad_static_disc)));
                Glide.with(context).load("https://ads.app.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(admob11ViewHolder.staticAppIcon);
                Glide.with(context).load("https://ads.app.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(admob11ViewHolder.staticBannerIcon);
                if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
                    admob11ViewHolder.staticInnerLayout.setVisibility(View.GONE);
                }
                admob11ViewHolder.staticClickLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The static fallback set above stays when no cached ad was found.
                if (FirstActivity.custom_admob_native_ad_get_ad_SMALL.CheckAdCache() != null) {
                    // The cache is read a second time here, and its result is what gets bound.
                    currentNativeAd = FirstActivity.custom_admob_native_ad_get_ad_SMALL.CheckAdCache();
                    admob11ViewHolder.adView.setMediaView(admob11ViewHolder.adMedia);
                    admob11ViewHolder.adView.setHeadlineView(admob11ViewHolder.adHeadline);
                    admob11ViewHolder.adView.setBodyView(admob11ViewHolder.adBody);
                    admob11ViewHolder.adView.setCallToActionView(admob11ViewHolder.callToActionButton);
                    admob11ViewHolder.adView.setIconView(admob11ViewHolder.adAppIcon);
                    admob11ViewHolder.adView.setPriceView(admob11ViewHolder.adPrice);
                    admob11ViewHolder.adView.setStarRatingView(admob11ViewHolder.adStars);
                    admob11ViewHolder.adView.setStoreView(admob11ViewHolder.adStore);
                    admob11ViewHolder.adView.setAdvertiserView(admob11ViewHolder.adAdvertiser);

                    admob11ViewHolder.adMedia.setImageScaleType(ImageView.ScaleType.FIT_XY);
                    admob11ViewHolder.adHeadline.setText(currentNativeAd.getHeadline());
                    admob11ViewHolder.adBody.setText(currentNativeAd.getBody());

                    if (currentNativeAd.getCallToAction() == null) {
                        admob11ViewHolder.callToActionButton.setVisibility(View.GONE);
                    } else {
                        admob11ViewHolder.callToActionButton.setText(currentNativeAd.getCallToAction());
                        ((Button) admob11ViewHolder.adView.getCallToActionView()).setText(currentNativeAd.getCallToAction());
                    }
                    if (currentNativeAd.getIcon() == null) {
                        admob11ViewHolder.adAppIcon.setVisibility(View.GONE);
                    } else {
                        admob11ViewHolder.adAppIcon.setImageDrawable(currentNativeAd.getIcon().getDrawable());
                    }
                    admob11ViewHolder.adPrice.setVisibility(View.GONE);
                    admob11ViewHolder.adStore.setVisibility(View.GONE);
                    admob11ViewHolder.adStars.setVisibility(View.GONE);
                    admob11ViewHolder.adAdvertiser.setVisibility(View.GONE);

                    admob11ViewHolder.staticClickLayout.setVisibility(View.GONE);
                    admob11ViewHolder.mainAdLayout.setVisibility(View.VISIBLE);
                    admob11ViewHolder.adView.setNativeAd(currentNativeAd);
                }
                break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The mediation preference is read again for every new holder, so later rebinds see its
        // latest value.
        mediationType = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case RECIPE:
                View view = inflater.inflate(R.layout.item_videoview, parent, false);
                return new MyViewHolder(view);
            case NATIVE_AD:
                View fbAdView = inflater.inflate(R.layout.fb_native_ad_layout_3_with_border, parent, false);
                return new FacebookAdViewHolder(fbAdView);
            case WITHOUT_NATIVE_AD:
                View admob16View = inflater.inflate(R.layout.admob_native_layout_16_for_list, parent, false);
                return new Admob16ViewHolder(admob16View);
            case BIG_NATIVE_AD:
                View admob11View = inflater.inflate(R.layout.admob_native_layout_11_with_border_for_list, parent, false);
                return new Admob11ViewHolder(admob11View);
            // getItemViewType returns only the four codes above, so this branch does not run.
            default:
                return null;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder) {
        }
        else if (holder instanceof Admob16ViewHolder) {
            Admob16ViewHolder admob16ViewHolder = (Admob16ViewHolder) holder;
            // The animation plays only when AD_BUTTON_ANIM is "1" and AD_NATIVE_TIME_BETWEEN is 1,
            // its default.
            if (SharePrefUtils.getString(Constant_ad.AD_BUTTON_ANIM, "0").equals("1")) {
                if (SharePrefUtils.getInt(Constant_ad.AD_NATIVE_TIME_BETWEEN, 1) == 1) {
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.btn_press);
                    admob16ViewHolder.callToActionButton.startAnimation(anim);
                }
            }
            // The ad set again here is the one this row was bound with.
            if (admob16ViewHolder.nativeAd != null) {
                // The media view is registered again before the ad is set, in the same order the
                // bind uses.
                admob16ViewHolder.adView.setMediaView(admob16ViewHolder.adMedia);
                admob16ViewHolder.adView.setNativeAd(admob16ViewHolder.nativeAd);
            }
        }
        else if (holder instanceof Admob11ViewHolder) {
            Admob11ViewHolder admob11ViewHolder = (Admob11ViewHolder) holder;
            if (SharePrefUtils.getString(Constant_ad.AD_BUTTON_ANIM, "0").equals("1")) {
                if (SharePrefUtils.getInt(Constant_ad.AD_NATIVE_TIME_BETWEEN, 1) == 1) {
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.btn_press);
                    admob11ViewHolder.callToActionButton.startAnimation(anim);
                }
            }
        }
    }

    /**
     * Holds the video row views from item_videoview; cardView is the tap target whose click state
     * the bind toggles.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView dateText;
        public TextView sizeText;
        public ImageView thumbnailImage;
        public RelativeLayout cardView;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txt_modify_data);
            sizeText = itemView.findViewById(R.id.txt_modify_size);
            nameText = itemView.findViewById(R.id.txt_videoname);
            thumbnailImage = itemView.findViewById(R.id.img_video);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }

    /**
     * Keeps only the root view; the child views found in the constructor are local variables and
     * are dropped once it returns.
     */
    public class FacebookAdViewHolder extends RecyclerView.ViewHolder {

        public View adLayout;

        public FacebookAdViewHolder(View view) {
            super(view);

            adLayout = view;
            TextView nativeAdTitle = view.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);
            LinearLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);
            com.facebook.ads.MediaView nativeAdMedia = view.findViewById(R.id.native_ad_media);
            TextView sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
            TextView bodyText = view.findViewById(R.id.native_ad_body);
        }
    }

    /**
     * Views of the layout-11 ad row, found by ids with the 11 suffix; the bind switches between
     * staticClickLayout and mainAdLayout by turning their visibility.
     */
    public class Admob11ViewHolder extends RecyclerView.ViewHolder {
        public ImageView staticAppIcon;
        public ImageView staticBannerIcon;
        public TextView staticHeadline;
        public TextView staticBody;
        public LinearLayout staticInnerLayout;
        public RelativeLayout mainAdLayout;
        public RelativeLayout staticClickLayout;
        public MediaView adMedia;
        public TextView adHeadline;
        public TextView adBody;
        public Button callToActionButton;
        public ImageView adAppIcon;
        public TextView adPrice;
        public RatingBar adStars;
        public TextView adStore;
        public TextView adAdvertiser;
        public NativeAdView adView;

        public Admob11ViewHolder(View view) {
            super(view);
            staticAppIcon = view.findViewById(R.id.ad_static_app_icon);
            staticBannerIcon = view.findViewById(R.id.ad_static_media);
            staticHeadline = view.findViewById(R.id.ad_static_headline);
            staticBody = view.findViewById(R.id.ad_static_body);
            staticInnerLayout = view.findViewById(R.id.ll_static_ad_inner);
            mainAdLayout = view.findViewById(R.id.rl_main_native_ad_11);
            staticClickLayout = view.findViewById(R.id.rl_static_layout_11);
            adMedia = view.findViewById(R.id.ad_media);
            adHeadline = view.findViewById(R.id.ad_headline);
            adBody = view.findViewById(R.id.ad_body);
            callToActionButton = view.findViewById(R.id.ad_call_to_action);
            adAppIcon = view.findViewById(R.id.ad_app_icon);
            adPrice = view.findViewById(R.id.ad_price);
            adStars = view.findViewById(R.id.ad_stars);
            adStore = view.findViewById(R.id.ad_store);
            adAdvertiser = view.findViewById(R.id.ad_advertiser);
            adView = view.findViewById(R.id.ad_view);
        }
    }

    /**
     * Views of the layout-16 ad row; unlike the layout-11 holder it keeps the bound NativeAd in
     * nativeAd for onViewAttachedToWindow.
     */
    public class Admob16ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Stays null until a bind finds a cached ad, and in that case attaching skips setting the
         * ad.
         */
        public NativeAd nativeAd;
        public ImageView staticAppIcon;
        public ImageView staticBannerIcon;
        public TextView staticHeadline;
        public TextView staticBody;
        public LinearLayout staticInnerLayout;
        public RelativeLayout mainAdLayout;
        public RelativeLayout staticClickLayout;
        public MediaView adMedia;
        public TextView adHeadline;
        public TextView adBody;
        public Button callToActionButton;
        public ImageView adAppIcon;
        public TextView adPrice;
        public RatingBar adStars;
        public TextView adStore;
        public TextView adAdvertiser;
        public NativeAdView adView;

        public Admob16ViewHolder(View view) {
            super(view);
            staticAppIcon = view.findViewById(R.id.ad_static_app_icon);
            staticBannerIcon = view.findViewById(R.id.ad_static_media);
            staticHeadline = view.findViewById(R.id.ad_static_headline);
            staticBody = view.findViewById(R.id.ad_static_body);
            staticInnerLayout = view.findViewById(R.id.ll_static_ad_inner);
            mainAdLayout = view.findViewById(R.id.rl_main_native_ad_16);
            staticClickLayout = view.findViewById(R.id.rl_static_layout_16);
            adMedia = view.findViewById(R.id.ad_media);
            adHeadline = view.findViewById(R.id.ad_headline);
            adBody = view.findViewById(R.id.ad_body);
            callToActionButton = view.findViewById(R.id.ad_call_to_action);
            adAppIcon = view.findViewById(R.id.ad_app_icon);
            adPrice = view.findViewById(R.id.ad_price);
            adStars = view.findViewById(R.id.ad_stars);
            adStore = view.findViewById(R.id.ad_store);
            adAdvertiser = view.findViewById(R.id.ad_advertiser);
            adView = view.findViewById(R.id.ad_view);
        }
    }
}
