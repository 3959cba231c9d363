/*
 * Shows a RecyclerView list that mixes video-folder rows with several kinds of ad rows, choosing a
 * layout for each item from its runtime class. getItemViewType maps each element of items to a
 * view-type code, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills it. Folder rows get a title, count and thumbnail, plus a click handler that either opens
 * the folder's video list or, on the click that reaches a counter kept in shared preferences,
 * tries a chain of full-screen ads. Ad rows first show a static ad described by shared preferences
 * and switch to a native ad when one of FirstActivity's caches holds one. onViewAttachedToWindow
 * replays the call-to-action animation and rebinds the stored native ad of layout-16 rows when
 * they come back on screen.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Video.Adapters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.MediaView;
import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.Big_Ad_Model;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Activities.VideoListWise_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Models.VideoFolder_Model;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;


public class VideoFolder_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so each code must stay distinct and be handled in both places; RECIPE
     * marks a folder row.
     */
    public final static int RECIPE = 0;
    public final static int NATIVE_AD = 1;
    /**
     * Fallback code for any item that is not a folder model, a Facebook Ad or a Big_Ad_Model;
     * these rows use layout 16 and are filled from FirstActivity's BIG cache, while BIG_NATIVE_AD
     * rows use layout 11 and the SMALL cache.
     */
    public final static int WITHOUT_NATIVE_AD = 2;
    public final static int BIG_NATIVE_AD = 3;
    /**
     * Read from shared preferences each time a holder is created, so it stays null until the first
     * onCreateViewHolder call; load_native_ad_from_big calls equals on it and needs that call to
     * have happened first.
     */
    public String mediationType;
    /**
     * Title of the folder clicked most recently; it is handed to the full-screen ad calls, the
     * fallback dialog and the list intent.
     */
    public String folderName;
    /**
     * The caller's list reference is kept as is, so the caller's later changes to it appear here
     * only after a notify call.
     */
    public ArrayList<Object> items;
    public Activity activity;
    /**
     * Holds the ad from whichever ad row was bound last, from either cache.
     */
    public NativeAd nativeAd;
    /**
     * Working copy of the Constant_ad.COUNT preference; it is reloaded at the start of every
     * folder click and written back on both branches, so the count outlives this adapter.
     */
    public int clickCount;
    public Custom_Admob_Native_Ad_Get_Ad custom_admob_native_ad_get_ad;


    /**
     * Used only by load_native_ad_from_big.
     */
    public Custom_Admob_Native_Ad admobNativeAd;
    /**
     * First full-screen ad tried on the counted click, taken from MyApplication at construction.
     */
    public Custom_Full_Ad fullAd;
    /**
     * Second full-screen ad tried when fullAd reports it has nothing loaded.
     */
    public AppOpenManager appOpenManager;

    public VideoFolder_Adapter(Activity context, ArrayList<Object> items) {
        this.activity = context;
        this.items = items;
        FirebaseAnalytics.getInstance(activity);
        new Custom_Admob_Native_Ad();
        admobNativeAd = new Custom_Admob_Native_Ad();
        fullAd = new MyApplication().getmanagerFullAd();
        appOpenManager = MyApplication.appOpenManager;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps by class, checked in this order: a VideoFolder_Model gives 0, a Facebook Ad gives
        // 1, a Big_Ad_Model gives 3, and anything else, including a null element, gives 2.
        Object recyclerViewItem = items.get(position);
        if (recyclerViewItem instanceof VideoFolder_Model) {
            return RECIPE;
        } else if (recyclerViewItem instanceof Ad) {
            return NATIVE_AD;
        } else if (recyclerViewItem instanceof Big_Ad_Model) {
            return BIG_NATIVE_AD;
        } else {
            return WITHOUT_NATIVE_AD;
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Refreshed on each holder creation with "0" as the default, so a preference change
        // applies from the next created row.
        mediationType = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");
        View v;
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Stays null only for a code outside the four constants, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == RECIPE) {
            v = inflater.inflate(R.layout.item_video_list_folder, parent, false);
            viewHolder = new MyViewHolder(v);

        } else if (viewType == NATIVE_AD) {
            v = inflater.inflate(R.layout.fb_native_ad_layout_3_with_border, parent, false);
            viewHolder = new FbNativeAdViewHolder(v);

        } else if (viewType == WITHOUT_NATIVE_AD) {
            v = inflater.inflate(R.layout.admob_native_layout_16_for_list, parent, false);
            viewHolder = new NativeAd16ViewHolder(v);

        } else if (viewType == BIG_NATIVE_AD) {
            v = inflater.inflate(R.layout.admob_native_layout_11_with_border_for_list, parent, false);
            viewHolder = new NativeAd11ViewHolder(v);

        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputed from the position rather than taken from the holder; both come from the same
        // items entry, so the casts below match the holder that was created.
        int type = getItemViewType(position);

        if (type == RECIPE) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            VideoFolder_Model folder_Model = (VideoFolder_Model) items.get(position);
            viewHolder.titleView.setText(folder_Model.getVideoTitle());
            viewHolder.totalVideoView.setText(folder_Model.getTotalVideo());
            // The stored video URI is turned into a string and treated as a file path, so the
            // thumbnail is decoded from the local file, with the placeholder shown while Glide
            // loads it.
            Glide.with(activity).asBitmap().load(Uri.fromFile(new File(String.valueOf(folder_Model.getVideoUri())))).placeholder(R.drawable.thumnail_img).into(viewHolder.imageView);

            viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clickCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);
                    // Together with setClickable(false) below, this blocks the card for 500 ms so
                    // a fast double tap cannot run the counter or start two activities; the
                    // handler posts on the main looper because clicks arrive on that thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.cardView.setClickable(true);

                        }
                    }, 500);
                    viewHolder.cardView.setClickable(false);

                    folderName = folder_Model.getVideoTitle();
                    // With the defaults COUNT 1 and AD_COUNT 2: the first click sees 1 != 2,
                    // stores 2 and opens the list; the second sees 2 == 2, resets COUNT to 1 and
                    // goes to the ads; the third opens the list again. The test is equality, so a
                    // stored COUNT already above AD_COUNT keeps growing and this branch is not
                    // reached again.
                    if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) ==
                            SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                        clickCount = 1;
                        SharePrefUtils.putInt(Constant_ad.COUNT, clickCount);
                        // Tries fullAd, then appOpenManager, each given a tag string and
                        // folderName; if neither is loaded but any listed static ad flag is set,
                        // this click shows nothing and opens nothing, and only when all flags are
                        // clear does the dialog below run.
                        if (fullAd.isLoaded())
                            fullAd.show_admob_full_Ad(activity, "videoFodlerlist_adapter", folderName);
                        else if (appOpenManager.isLoaded())
                            appOpenManager.show_admob_full_Ad(activity, "videoFodlerlist_adapter", folderName);
                        else if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp ||
                                Custom_Full_Ad.admob_mInterstitialAd_temp ||
                                Custom_Full_Ad_Timer.admob_mInterstitialAd_temp ||
                                Tadpaq_class.istadpaqAdLoad ||
                                CommonFunction.isQurekaAdLoad
                        ) {


                        } else {

                            // Last resort of the counted click, built with the same tag string and
                            // folder name as the ad calls.
                            CommonFunction qurekaFunction = new CommonFunction(activity, "videoFodlerlist_adapter", folderName);
                            qurekaFunction.Qureka_Lite_dailog();

                        }
                    } else {
                        // Ordinary click: advance the counter, persist it, then open the folder's
                        // video list directly.
                        clickCount++;
                        Log.e("getFolderName1", folderName);
                        SharePrefUtils.putInt(Constant_ad.COUNT, clickCount);
                        Intent intent = new Intent(activity, VideoListWise_Activity.class);
                        // The folder title travels under the extra key foldername.
                        intent.putExtra("foldername", folderName);
                        activity.startActivity(intent);
                    }

                }
            });
        }

        //* Facebook native ad: nothing to bind
        else if (type == NATIVE_AD) {


        }

        //* Big native Ad
        else if (type == WITHOUT_NATIVE_AD) {
            // Layout-16 row: static content is filled first so the row shows something even when
            // no native ad is cached.
            final NativeAd16ViewHolder nativeHolder = (NativeAd16ViewHolder) holder;

            // Title and body come from preferences, falling back to the app's string resources
            // when unset.
            nativeHolder.staticHeadline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, activity.getString(R.string.ad_static_name)));
            nativeHolder.staticBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, activity.getString(R.string.ad_static_disc)));

            // Both images are fetched from a fixed remote image folder plus a file name read from
            // preferences.
            Glide.with(activity).load("https://ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(nativeHolder.staticAppIcon);
            Glide.with(activity).load("https://ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(nativeHolder.staticMediaImage);

            // When the stored target path is empty the inner static block is hidden; an unset
            // preference falls back to Constant_ad.AD_STATIC_URL instead.
            if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
                nativeHolder.staticInnerLayout.setVisibility(View.GONE);

            }
            // Opens the stored path as an ACTION_VIEW intent; when no app can handle it the
            // ActivityNotFoundException is caught and only its stack trace is printed.
            nativeHolder.staticLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL)));
                    try {
                        activity.startActivity(webIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });


            // Visibility is changed only inside this branch, so with an empty cache the row keeps
            // the static ad, and a recycled holder keeps whatever visibility its previous bind
            // gave it.
            if (FirstActivity.custom_admob_native_ad_get_ad_BIG.CheckAdCache() != null) {

                nativeAd = FirstActivity.custom_admob_native_ad_get_ad_BIG.CheckAdCache();
                // Every asset view is registered on the NativeAdView before setNativeAd is called
                // last, which is the order the Google Mobile Ads SDK needs to attach the ad to
                // these views.
                nativeHolder.nativeAdView.setMediaView(nativeHolder.mediaView);
                nativeHolder.nativeAdView.setHeadlineView(nativeHolder.headlineView);
                nativeHolder.nativeAdView.setBodyView(nativeHolder.bodyView);
                nativeHolder.nativeAdView.setCallToActionView(nativeHolder.callToActionButton);
                nativeHolder.nativeAdView.setIconView(nativeHolder.iconView);
                nativeHolder.nativeAdView.setPriceView(nativeHolder.priceView);
                nativeHolder.nativeAdView.setStarRatingView(nativeHolder.starRatingBar);
                nativeHolder.nativeAdView.setStoreView(nativeHolder.storeView);
                nativeHolder.nativeAdView.setAdvertiserView(nativeHolder.advertiserView);

                // FIT_XY stretches the ad media to fill the view, ignoring its aspect ratio.
                nativeHolder.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
                nativeHolder.headlineView.setText(nativeAd.getHeadline());
                nativeHolder.bodyView.setText(nativeAd.getBody());
                // Ads with no call-to-action text hide the button rather than show an empty one.
                if (nativeAd.getCallToAction() == null) {
                    nativeHolder.callToActionButton.setVisibility(View.GONE);

                } else {
                    nativeHolder.callToActionButton.setText(nativeAd.getCallToAction());
                    // getCallToActionView returns the button registered above, so this sets the
                    // same text a second time.
                    Button nativeAdCallToAction = (Button) nativeHolder.nativeAdView.getCallToActionView();
                    nativeAdCallToAction.setText(nativeAd.getCallToAction());

                }
                // Icon is optional in an ad, so a missing one hides the icon view.
                if (nativeAd.getIcon() == null) {
                    nativeHolder.iconView.setVisibility(View.GONE);
                } else {
                    nativeHolder.iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                }
                // Price, store, rating and advertiser are hidden for every ad, even when the ad
                // supplies them.
                nativeHolder.priceView.setVisibility(View.GONE);
                nativeHolder.storeView.setVisibility(View.GONE);
                nativeHolder.starRatingBar.setVisibility(View.GONE);
                nativeHolder.advertiserView.setVisibility(View.GONE);

                // Switches the row from the static ad to the native one.
                nativeHolder.staticLayout.setVisibility(View.GONE);
                nativeHolder.nativeAdContainer.setVisibility(View.VISIBLE);


                // Kept on the holder so onViewAttachedToWindow can rebind this same ad after the
                // row scrolls back into view.
                nativeHolder.nativeAd = nativeAd;
                nativeHolder.nativeAdView.setNativeAd(nativeAd);
            }
        }

        // NATIVE AD SMALL
        else if (type == BIG_NATIVE_AD) {

            // Layout-11 row: same steps as the layout-16 row, but the ad comes from the SMALL
            // cache and is not stored on the holder, so attaching it to the window again does not
            // rebind it.
            final NativeAd11ViewHolder nativeHolder = (NativeAd11ViewHolder) holder;
            nativeHolder.staticHeadline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, activity.getString(R.string.ad_static_name)));
            nativeHolder.staticBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, activity.getString(R.string.ad_static_disc)));
            // Same remote image folder and preference keys as the layout-16 row.
            Glide.with(activity).load("https://ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(nativeHolder.staticAppIcon);
            Glide.with(activity).load("https://ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(nativeHolder.staticMediaImage);
            if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
                nativeHolder.staticInnerLayout.setVisibility(View.GONE);

            }
            nativeHolder.staticLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL)));
                    try {
                        activity.startActivity(webIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });


            // SMALL cache here, against the BIG cache used for WITHOUT_NATIVE_AD rows.
            if (FirstActivity.custom_admob_native_ad_get_ad_SMALL.CheckAdCache() != null) {

                nativeAd = FirstActivity.custom_admob_native_ad_get_ad_SMALL.CheckAdCache();
                nativeHolder.nativeAdView.setMediaView(nativeHolder.mediaView);
                nativeHolder.nativeAdView.setHeadlineView(nativeHolder.headlineView);
                nativeHolder.nativeAdView.setBodyView(nativeHolder.bodyView);
                nativeHolder.nativeAdView.setCallToActionView(nativeHolder.callToActionButton);
                nativeHolder.nativeAdView.setIconView(nativeHolder.iconView);
                nativeHolder.nativeAdView.setPriceView(nativeHolder.priceView);
                nativeHolder.nativeAdView.setStarRatingView(nativeHolder.starRatingBar);
                nativeHolder.nativeAdView.setStoreView(nativeHolder.storeView);
                nativeHolder.nativeAdView.setAdvertiserView(nativeHolder.advertiserView);

                // Same asset handling as the layout-16 row: stretched media, hidden button or icon
                // when missing, and the four secondary views always hidden.
                nativeHolder.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
                nativeHolder.headlineView.setText(nativeAd.getHeadline());
                nativeHolder.bodyView.setText(nativeAd.getBody());
                if (nativeAd.getCallToAction() == null) {
                    nativeHolder.callToActionButton.setVisibility(View.GONE);

                } else {
                    nativeHolder.callToActionButton.setText(nativeAd.getCallToAction());
                    Button nativeAdCallToAction = (Button) nativeHolder.nativeAdView.getCallToActionView();
                    nativeAdCallToAction.setText(nativeAd.getCallToAction());

                }
                if (nativeAd.getIcon() == null) {
                    nativeHolder.iconView.setVisibility(View.GONE);
                } else {
                    nativeHolder.iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                }
                nativeHolder.priceView.setVisibility(View.GONE);
                nativeHolder.storeView.setVisibility(View.GONE);
                nativeHolder.starRatingBar.setVisibility(View.GONE);
                nativeHolder.advertiserView.setVisibility(View.GONE);

                nativeHolder.staticLayout.setVisibility(View.GONE);
                nativeHolder.nativeAdContainer.setVisibility(View.VISIBLE);

                // Registered views and text are in place before the ad is attached.
                nativeHolder.nativeAdView.setNativeAd(nativeAd);
            }
        }


    }

    /**
     * Requests a native ad only when mediationType is "0"; any other value does nothing. The
     * request goes out before the listener is set, and failures and closes are ignored.
     */
    public void load_native_ad_from_big() {
        if (mediationType.equals("0")) {
            admobNativeAd.loadNativeAd(activity, null, "11");
            admobNativeAd.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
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
                    // Opening the ad starts another load by calling this method again.
                    load_native_ad_from_big();
                }

                @Override
                public void onAdLoaded() {
                    // Rebinds every row, but the bind code reads FirstActivity's caches rather
                    // than admobNativeAd, so a row changes only if those caches now hold an ad.
                    notifyDataSetChanged();
                }
            });

        }


    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Runs each time a row enters the window, including rows reused without a new bind.
        if (holder instanceof MyViewHolder) {
            // Folder rows need no work when attached.

        } else if (holder instanceof NativeAd16ViewHolder) {
            final NativeAd16ViewHolder nativeHolder = (NativeAd16ViewHolder) holder;

            // Button animation plays only when AD_BUTTON_ANIM is "1" and AD_NATIVE_TIME_BETWEEN is
            // 1; with the defaults "0" and 1 it is off.
            if (SharePrefUtils.getString(Constant_ad.AD_BUTTON_ANIM, "0").equals("1") && SharePrefUtils.getInt(Constant_ad.AD_NATIVE_TIME_BETWEEN, 1) == 1) {

                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.btn_press);
                nativeHolder.callToActionButton.startAnimation(anim);
            }
            // Rebinds the ad this 16 row was bound with when it comes back on screen, once it has
            // found a cached ad.
            if (nativeHolder.nativeAd != null) {
                // Media view is re-registered before the stored ad is set again, keeping the same
                // order as in binding.
                nativeHolder.nativeAdView.setMediaView(nativeHolder.mediaView);
                nativeHolder.nativeAdView.setNativeAd(nativeHolder.nativeAd);


            }
        } else if (holder instanceof NativeAd11ViewHolder) {
            // Layout-11 rows only get the animation, since their holder keeps no ad to rebind.
            final NativeAd11ViewHolder nativeHolder = (NativeAd11ViewHolder) holder;

            if (SharePrefUtils.getString(Constant_ad.AD_BUTTON_ANIM, "0").equals("1") && SharePrefUtils.getInt(Constant_ad.AD_NATIVE_TIME_BETWEEN, 1) == 1) {

                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.btn_press);
                nativeHolder.callToActionButton.startAnimation(anim);
            }


        }


    }

    /**
     * Holds only the root view; the views it finds are kept in locals, and binding leaves
     * NATIVE_AD rows as inflated.
     */
    public class FbNativeAdViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public FbNativeAdViewHolder(View view) {
            super(view);
            this.rootView = view;
            TextView nativeAdTitle = view.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = view.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);
            LinearLayout adChoicesContainer = view.findViewById(R.id.ad_choices_container);
            MediaView nativeAdMedia = view.findViewById(R.id.native_ad_media);
            TextView sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdBody = view.findViewById(R.id.native_ad_body);

        }
    }

    /**
     * Layout-16 holder with two layers, a static block and a native-ad container, of which binding
     * shows one at a time.
     */
    public class NativeAd16ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until a bind finds a cached ad; after that it is kept across rebinds, even ones
         * that find the cache empty.
         */
        public NativeAd nativeAd;
        public NativeAdView nativeAdView;
        public ImageView staticAppIcon;
        public ImageView staticMediaImage;
        public TextView staticHeadline;
        public TextView staticBody;
        public LinearLayout staticInnerLayout;
        public RelativeLayout staticLayout;
        public RelativeLayout nativeAdContainer;
        public com.google.android.gms.ads.nativead.MediaView mediaView;
        public TextView headlineView;
        public TextView bodyView;
        public Button callToActionButton;
        public ImageView iconView;
        public TextView priceView;
        public RatingBar starRatingBar;
        public TextView storeView;
        public TextView advertiserView;

        public NativeAd16ViewHolder(View view) {
            super(view);

            staticAppIcon = view.findViewById(R.id.ad_static_app_icon);
            staticMediaImage = view.findViewById(R.id.ad_static_media);
            staticHeadline = view.findViewById(R.id.ad_static_headline);
            staticBody = view.findViewById(R.id.ad_static_body);
            staticInnerLayout = view.findViewById(R.id.ll_static_ad_inner);
            // Only the container ids carry the _16 suffix; the asset ids are shared with the
            // layout-11 holder.
            nativeAdContainer = view.findViewById(R.id.rl_main_native_ad_16);
            staticLayout = view.findViewById(R.id.rl_static_layout_16);

            mediaView = view.findViewById(R.id.ad_media);

            // Set other ad assets.
            headlineView = view.findViewById(R.id.ad_headline);
            bodyView = view.findViewById(R.id.ad_body);
            callToActionButton = view.findViewById(R.id.ad_call_to_action);
            iconView = view.findViewById(R.id.ad_app_icon);
            priceView = view.findViewById(R.id.ad_price);
            starRatingBar = view.findViewById(R.id.ad_stars);
            storeView = view.findViewById(R.id.ad_store);
            advertiserView = view.findViewById(R.id.ad_advertiser);

            // Root NativeAdView that the asset views above are registered on during binding.
            nativeAdView = view.findViewById(R.id.ad_view);

        }
    }

    /**
     * Same view lookups as the layout-16 holder, with _11 container ids and no field for the bound
     * ad.
     */
    public class NativeAd11ViewHolder extends RecyclerView.ViewHolder {
        public NativeAdView nativeAdView;
        public ImageView staticAppIcon;
        public ImageView staticMediaImage;
        public TextView staticHeadline;
        public TextView staticBody;
        public LinearLayout staticInnerLayout;
        public RelativeLayout staticLayout;
        public RelativeLayout nativeAdContainer;
        public com.google.android.gms.ads.nativead.MediaView mediaView;
        public TextView headlineView;
        public TextView bodyView;
        public Button callToActionButton;
        public ImageView iconView;
        public TextView priceView;
        public RatingBar starRatingBar;
        public TextView storeView;
        public TextView advertiserView;

        public NativeAd11ViewHolder(View view) {
            super(view);

            staticAppIcon = view.findViewById(R.id.ad_static_app_icon);
            staticMediaImage = view.findViewById(R.id.ad_static_media);
            staticHeadline = view.findViewById(R.id.ad_static_headline);
            staticBody = view.findViewById(R.id.ad_static_body);
            staticInnerLayout = view.findViewById(R.id.ll_static_ad_inner);
            nativeAdContainer = view.findViewById(R.id.rl_main_native_ad_11);
            staticLayout = view.findViewById(R.id.rl_static_layout_11);

            mediaView = view.findViewById(R.id.ad_media);

            // Set other ad assets.
            headlineView = view.findViewById(R.id.ad_headline);
            bodyView = view.findViewById(R.id.ad_body);
            callToActionButton = view.findViewById(R.id.ad_call_to_action);
            iconView = view.findViewById(R.id.ad_app_icon);
            priceView = view.findViewById(R.id.ad_price);
            starRatingBar = view.findViewById(R.id.ad_stars);
            storeView = view.findViewById(R.id.ad_store);
            advertiserView = view.findViewById(R.id.ad_advertiser);

            nativeAdView = view.findViewById(R.id.ad_view);
        }
    }

    /**
     * Bind sets the title, the count and the newest video's thumbnail.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView titleView;
        public TextView totalVideoView;
        public ImageView imageView;

        /**
         * Looks up the card, thumbnail, title and count views once, so each bind only sets their
         * contents and the card's click handler.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            imageView = itemView.findViewById(R.id.image_view);
            titleView = itemView.findViewById(R.id.text_view_title);
            totalVideoView = itemView.findViewById(R.id.text_total_video);
        }
    }
}
