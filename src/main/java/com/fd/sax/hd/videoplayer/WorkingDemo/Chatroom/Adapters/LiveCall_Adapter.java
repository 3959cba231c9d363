/*
 * Feeds a RecyclerView with a mixed list of chat-room entries and ad placeholders. getItemViewType
 * picks a row type from each item's runtime class, onCreateViewHolder inflates the matching layout
 * and onBindViewHolder fills it. Chat-room clicks share a click counter stored in SharePrefUtils:
 * when it reaches the stored threshold, it is reset and a full-screen ad is tried instead of
 * opening Live_CallNow_Activity. Ad rows first show a static promotion read from preferences, then
 * switch to an AdMob native ad when FirstActivity's cache holds one. onViewAttachedToWindow
 * re-applies that ad and an optional button animation each time a row comes back on screen.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Adapters;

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
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.Live_CallNow_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Models.ChatroomList_Model;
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

import java.util.ArrayList;
import java.util.Random;


public class LiveCall_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row type for ChatroomList_Model items, bound with the room name, image, a random listener
     * figure and the two click handlers.
     */
    public static final int RECIPE = 0;
    /**
     * Row type for items that are com.facebook.ads.Ad; onCreateViewHolder gives them
     * FacebookNativeAdViewHolder, and onBindViewHolder has no branch for this type, so the row
     * shows the layout as inflated.
     */
    public static final int NATIVE_AD = 1;
    /**
     * Fallback row type for any item that matches none of the other checks, including null
     * entries, since instanceof is false for null; bound with the cached ad from
     * custom_admob_native_ad_get_ad_BIG in the "16" layout.
     */
    public static final int WITHOUT_NATIVE_AD = 2;
    /**
     * Row type for Big_Ad_Model items; despite the name it is bound with the cached ad from
     * custom_admob_native_ad_get_ad_SMALL in the "11" layout.
     */
    public static final int BIG_NATIVE_AD = 3;

    /**
     * Working copy of the persisted COUNT value; each click reloads it from preferences, so the
     * stored value, not this field, decides when an ad is due.
     */
    public int clickCount = 0;
    public Custom_Admob_Native_Ad_Get_Ad custom_admob_native_ad_get_ad;
    /**
     * Loader driven by load_native_ad_from_big with slot "11".
     */
    public Custom_Admob_Native_Ad nativeAd11Loader;
    /**
     * Set during binding from FirstActivity's caches and reused by onViewAttachedToWindow; one
     * field per row type, so every row of a type shows the last ad object bound to that type.
     */
    public NativeAd bigNativeAd,smallNativeAd;
    /**
     * Loader driven by load_native_ad_from_ with slot "16".
     */
    public Custom_Admob_Native_Ad nativeAd16Loader;
    /**
     * The hosting Activity, used for inflating, Glide requests, resource lookups, starting
     * activities and showing full-screen ads.
     */
    public Activity mContext;
    /**
     * Held by reference; getItemCount, getItemViewType and the click handlers read it directly, so
     * edits made elsewhere need a notify call before rows reflect them.
     */
    public ArrayList<Object> items;
    /**
     * URL of the most recently clicked room, overwritten on every click and passed as the
     * "list_as_string" extra.
     */
    public String videoUrl;
    /**
     * First choice when a click reaches the ad threshold; its isLoaded result decides whether the
     * app-open ad is tried next.
     */
    public  Custom_Full_Ad fullAd;
    /**
     * Read once in the constructor, so a later change to the MEDIATION preference does not affect
     * this adapter; the load methods run only when it is "0".
     */
    public String mediationType;

    /**
     * Second choice when the threshold is reached and fullAd has nothing loaded.
     */
    public AppOpenManager appOpenAd;



    /**
     * Captures the activity and list, creates both native-ad loaders and reads the mediation
     * setting and the two full-screen ad managers once, before any binding.
     */
    public LiveCall_Adapter(Activity context, ArrayList<Object> listData) {

        this.mContext = context;
        this.items = listData;
        FirebaseAnalytics.getInstance(this.mContext);

        nativeAd16Loader = new Custom_Admob_Native_Ad();
        nativeAd11Loader = new Custom_Admob_Native_Ad();

        // With no stored MEDIATION value the default "0" applies, which enables both load methods.
        mediationType = SharePrefUtils.getString(Constant_ad.MEDIATION,"0");

        fullAd= new MyApplication().getmanagerFullAd();
        appOpenAd= MyApplication.appOpenManager;


    }

    /**
     * Resolves a drawable resource id by name in the app's own package; Android returns 0 when no
     * drawable has that name. Example: a room with count 3 asks for "img3".
     */
    public int getImage(String imageName) {

        return mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Checks run in a fixed order, ChatroomList_Model, then Ad, then Big_Ad_Model, and anything
     * else becomes WITHOUT_NATIVE_AD; onCreateViewHolder and onBindViewHolder both depend on this
     * mapping to cast holders.
     */
    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItem = items.get(position);
        if (recyclerViewItem instanceof ChatroomList_Model) {
            return RECIPE;
        } else if (recyclerViewItem instanceof Ad) {
            return NATIVE_AD;
        }else if (recyclerViewItem instanceof Big_Ad_Model) {
            return BIG_NATIVE_AD;
        } else {
            return WITHOUT_NATIVE_AD;
        }
    }


    /**
     * Starts a slot "16" native-ad load only under mediation "0", then registers a listener. A
     * successful load rebinds every row, and each onAdOpened starts another load, which registers
     * a fresh listener on the same loader.
     */
    public void load_native_ad_from_() {

        if (mediationType.equals("0")) {


            nativeAd16Loader.loadNativeAd(mContext, null, "16");

            nativeAd16Loader.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {

                @Override
                public void onAdLoaded() {

                    // Rebinding reruns onBindViewHolder for the visible rows, which reads
                    // FirstActivity's caches rather than this loader.
                    notifyDataSetChanged();
                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdOpened() {
                    // Each time the ad is opened, a new load is requested so a fresh ad can
                    // follow.
                    load_native_ad_from_();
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

    /**
     * Same flow as load_native_ad_from_, but with nativeAd11Loader and slot "11".
     */
    public void load_native_ad_from_big() {

        if (mediationType.equals("0")) {

            nativeAd11Loader.loadNativeAd(mContext, null, "11");

            nativeAd11Loader.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {

                @Override
                public void onAdLoaded() {

                    // Rebinding picks up whatever FirstActivity's caches now hold for both ad row
                    // types.
                    notifyDataSetChanged();
                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdOpened() {
                    // Each time the ad is opened, another slot "11" load is requested.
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

    /**
     * Dispatches on the row type and fills the holder that onCreateViewHolder made for that type;
     * NATIVE_AD rows fall through with no binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // The type is taken from the item again, so the casts below match the holder created for
        // the same type.
        final int viewType = getItemViewType(position);
        if (viewType == RECIPE) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            ChatroomList_Model room = (ChatroomList_Model) items.get(position);

            // nextInt(5001) gives 0 to 5000, so the figure runs from 5000 to 10000; for example a
            // draw of 1234 shows "6234". A new number is drawn on every bind, so it changes as
            // rows scroll back into view.
            viewHolder.txt_3.setText("" + (new Random().nextInt(5001) + 5000));
            viewHolder.txtName.setText("Chat Room " + room.getCount());
            // The room count picks the image by name, so count 7 loads drawable "img7" through
            // getImage.
            Glide.with(mContext).load(getImage("img" + room.getCount())).into(viewHolder.roomImage);

            viewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position captured at bind time is used to re-read the item when the
                    // click happens, not when the row was bound.
                    videoUrl = ((ChatroomList_Model) items.get(position)).getVideoUrl();
                    clickCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);

                    // The card is disabled right away and re-enabled 500 ms later, so rapid double
                    // taps cannot run the counter logic twice; the no-argument Handler posts to
                    // the looper of the thread that handles the click.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // re-enable clicks
                            viewHolder.mCardView.setClickable(true);
                        }
                    }, 500);
                    // inactivate button
                    viewHolder.mCardView.setClickable(false);
                    // With the defaults, COUNT 1 and AD_COUNT 2: the first click sees 1 ≠ 2,
                    // stores 2 and opens the call screen; the second sees 2 == 2, stores 1 and
                    // tries an ad without opening the call screen. The test is strict equality, so
                    // if AD_COUNT is set below the stored COUNT, the two never match and every
                    // click opens the call screen.
                    if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                        clickCount = 1;
                        SharePrefUtils.putInt(Constant_ad.COUNT, clickCount);

                        // Fallback order: the managed full-screen ad, then the app-open ad.
                        if (fullAd.isLoaded()) {

                            fullAd.show_admob_full_Ad(mContext, "live_call_adapter");
                        } else if (appOpenAd.isLoaded()) {
                            appOpenAd.show_admob_full_Ad(mContext, "live_call_adapter");
                        }
                        else if(!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp && !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp && !Custom_Full_Ad.admob_mInterstitialAd_temp && !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp && !Tadpaq_class.istadpaqAdLoad && !CommonFunction.isQurekaAdLoad){
                            new CommonFunction(mContext,"live_call_adapter").Qureka_Lite_dailog();
                        }

                    } else {
                        // Counts this click toward the next ad and persists the count before the
                        // call screen opens.
                        clickCount++;
                        SharePrefUtils.putInt(Constant_ad.COUNT, clickCount);
                        Intent intent = new Intent(mContext, Live_CallNow_Activity.class);
                        // Nothing reads this extra: the call screen picks its own video.
                        intent.putExtra("list_as_string", videoUrl);
                        mContext.startActivity(intent);
                    }

                }
            });

            // Same counter flow as the card click, except the last fallback shows the
            // CommonFunction dialog without checking the static flags.
            viewHolder.callNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    videoUrl = ((ChatroomList_Model) items.get(position)).getVideoUrl();
                    clickCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // re-enable clicks
                            viewHolder.callNowButton.setClickable(true);
                        }
                    }, 500);
                    // inactivate button
                    viewHolder.callNowButton.setClickable(false);
                    // Same equality test as the card handler, with the same defaults of 1 and 2.
                    if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                        clickCount = 1;
                        SharePrefUtils.putInt(Constant_ad.COUNT, clickCount);

                        if (fullAd.isLoaded()) {

                            fullAd.show_admob_full_Ad(mContext, "live_call_adapter");
                        } else if (appOpenAd.isLoaded()) {
                            appOpenAd.show_admob_full_Ad(mContext, "live_call_adapter");
                        }else{
                            // Reached whenever neither full-screen ad is loaded, regardless of the
                            // static flags.
                            new CommonFunction(mContext,"live_call_adapter").Qureka_Lite_dailog();
                        }

                    } else {
                        clickCount++;
                        SharePrefUtils.putInt(Constant_ad.COUNT, clickCount);
                        Intent intent = new Intent(mContext, Live_CallNow_Activity.class);
                        intent.putExtra("list_as_string", videoUrl);
                        mContext.startActivity(intent);


                    }
                }
            });

        } else if (viewType == WITHOUT_NATIVE_AD) {

            // Shared by both ad row branches: the static promotion is filled first, and the native
            // ad, if cached, then hides it.
            AdmobNative16ViewHolder nativeViewHolder = (AdmobNative16ViewHolder) holder;

                /*Admob Static Ad*/

            nativeViewHolder.staticHeadline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, mContext.getString(R.string.ad_static_name)));
            // The body text comes from the AD_STATIC_AD_BODY preference, with a string resource as
            // the default when the key is absent.
            nativeViewHolder.staticBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, mContext.getString(R.string.ad_static_disc)));

            // The icon and banner file names stored in preferences are appended to a fixed base
            // URL and loaded with Glide.
            Glide.with(mContext).load("https://api2.ads-host.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "") + "").into(nativeViewHolder.staticAppIcon);
            Glide.with(mContext).load("https://api2.ads-host.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "") + "").into(nativeViewHolder.staticMedia);

            // An empty stored path hides the inner static block; when the key is absent,
            // Constant_ad.AD_STATIC_URL is used and the block stays visible.
            if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
                nativeViewHolder.staticAdInner.setVisibility(View.GONE);
            }


            // Opens the stored path with ACTION_VIEW; if no installed app can handle it,
            // ActivityNotFoundException is caught and only logged, so the tap does nothing.
            nativeViewHolder.staticLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }


                }
            });



            /*Admob Native Ad*/
            if (FirstActivity.custom_admob_native_ad_get_ad_BIG.CheckAdCache() != null) {

                // The cache is queried a second time and the result is kept in bigNativeAd for
                // onViewAttachedToWindow. When the cache is empty, the row keeps showing the
                // static promotion.
                bigNativeAd = FirstActivity.custom_admob_native_ad_get_ad_BIG.CheckAdCache();

                // Every asset view is registered with the NativeAdView before setNativeAd, so the
                // ads SDK knows which views belong to the ad.
                nativeViewHolder.nativeAdView.setMediaView(nativeViewHolder.mediaView);

                // Set other ad assets.
                nativeViewHolder.nativeAdView.setHeadlineView(nativeViewHolder.headlineView);
                nativeViewHolder.nativeAdView.setBodyView(nativeViewHolder.bodyView);
                nativeViewHolder.nativeAdView.setCallToActionView(nativeViewHolder.callToActionButton);
                nativeViewHolder.nativeAdView.setIconView(nativeViewHolder.appIconView);
                nativeViewHolder.nativeAdView.setPriceView(nativeViewHolder.priceView);
                nativeViewHolder.nativeAdView.setStarRatingView(nativeViewHolder.starRatingBar);
                nativeViewHolder.nativeAdView.setStoreView(nativeViewHolder.storeView);
                nativeViewHolder.nativeAdView.setAdvertiserView(nativeViewHolder.advertiserView);

                nativeViewHolder.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
                nativeViewHolder.headlineView.setText(bigNativeAd.getHeadline());
                nativeViewHolder.bodyView.setText(bigNativeAd.getBody());

                // A missing call-to-action hides the button; otherwise its text is set through
                // both the holder field and the view registered on NativeAdView, which are the
                // same button.
                if (bigNativeAd.getCallToAction() == null) {
                    nativeViewHolder.callToActionButton.setVisibility(View.GONE);
                } else {
                    nativeViewHolder.callToActionButton.setText(bigNativeAd.getCallToAction());
                    ((Button) nativeViewHolder.nativeAdView.getCallToActionView()).setText(bigNativeAd.getCallToAction());
                }
                // The icon view is hidden when the ad has no icon, to avoid a null dereference on
                // getDrawable.
                if (bigNativeAd.getIcon() == null) {
                    nativeViewHolder.appIconView.setVisibility(View.GONE);
                } else {
                    nativeViewHolder.appIconView.setImageDrawable(
                            bigNativeAd.getIcon().getDrawable());
                }
                // Price, store, rating and advertiser views are always hidden. The static layout
                // is hidden and the native container shown, so only one of the two alternatives
                // appears.
                nativeViewHolder.priceView.setVisibility(View.GONE);
                nativeViewHolder.storeView.setVisibility(View.GONE);
                nativeViewHolder.starRatingBar.setVisibility(View.GONE);
                nativeViewHolder.advertiserView.setVisibility(View.GONE);
                nativeViewHolder.staticLayout.setVisibility(View.GONE);
                nativeViewHolder.mainNativeAdContainer.setVisibility(View.VISIBLE);
                // Bound last, after all asset views are registered and filled.
                nativeViewHolder.nativeAdView.setNativeAd(bigNativeAd);
            }


        }else if (viewType == BIG_NATIVE_AD) {

            // BIG_NATIVE_AD rows use the "11" layout and the SMALL cache; the steps mirror the
            // WITHOUT_NATIVE_AD branch.
            AdmobNative11ViewHolder nativeViewHolder = (AdmobNative11ViewHolder) holder;

            /*Admob Static Ad*/


            nativeViewHolder.staticHeadline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, mContext.getString(R.string.ad_static_name)));
            // The body text comes from the AD_STATIC_AD_BODY preference, with a string resource as
            // the default.
            nativeViewHolder.staticBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, mContext.getString(R.string.ad_static_disc)));

            Glide.with(mContext).load("https://api2.ads-host.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "") + "").into(nativeViewHolder.staticAppIcon);
            Glide.with(mContext).load("https://api2.ads-host.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "") + "").into(nativeViewHolder.staticMedia);

            // An empty stored path hides the inner static block, as in the other ad branch.
            if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
                nativeViewHolder.staticAdInner.setVisibility(View.GONE);
            }


            // Tapping the static layout opens the stored path; a missing handler is caught and
            // logged.
            nativeViewHolder.staticLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }




                }
            });



            /*Admob Native Ad*/
            if (FirstActivity.custom_admob_native_ad_get_ad_SMALL.CheckAdCache() != null) {

                // Kept in smallNativeAd so onViewAttachedToWindow can re-apply it; with an empty
                // cache the static promotion stays.
                smallNativeAd = FirstActivity.custom_admob_native_ad_get_ad_SMALL.CheckAdCache();

                // Asset views are registered before setNativeAd, in the same order as the "16"
                // branch.
                nativeViewHolder.nativeAdView.setMediaView(nativeViewHolder.mediaView);

                // Set other ad assets.
                nativeViewHolder.nativeAdView.setHeadlineView(nativeViewHolder.headlineView);
                nativeViewHolder.nativeAdView.setBodyView(nativeViewHolder.bodyView);
                nativeViewHolder.nativeAdView.setCallToActionView(nativeViewHolder.callToActionButton);
                nativeViewHolder.nativeAdView.setIconView(nativeViewHolder.appIconView);
                nativeViewHolder.nativeAdView.setPriceView(nativeViewHolder.priceView);
                nativeViewHolder.nativeAdView.setStarRatingView(nativeViewHolder.starRatingBar);
                nativeViewHolder.nativeAdView.setStoreView(nativeViewHolder.storeView);
                nativeViewHolder.nativeAdView.setAdvertiserView(nativeViewHolder.advertiserView);

                nativeViewHolder.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);
                nativeViewHolder.headlineView.setText(smallNativeAd.getHeadline());
                nativeViewHolder.bodyView.setText(smallNativeAd.getBody());

                // A missing call-to-action hides the button; otherwise its text is set on the same
                // button twice.
                if (smallNativeAd.getCallToAction() == null) {
                    nativeViewHolder.callToActionButton.setVisibility(View.GONE);
                } else {
                    nativeViewHolder.callToActionButton.setText(smallNativeAd.getCallToAction());
                    ((Button) nativeViewHolder.nativeAdView.getCallToActionView()).setText(smallNativeAd.getCallToAction());
                }
                // The icon view is hidden when the ad has no icon.
                if (smallNativeAd.getIcon() == null) {
                    nativeViewHolder.appIconView.setVisibility(View.GONE);
                } else {
                    nativeViewHolder.appIconView.setImageDrawable(
                            smallNativeAd.getIcon().getDrawable());
                }
                // Hides the unused asset views and swaps the static layout for the native
                // container.
                nativeViewHolder.priceView.setVisibility(View.GONE);
                nativeViewHolder.storeView.setVisibility(View.GONE);
                nativeViewHolder.starRatingBar.setVisibility(View.GONE);
                nativeViewHolder.advertiserView.setVisibility(View.GONE);
                nativeViewHolder.staticLayout.setVisibility(View.GONE);
                nativeViewHolder.mainNativeAdContainer.setVisibility(View.VISIBLE);
                // Bound last, once every asset view has its content.
                nativeViewHolder.nativeAdView.setNativeAd(smallNativeAd);
            }

        }


    }


    /**
     * Maps each row type to its layout; the final null is returned only for a type other than the
     * four that getItemViewType produces.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == RECIPE) {
            return new MyViewHolder(inflater.inflate(R.layout.item_chatroom_list, viewGroup, false));
        } else if (viewType == NATIVE_AD) {

            // The bordered layout for rows holding com.facebook.ads.Ad items.
            return new FacebookNativeAdViewHolder(inflater.inflate(R.layout.fb_native_ad_layout_3_with_border, viewGroup, false));

        }else if (viewType == WITHOUT_NATIVE_AD) {

            // The "16" layout for WITHOUT_NATIVE_AD rows.
            return new AdmobNative16ViewHolder(inflater.inflate(R.layout.admob_native_layout_16_for_list, viewGroup, false));

        }else if (viewType == BIG_NATIVE_AD) {

            // The "11" bordered layout for BIG_NATIVE_AD rows.
            return new AdmobNative11ViewHolder(inflater.inflate(R.layout.admob_native_layout_11_with_border_for_list, viewGroup, false));

        }
        return null;
    }

    /**
     * Holds the chat-room row views that onBindViewHolder fills and attaches click handlers to.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mCardView;
        public TextView txt_3;
        public Button callNowButton;
        public TextView txtName;
        public ImageView roomImage;

        public MyViewHolder(View view) {
            super(view);
            mCardView = view.findViewById(R.id.card_view);
            txt_3 = view.findViewById(R.id.txt_3);
            txtName = (TextView) view.findViewById(R.id.txtName);
            roomImage = view.findViewById(R.id.imgRoom);
            callNowButton = view.findViewById(R.id.call_now);
        }
    }

    /**
     * Keeps only rootView as a field; the other view lookups are local to the constructor, so the
     * holder exposes no ad views for binding.
     */
    public class FacebookNativeAdViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public FacebookNativeAdViewHolder(View itemView)
        {
            super(itemView);
            rootView = itemView;

            TextView nativeAdTitle = rootView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = rootView.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = rootView.findViewById(R.id.native_ad_call_to_action);
            LinearLayout adChoicesContainer = rootView.findViewById(R.id.ad_choices_container);
            com.facebook.ads.MediaView nativeAdMedia = rootView.findViewById(R.id.native_ad_media);
            TextView tvFbAd = rootView.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdBody = rootView.findViewById(R.id.native_ad_body);
        }
    }

    /**
     * Runs each time a row is attached to the window, including when it scrolls back into view.
     * For ad rows it can animate the call-to-action button and re-applies the last ad bound to
     * that row type.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder) {
            // nothing to do for chat room rows
        }else if (holder instanceof AdmobNative16ViewHolder) {

            AdmobNative16ViewHolder nativeViewHolder = (AdmobNative16ViewHolder) holder;


            // The animation runs only when AD_BUTTON_ANIM is "1" and AD_NATIVE_TIME_BETWEEN is 1;
            // with the defaults "0" and 1, it does not run.
            if (SharePrefUtils.getString(Constant_ad.AD_BUTTON_ANIM, "0").equals("1")) {

                if (SharePrefUtils.getInt(Constant_ad.AD_NATIVE_TIME_BETWEEN, 1) == 1) {

                    Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.btn_press);
                    nativeViewHolder.callToActionButton.startAnimation(anim);


                }
            }

            // bigNativeAd stays null until some WITHOUT_NATIVE_AD row has been bound while the
            // cache held an ad, so attaching earlier changes nothing here.
            if (bigNativeAd!=null) {

                nativeViewHolder.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);

                nativeViewHolder.nativeAdView.setMediaView(nativeViewHolder.mediaView);
                nativeViewHolder.nativeAdView.setNativeAd(bigNativeAd);
            }

        }else if (holder instanceof AdmobNative11ViewHolder) {

            AdmobNative11ViewHolder nativeViewHolder = (AdmobNative11ViewHolder) holder;


            // Same two preference checks as the "16" branch, which gate the button animation.
            if (SharePrefUtils.getString(Constant_ad.AD_BUTTON_ANIM, "0").equals("1")) {

                if (SharePrefUtils.getInt(Constant_ad.AD_NATIVE_TIME_BETWEEN, 1) == 1) {

                    Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.btn_press);
                    nativeViewHolder.callToActionButton.startAnimation(anim);


                }
            }

            // smallNativeAd stays null until a BIG_NATIVE_AD row has been bound with a cached ad.
            if (smallNativeAd!=null) {

                nativeViewHolder.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);

                nativeViewHolder.nativeAdView.setMediaView(nativeViewHolder.mediaView);
                nativeViewHolder.nativeAdView.setNativeAd(smallNativeAd);
            }

        }
    }

    /**
     * Holds both alternatives of the "16" layout: the static promotion views and the NativeAdView
     * asset views. Binding shows one and hides the other.
     */
    public class AdmobNative16ViewHolder extends RecyclerView.ViewHolder  {

        public MediaView mediaView;
        public TextView headlineView;
        public TextView bodyView;
        public Button callToActionButton;
        public ImageView appIconView;
        public TextView priceView;
        public RatingBar starRatingBar;
        public TextView storeView;
        public TextView advertiserView;
        public RelativeLayout staticLayout, mainNativeAdContainer;
        public LinearLayout staticAdInner;
        public TextView staticHeadline;
        public TextView staticBody;
        public ImageView staticAppIcon;
        public ImageView staticMedia;
        public NativeAdView nativeAdView;

        public AdmobNative16ViewHolder(View view) {
            super(view);

            staticAppIcon = view.findViewById(R.id.ad_static_app_icon);
            staticMedia = view.findViewById(R.id.ad_static_media);
            staticHeadline = view.findViewById(R.id.ad_static_headline);
            staticBody = view.findViewById(R.id.ad_static_body);
            staticAdInner = view.findViewById(R.id.ll_static_ad_inner);
            // The two container ids are specific to the "16" layout; the other ids are shared with
            // the "11" layout.
            mainNativeAdContainer = view.findViewById(R.id.rl_main_native_ad_16);
            staticLayout = view.findViewById(R.id.rl_static_layout_16);


            // The asset views that onBindViewHolder registers with nativeAdView.
            mediaView = view.findViewById(R.id.ad_media);
            headlineView = view.findViewById(R.id.ad_headline);
            bodyView = view.findViewById(R.id.ad_body);
            callToActionButton = view.findViewById(R.id.ad_call_to_action);
            appIconView = view.findViewById(R.id.ad_app_icon);
            priceView = view.findViewById(R.id.ad_price);
            starRatingBar = view.findViewById(R.id.ad_stars);
            storeView = view.findViewById(R.id.ad_store);
            advertiserView = view.findViewById(R.id.ad_advertiser);

            nativeAdView = view.findViewById(R.id.ad_view);
        }
    }
    /**
     * Same structure as AdmobNative16ViewHolder, built from the "11" layout for BIG_NATIVE_AD
     * rows.
     */
    public class AdmobNative11ViewHolder extends RecyclerView.ViewHolder  {

        public MediaView mediaView;
        public TextView headlineView;
        public TextView bodyView;
        public Button callToActionButton;
        public ImageView appIconView;
        public TextView priceView;
        public RatingBar starRatingBar;
        public TextView storeView;
        public TextView advertiserView;
        public RelativeLayout staticLayout, mainNativeAdContainer;
        public LinearLayout staticAdInner;
        public TextView staticHeadline;
        public TextView staticBody;
        public ImageView staticAppIcon;
        public ImageView staticMedia;
        public NativeAdView nativeAdView;

        public AdmobNative11ViewHolder(View view) {
            super(view);

            staticAppIcon = view.findViewById(R.id.ad_static_app_icon);
            staticMedia = view.findViewById(R.id.ad_static_media);
            staticHeadline = view.findViewById(R.id.ad_static_headline);
            staticBody = view.findViewById(R.id.ad_static_body);
            staticAdInner = view.findViewById(R.id.ll_static_ad_inner);
            // Only these two container ids differ from the "16" holder; the rest are looked up by
            // the same ids.
            mainNativeAdContainer = view.findViewById(R.id.rl_main_native_ad_11);
            staticLayout = view.findViewById(R.id.rl_static_layout_11);


            mediaView = view.findViewById(R.id.ad_media);
            headlineView = view.findViewById(R.id.ad_headline);
            bodyView = view.findViewById(R.id.ad_body);
            callToActionButton = view.findViewById(R.id.ad_call_to_action);
            appIconView = view.findViewById(R.id.ad_app_icon);
            priceView = view.findViewById(R.id.ad_price);
            starRatingBar = view.findViewById(R.id.ad_stars);
            storeView = view.findViewById(R.id.ad_store);
            advertiserView = view.findViewById(R.id.ad_advertiser);

            // The NativeAdView that receives the asset registrations and the ad in both
            // onBindViewHolder and onViewAttachedToWindow.
            nativeAdView = view.findViewById(R.id.ad_view);
        }
    }
}
