/*
 * Feeds a RecyclerView with a mixed list in which video entries sit beside ad placeholders, and
 * picks each row's layout from the runtime type of its element. Video rows show a name, date, size
 * and a Glide thumbnail. A click on a video row either opens VideoPlayerActivity or hands off to a
 * full-screen ad path, depending on a click counter and an ad interval stored in SharePrefUtils.
 * Ad rows first fill a static fallback from stored strings, then switch to an AdMob native ad when
 * a cache held by FirstActivity has one. onCreateViewHolder stores the mediation setting that
 * load_native_ad_from_big later reads, and onViewAttachedToWindow animates ad rows and re-attaches
 * their ad as they come on screen.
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


public class AllVideoList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder, so a new row kind needs a code handled in all three places.
     */
    public static final int RECIPE = 0, NATIVE_AD = 1, WITHOUT_NATIVE_AD = 2, BIG_NATIVE_AD = 3;
    public Activity context;
    /**
     * Video list that the click handler passes to VideoPlayerActivity.setarray and to every ad
     * call, together with the tapped model's own position; it is a separate list from items, which
     * also holds ad placeholders.
     */
    public ArrayList<VideoList_Model> videoList;
    /**
     * Set from SharePrefUtils each time onCreateViewHolder runs and null before the first holder
     * is created; load_native_ad_from_big compares it with "0".
     */
    public String mediationType;
    /**
     * Rows in display order, with video models and ad placeholders mixed; every adapter position
     * and getItemCount refer to this list, not to videoList.
     */
    public ArrayList<Object> items;
    public Custom_Admob_Native_Ad admobNativeAd;
    /**
     * Ad most recently taken from a FirstActivity cache during a bind; each ad row bind overwrites
     * it, so it only reflects the last ad row bound.
     */
    public NativeAd currentNativeAd;
    //call full ad
    public Custom_Full_Ad fullAd;
    /**
     * clickCount mirrors the stored COUNT value during a click; clickedPosition holds the model
     * position of the last tapped video and is sent to the player or ad call.
     */
    public int clickCount, clickedPosition;
    public Custom_Admob_Native_Ad_Get_Ad custom_admob_native_ad_get_ad;
    public AppOpenManager appOpenManager;

    /**
     * The given items list is kept as the same reference, not a copy, so changes the caller makes show up
     * here after a notify call.
     */
    public AllVideoList_Adapter(Activity context, ArrayList<VideoList_Model> videoList, ArrayList<Object> items) {
        this.context = context;
        this.videoList = videoList;
        this.items = items;
        new Custom_Admob_Native_Ad();
        FirebaseAnalytics.getInstance(context);
        admobNativeAd = new Custom_Admob_Native_Ad();
        // The full-screen ad manager comes from getmanagerFullAd called on a newly built
        // MyApplication object.
        fullAd = new MyApplication().getmanagerFullAd();
        // The static field is copied once here, so a manager assigned to
        // MyApplication.appOpenManager after construction is not seen by this adapter.
        appOpenManager = MyApplication.appOpenManager;

    }

    @Override
    public int getItemCount() {
        // Counts ad rows as well as videos, since both live in items.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a video model, a com.facebook.ads Ad or a Big_Ad_Model, a null
        // element included, falls through to WITHOUT_NATIVE_AD.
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
     * Needs mediationType to be set, so it must run after onCreateViewHolder has built at least
     * one holder; only mediation "0" starts a load, any other value does nothing.
     */
    public void load_native_ad_from_big() {
        if (mediationType.equals("0")) {
            admobNativeAd.loadNativeAd(context, null, "11");
            admobNativeAd.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    // Rebinds every row so ad rows can read the newly loaded ad from their cache.
                    notifyDataSetChanged();
                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdOpened() {
                    // Each time an ad is opened a fresh load is started, so the next bind has a
                    // new ad; failure, leaving the app and closing need no action here.
                    load_native_ad_from_big();
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {

                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Uses the same type lookup as creation, so the casts below match the holder class that
        // onCreateViewHolder built for this position.
        switch (getItemViewType(position)) {
            case RECIPE:
                MyViewHolder myHolder = (MyViewHolder) holder;
                final VideoList_Model model = (VideoList_Model) items.get(position);
                //=======set video name====
                myHolder.videoName.setText(model.getDISPLAY_NAME());
                //=======set date====
                myHolder.modifyDate.setText(model.getDATE());

                //=======set size====
                myHolder.modifySize.setText(model.getSIZE());

                //=======set video img====
                Glide.with(context).asBitmap().load(Uri.fromFile(new File(String.valueOf(model.getDATA())))).placeholder(R.drawable.thumnail_img).into(myHolder.videoImage);

                //=======on item click====
                myHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is the one captured at bind time; items is read again at
                        // that index when the click happens.
                        VideoList_Model get_pos_model = (VideoList_Model) items.get(position);
                        // Uses the model's own stored position rather than the adapter position,
                        // which also counts ad rows.
                        clickedPosition = get_pos_model.getPosition();
                        // The Handler is built on the click's thread, the main looper, and turns
                        // the card clickable again after 500 ms.
                        Handler handler = new Handler();
                        Runnable enableCard = new Runnable() {
                            public void run() {
                                myHolder.cardView.setClickable(true);
                            }
                        };
                        handler.postDelayed(enableCard, 500);
                        // Disabling the card right away means a second tap inside the 500 ms
                        // window is ignored, so one click cannot open two players or ads.
                        myHolder.cardView.setClickable(false);
                        clickCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);
                        // With the defaults, COUNT 1 and AD_COUNT 2, the first tap finds 1 not
                        // equal to 2, stores 2 and opens the player; the next tap finds 2 equal to
                        // 2, resets to 1 and takes the ad path, so every second tap goes through
                        // ads. Because the test is equality, a stored COUNT already above AD_COUNT
                        // keeps rising and never reaches this branch.
                        if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                            clickCount = 1;
                            SharePrefUtils.putInt(Constant_ad.COUNT, clickCount);

                            // Ads are tried in order: the full ad, then the app-open manager, then
                            // nothing when any listed flag is set, else the CommonFunction dialog.
                            // This branch starts no activity itself; position and list go to
                            // whichever call runs.
                            if (fullAd.isLoaded()) {
                                fullAd.show_admob_full_Ad(context, "allvideo_list_adapter", clickedPosition, 0, videoList);
                            } else if (appOpenManager.isLoaded()) {
                                appOpenManager.show_admob_full_Ad(context, "allvideo_list_adapter", clickedPosition, 0, videoList);
                            } else if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp
                                    || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                                    || Custom_Full_Ad.admob_mInterstitialAd_temp
                                    || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp
                                    || Tadpaq_class.istadpaqAdLoad
                                    || CommonFunction.isQurekaAdLoad
                            ) {

                            } else {
                                // Reached only when neither manager has a loaded ad and every flag
                                // above is false.
                                new CommonFunction(context, "allvideo_list_adapter", clickedPosition, 0, videoList)
                                        .Qureka_Lite_dailog();
                            }
                        } else {
                            // The incremented count is written back so the next tap, on any row,
                            // continues from it.
                            clickCount++;
                            SharePrefUtils.putInt(Constant_ad.COUNT, clickCount);
                            // The list is handed over through a static setter before the activity
                            // starts, because the intent carries only the position.
                            VideoPlayerActivity.setarray(videoList);
                            Intent intent = new Intent(context, VideoPlayerActivity.class);
                            intent.putExtra("position", clickedPosition);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case NATIVE_AD:
                break;
            case WITHOUT_NATIVE_AD: {
                final NativeAd16ViewHolder adViewHolder = (NativeAd16ViewHolder) holder;
                // The static fallback is filled on every bind, using stored title and body with
                // string resources as defaults, so the row has content even when no native ad is
                // cached.
                adViewHolder.staticHeadline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, context.getString(R.string.ad_static_name)));

                adViewHolder.staticBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, context.getString(R.string.ad_static_disc)));

                // Icon and banner load from a fixed server path joined with file names stored in
                // SharePrefUtils.
                Glide.with(context).load("https://api2.adserver.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(adViewHolder.staticAppIcon);

                Glide.with(context).load("https://api2.adserver.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(adViewHolder.staticMediaImage);

                // An empty stored path hides the inner static layout; when nothing is stored,
                // Constant_ad.AD_STATIC_URL is used, so the layout stays visible.
                if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
                    adViewHolder.staticInnerLayout.setVisibility(View.GONE);
                }

                adViewHolder.staticClickLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The stored path opens through ACTION_VIEW; if no app can handle it,
                            // the exception is caught and printed and the tap has no visible
                            // effect.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // When the cache returns null the row keeps the static fallback and no native ad
                // is bound.
                if (FirstActivity.custom_admob_native_ad_get_ad_BIG.CheckAdCache() != null) {
                    currentNativeAd = FirstActivity.custom_admob_native_ad_get_ad_BIG.CheckAdCache();
                    // Each asset view is registered on the NativeAdView before setNativeAd, which
                    // comes last, so the ads SDK can track clicks and impressions on those views.
                    adViewHolder.adView.setMediaView(adViewHolder.adMedia);
                    adViewHolder.adView.setHeadlineView(adViewHolder.adHeadline);
                    adViewHolder.adView.setBodyView(adViewHolder.adBody);
                    adViewHolder.adView.setCallToActionView(adViewHolder.adCallToAction);
                    adViewHolder.adView.setIconView(adViewHolder.adAppIcon);
                    adViewHolder.adView.setPriceView(adViewHolder.adPrice);
                    adViewHolder.adView.setStarRatingView(adViewHolder.adStars);
                    adViewHolder.adView.setStoreView(adViewHolder.adStore);
                    adViewHolder.adView.setAdvertiserView(adViewHolder.adAdvertiser);

                    // FIT_XY stretches the ad media to fill its view, whatever its aspect ratio.
                    adViewHolder.adMedia.setImageScaleType(ImageView.ScaleType.FIT_XY);
                    adViewHolder.adHeadline.setText(currentNativeAd.getHeadline());
                    adViewHolder.adBody.setText(currentNativeAd.getBody());
                    // A missing call to action hides the button instead of showing an empty one.
                    if (currentNativeAd.getCallToAction() == null) {
                        adViewHolder.adCallToAction.setVisibility(View.GONE);
                    } else {
                        adViewHolder.adCallToAction.setText(currentNativeAd.getCallToAction());
                        ((Button) adViewHolder.adView.getCallToActionView()).setText(currentNativeAd.getCallToAction());
                    }
                    if (currentNativeAd.getIcon() == null) {
                        adViewHolder.adAppIcon.setVisibility(View.GONE);
                    } else {
                        adViewHolder.adAppIcon.setImageDrawable(currentNativeAd.getIcon().getDrawable());
                    }
                    // Price, store, rating and advertiser stay hidden even when the ad supplies
                    // them.
                    adViewHolder.adPrice.setVisibility(View.GONE);
                    adViewHolder.adStore.setVisibility(View.GONE);
                    adViewHolder.adStars.setVisibility(View.GONE);
                    adViewHolder.adAdvertiser.setVisibility(View.GONE);
                    // Swaps the row from the static fallback to the native ad layout once an ad is
                    // bound.
                    adViewHolder.staticClickLayout.setVisibility(View.GONE);
                    adViewHolder.mainNativeAdLayout.setVisibility(View.VISIBLE);
                    // Kept on the holder so onViewAttachedToWindow can bind the same ad again when
                    // the row is reattached.
                    adViewHolder.nativeAd = currentNativeAd;
                    adViewHolder.adView.setNativeAd(currentNativeAd);
                }
                break;
            }
            case BIG_NATIVE_AD:
                // Same flow as the WITHOUT_NATIVE_AD row, but it reads from
                // custom_admob_native_ad_get_ad_SMALL and keeps no ad on the holder.
                final NativeAd11ViewHolder adViewHolder = (NativeAd11ViewHolder) holder;
                adViewHolder.staticHeadline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, context.getString(R.string.ad_static_name)));

                adViewHolder.staticBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, context.getString(R.string.ad_static_disc)));

                Glide.with(context).load("https://api2.adserver.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(adViewHolder.staticAppIcon);

                Glide.with(context).load("https://api2.adserver.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(adViewHolder.staticMediaImage);

                if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
                    adViewHolder.staticInnerLayout.setVisibility(View.GONE);
                }

                adViewHolder.staticClickLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Opens the stored path with ACTION_VIEW; a missing handler is caught
                            // and printed.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // When this cache is empty the row keeps its static fallback.
                if (FirstActivity.custom_admob_native_ad_get_ad_SMALL.CheckAdCache() != null) {
                    currentNativeAd = FirstActivity.custom_admob_native_ad_get_ad_SMALL.CheckAdCache();
                    // Asset views are registered before setNativeAd, which is called last.
                    adViewHolder.adView.setMediaView(adViewHolder.adMedia);
                    adViewHolder.adView.setHeadlineView(adViewHolder.adHeadline);
                    adViewHolder.adView.setBodyView(adViewHolder.adBody);
                    adViewHolder.adView.setCallToActionView(adViewHolder.adCallToAction);
                    adViewHolder.adView.setIconView(adViewHolder.adAppIcon);
                    adViewHolder.adView.setPriceView(adViewHolder.adPrice);
                    adViewHolder.adView.setStarRatingView(adViewHolder.adStars);
                    adViewHolder.adView.setStoreView(adViewHolder.adStore);
                    adViewHolder.adView.setAdvertiserView(adViewHolder.adAdvertiser);

                    adViewHolder.adMedia.setImageScaleType(ImageView.ScaleType.FIT_XY);
                    adViewHolder.adHeadline.setText(currentNativeAd.getHeadline());
                    adViewHolder.adBody.setText(currentNativeAd.getBody());
                    // A null call to action hides the button; otherwise the text is set on it.
                    if (currentNativeAd.getCallToAction() == null) {
                        adViewHolder.adCallToAction.setVisibility(View.GONE);
                    } else {
                        adViewHolder.adCallToAction.setText(currentNativeAd.getCallToAction());
                        ((Button) adViewHolder.adView.getCallToActionView()).setText(currentNativeAd.getCallToAction());
                    }
                    if (currentNativeAd.getIcon() == null) {
                        adViewHolder.adAppIcon.setVisibility(View.GONE);
                    } else {
                        adViewHolder.adAppIcon.setImageDrawable(currentNativeAd.getIcon().getDrawable());
                    }
                    // These four assets are always hidden in this layout.
                    adViewHolder.adPrice.setVisibility(View.GONE);
                    adViewHolder.adStore.setVisibility(View.GONE);
                    adViewHolder.adStars.setVisibility(View.GONE);
                    adViewHolder.adAdvertiser.setVisibility(View.GONE);
                    // Hides the static layout and shows the native one once an ad is bound.
                    adViewHolder.staticClickLayout.setVisibility(View.GONE);
                    adViewHolder.mainNativeAdLayout.setVisibility(View.VISIBLE);
                    adViewHolder.adView.setNativeAd(currentNativeAd);
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Read on each holder creation with "0" as the default; this is the only place
        // mediationType is set.
        mediationType = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");
        // Remains null only for a code outside the four below, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case RECIPE:
                View videoView = inflater.inflate(R.layout.item_videoview, parent, false);
                viewHolder = new MyViewHolder(videoView);
                break;
            case NATIVE_AD:
                // NATIVE_AD rows get a layout here, but onBindViewHolder fills nothing in them.
                View fbAdView = inflater.inflate(R.layout.fb_native_ad_layout_3_with_border, parent, false);
                viewHolder = new FbNativeAdViewHolder(fbAdView);
                break;
            case WITHOUT_NATIVE_AD:
                View ad16View = inflater.inflate(R.layout.admob_native_layout_16_for_list, parent, false);
                viewHolder = new NativeAd16ViewHolder(ad16View);
                break;
            case BIG_NATIVE_AD:
                View ad11View = inflater.inflate(R.layout.admob_native_layout_11_with_border_for_list, parent, false);
                viewHolder = new NativeAd11ViewHolder(ad11View);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Video rows need no work when attached.
        if (holder instanceof MyViewHolder) {
        } else if (holder instanceof NativeAd16ViewHolder) {
            final NativeAd16ViewHolder adViewHolder = (NativeAd16ViewHolder) holder;
            // The button animation plays only when AD_BUTTON_ANIM is "1" and
            // AD_NATIVE_TIME_BETWEEN is 1; the defaults "0" and 1 give no animation.
            if (SharePrefUtils.getString(Constant_ad.AD_BUTTON_ANIM, "0").equals("1")) {
                if (SharePrefUtils.getInt(Constant_ad.AD_NATIVE_TIME_BETWEEN, 1) == 1) {
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.btn_press);
                    adViewHolder.adCallToAction.startAnimation(anim);
                }
            }
            // The ad attached again here is the one this row was bound with.
            if (adViewHolder.nativeAd != null) {
                // The media view is registered again before setNativeAd so the ad's media binds to
                // this holder's view.
                adViewHolder.adView.setMediaView(adViewHolder.adMedia);
                adViewHolder.adView.setNativeAd(adViewHolder.nativeAd);
            }
        } else if (holder instanceof NativeAd11ViewHolder) {
            final NativeAd11ViewHolder adViewHolder = (NativeAd11ViewHolder) holder;
            // Only the animation is applied to this holder, since it stores no ad to reattach.
            if (SharePrefUtils.getString(Constant_ad.AD_BUTTON_ANIM, "0").equals("1")) {
                if (SharePrefUtils.getInt(Constant_ad.AD_NATIVE_TIME_BETWEEN, 1) == 1) {
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.btn_press);
                    adViewHolder.adCallToAction.startAnimation(anim);
                }
            }
        }
    }

    /**
     * Holder for NATIVE_AD rows; only the root view is kept as a field.
     */
    public class FbNativeAdViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public FbNativeAdViewHolder(View view) {
            // Locate the variables
            super(view);
            rootView = view;
            TextView nativeAdTitle = view.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);
            LinearLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);
            com.facebook.ads.MediaView nativeAdMedia = view.findViewById(R.id.native_ad_media);
            TextView sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdBody = view.findViewById(R.id.native_ad_body);
        }
    }

    /**
     * Holder for video rows, holding the three text views, the thumbnail and the clickable card
     * that onBindViewHolder fills.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView videoName, modifyDate, modifySize;
        public ImageView videoImage;
        public RelativeLayout cardView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            modifyDate = itemView.findViewById(R.id.txt_modify_data);
            modifySize = itemView.findViewById(R.id.txt_modify_size);
            videoName = itemView.findViewById(R.id.txt_videoname);
            videoImage = itemView.findViewById(R.id.img_video);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }

    /**
     * Holder for BIG_NATIVE_AD rows; its main and static layouts use ids with an _11 suffix, while
     * the asset ids are the same as in the 16 layout.
     */
    public class NativeAd11ViewHolder extends RecyclerView.ViewHolder {
        public ImageView staticAppIcon, staticMediaImage;
        public TextView staticHeadline, staticBody;
        public LinearLayout staticInnerLayout;
        public RelativeLayout staticClickLayout, mainNativeAdLayout;
        public MediaView adMedia;
        public TextView adHeadline, adBody, adPrice, adStore, adAdvertiser;
        public Button adCallToAction;
        public ImageView adAppIcon;
        public RatingBar adStars;
        public NativeAdView adView;

        public NativeAd11ViewHolder(View view) {
            super(view);

            staticAppIcon = view.findViewById(R.id.ad_static_app_icon);
            staticMediaImage = view.findViewById(R.id.ad_static_media);
            staticHeadline = view.findViewById(R.id.ad_static_headline);
            staticBody = view.findViewById(R.id.ad_static_body);
            staticInnerLayout = view.findViewById(R.id.ll_static_ad_inner);
            mainNativeAdLayout = view.findViewById(R.id.rl_main_native_ad_11);
            staticClickLayout = view.findViewById(R.id.rl_static_layout_11);
            adMedia = view.findViewById(R.id.ad_media);
            adHeadline = view.findViewById(R.id.ad_headline);
            adBody = view.findViewById(R.id.ad_body);
            adCallToAction = view.findViewById(R.id.ad_call_to_action);
            adAppIcon = view.findViewById(R.id.ad_app_icon);
            adPrice = view.findViewById(R.id.ad_price);
            adStars = view.findViewById(R.id.ad_stars);
            adStore = view.findViewById(R.id.ad_store);
            adAdvertiser = view.findViewById(R.id.ad_advertiser);
            adView = view.findViewById(R.id.ad_view);
        }
    }

    /**
     * Holder for WITHOUT_NATIVE_AD rows; it matches the 11 holder but uses _16 layout ids and
     * stores its bound ad.
     */
    public class NativeAd16ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set during bind only when a cached ad was found; it stays null otherwise, and
         * onViewAttachedToWindow then skips the reattach.
         */
        public NativeAd nativeAd;
        public ImageView staticAppIcon, staticMediaImage;
        public TextView staticHeadline, staticBody;
        public LinearLayout staticInnerLayout;
        public RelativeLayout staticClickLayout, mainNativeAdLayout;
        public MediaView adMedia;
        public TextView adHeadline, adBody, adPrice, adStore, adAdvertiser;
        public Button adCallToAction;
        public ImageView adAppIcon;
        public RatingBar adStars;
        public NativeAdView adView;

        public NativeAd16ViewHolder(View view) {
            super(view);

            staticAppIcon = view.findViewById(R.id.ad_static_app_icon);
            staticMediaImage = view.findViewById(R.id.ad_static_media);
            staticHeadline = view.findViewById(R.id.ad_static_headline);
            staticBody = view.findViewById(R.id.ad_static_body);
            staticInnerLayout = view.findViewById(R.id.ll_static_ad_inner);
            mainNativeAdLayout = view.findViewById(R.id.rl_main_native_ad_16);
            staticClickLayout = view.findViewById(R.id.rl_static_layout_16);
            adMedia = view.findViewById(R.id.ad_media);
            adHeadline = view.findViewById(R.id.ad_headline);
            adBody = view.findViewById(R.id.ad_body);
            adCallToAction = view.findViewById(R.id.ad_call_to_action);
            adAppIcon = view.findViewById(R.id.ad_app_icon);
            adPrice = view.findViewById(R.id.ad_price);
            adStars = view.findViewById(R.id.ad_stars);
            adStore = view.findViewById(R.id.ad_store);
            adAdvertiser = view.findViewById(R.id.ad_advertiser);
            adView = view.findViewById(R.id.ad_view);
        }
    }
}
