/*
 * Drives a RecyclerView list that mixes chat room entries with ad rows. getItemViewType picks a
 * row type from each item's class, and onCreateViewHolder uses that type to choose the layout and
 * holder. Chat room rows show a random counter, a name built from the room count, and drawables
 * looked up by name; tapping one advances a click counter kept in SharePrefUtils and then either
 * tries a full-screen ad or opens Random_CallNow_Activity. Ad rows start as a static promotion
 * filled from preferences and switch to an AdMob native ad whenever a cache on FirstActivity
 * returns one. onViewAttachedToWindow registers that same ad again each time the row comes back on
 * screen.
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
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.Random_CallNow_Activity;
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


/**
 * The list holds plain Objects, so each row's type comes from the item's runtime class.
 * onBindViewHolder casts both the holder and the item on that basis, which means the item classes,
 * the view type constants and the holder classes must stay in step.
 */
public class RandomList_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for Big_Ad_Model items; these rows take their native ad from FirstActivity's SMALL
     * cache.
     */
    public static final int BIG_NATIVE_AD = 3;
    /**
     * Fallback view type for any item that is not a ChatroomList_Model, Ad or Big_Ad_Model,
     * including null; these rows take their native ad from FirstActivity's BIG cache.
     */
    public static final int WITHOUT_NATIVE_AD = 2;
    /**
     * View type for Facebook Ad items. onBindViewHolder has no branch for it, so these rows show
     * only what their layout inflates.
     */
    public static final int NATIVE_AD = 1;
    /**
     * In-memory copy of the COUNT preference; each card tap reloads it before incrementing it or
     * resetting it to 1.
     */
    public int clickCount = 0;
    /**
     * View type for ChatroomList_Model items, the chat room rows.
     */
    public static final int RECIPE = 0;
    public Activity mContext;
    /**
     * Mixed list of rooms and ad markers; adapter positions index straight into it, and
     * getItemCount returns its size.
     */
    public ArrayList<Object> items;
    /**
     * The ad most recently bound by any ad row. Every ad bind overwrites it, so each holder also
     * keeps its own reference.
     */
    public NativeAd nativeAd;
    /**
     * Used only by load_native_ad_from_, so its request and listener stay apart from
     * bigNativeAdLoader's.
     */
    public Custom_Admob_Native_Ad nativeAdLoader;
    public Custom_Admob_Native_Ad bigNativeAdLoader;
    /**
     * Video URL of the room tapped last, overwritten on every card tap and sent as an intent
     * extra.
     */
    public String videoUrl;
    /**
     * Read once in the constructor. Both load methods act only when it equals "0", so a later
     * change to the preference takes effect only in a new adapter.
     */
    public String mediation;
    /**
     * First choice for the full-screen ad shown on an ad turn of the card tap.
     */
    public Custom_Full_Ad fullAd;
    /**
     * Second choice, tried when fullAd has nothing loaded; copied from MyApplication's static
     * field when the adapter is built.
     */
    public AppOpenManager appOpenManager;

    public Custom_Admob_Native_Ad_Get_Ad custom_admob_native_ad_get_ad;


    /**
     * Reads the mediation preference and fetches the shared full-screen ad managers once.
     * FirebaseAnalytics.getInstance is called only for its side effect, and its result is not
     * kept.
     */
    public RandomList_Adapter(Activity context, ArrayList<Object> items) {
        this.mContext = context;
        this.items = items;
        FirebaseAnalytics.getInstance(mContext);
        nativeAdLoader = new Custom_Admob_Native_Ad();
        bigNativeAdLoader = new Custom_Admob_Native_Ad();
        mediation = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");
        fullAd = new MyApplication().getmanagerFullAd();
        appOpenManager = MyApplication.appOpenManager;
    }

    /**
     * Looks up a drawable by its resource name at runtime. getIdentifier returns 0 when no
     * drawable of that name exists in the package, so each room count needs matching img_random
     * and img_random_icon drawables.
     */
    public int getImage(String imageName) {

        return mContext.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Checks ChatroomList_Model first, then Ad, then Big_Ad_Model. Anything else, null included,
     * falls through to WITHOUT_NATIVE_AD, since instanceof is false for null.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof ChatroomList_Model) {
            return RECIPE;
        } else if (item instanceof Ad) {
            return NATIVE_AD;
        } else if (item instanceof Big_Ad_Model) {
            return BIG_NATIVE_AD;
        } else {
            return WITHOUT_NATIVE_AD;
        }
    }


    /**
     * Requests a native ad through nativeAdLoader, but only when mediation is "0"; otherwise it
     * does nothing. The listener redraws every row once the ad loads. When an ad is opened, the
     * method calls itself again to request a fresh ad and installs a new listener.
     */
    public void load_native_ad_from_() {

        if (mediation.equals("0")) {
            nativeAdLoader.loadNativeAd(mContext, null, "11");
            // ad listener for mediation paid ad
            nativeAdLoader.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    RandomList_Adapter.this.notifyDataSetChanged();
                }

                @Override
                public void onAdFailedToLoad() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdOpened() {
                    load_native_ad_from_();
                }
            });
        }
    }

    /**
     * Same flow as load_native_ad_from_, but it goes through bigNativeAdLoader, so the two
     * requests and their listeners never share state.
     */
    public void load_native_ad_from_big() {

        if (mediation.equals("0")) {
            bigNativeAdLoader.loadNativeAd(mContext, null, "11");
            // ad listener for mediation paid ad
            bigNativeAdLoader.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    RandomList_Adapter.this.notifyDataSetChanged();
                }

                @Override
                public void onAdFailedToLoad() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdOpened() {
                    load_native_ad_from_big();
                }
            });
        }

    }


    /**
     * Dispatches on getItemViewType, not on the holder's class. The casts in each case hold
     * because onCreateViewHolder built the holder from the same type. A NATIVE_AD row matches no
     * case and is left untouched.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        switch (getItemViewType(position)) {

            case RECIPE:
                final MyViewHolder holder = (MyViewHolder) viewHolder;
                ChatroomList_Model room = (ChatroomList_Model) items.get(position);
                // Draws a fresh number from 5000 to 10000 inclusive: nextInt(5001) gives 0 to
                // 5000, and 5000 is added. Because it is drawn on every bind, the number changes
                // whenever a row is rebound, for example after scrolling back.
                holder.txt_3.setText("" + (new Random().nextInt(5001) + 5000));
                // The name and both images come from room.getCount(). For a count of 3, the row
                // reads Chat Room 3 and loads the drawables img_random3 and img_random_icon3.
                holder.txtName.setText("Chat Room " + room.getCount());
                holder.modelNameView.setText(room.getRandom_title());

                Glide.with(mContext).load(getImage("img_random" + room.getCount())).into(holder.roomImage);
                Glide.with(mContext).load(getImage("img_random_icon" + room.getCount())).into(holder.modelIconView);


                // The whole card handles the tap; the Call Now button found in MyViewHolder gets
                // no listener of its own.
                holder.mCardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is captured at bind time, but the URL is read from the
                        // list when the click happens.
                        videoUrl = ((ChatroomList_Model) items.get(position)).getVideoUrl();

                        // Reloaded from preferences on every tap so the count stays correct across
                        // adapters and app restarts.
                        clickCount = SharePrefUtils.getInt(Constant_ad.COUNT,1);

                        // The card is disabled for 500 ms so a quick double tap cannot run this
                        // logic twice. The Handler posts back to the thread it was created on,
                        // here the main thread. The re-enable is posted before setClickable(false)
                        // runs, but it fires only after the delay, so the order is harmless.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.mCardView.setClickable(true);
                            }
                        }, 500);
                        holder.mCardView.setClickable(false);


                        // A tap is an ad turn when the stored COUNT equals AD_COUNT. With the
                        // defaults of 1 and 2: the first tap finds 1, stores 2 and opens the call
                        // screen; the second finds 2, resets to 1 and tries an ad without opening
                        // the call screen; the third opens the screen again.
                        if (SharePrefUtils.getInt(Constant_ad.COUNT,1) == SharePrefUtils.getInt(Constant_ad.AD_COUNT,2)){

                            clickCount = 1;

                            // The counter resets before any ad is tried, so the next tap starts a
                            // new round even when no ad appears.
                            SharePrefUtils.putInt(Constant_ad.COUNT,1);

                            // Tries fullAd first and then the app-open ad, passing the same
                            // placement name to each.
                            if (fullAd.isLoaded()){
                                fullAd.show_admob_full_Ad(mContext,"random_call_adapter");
                            }
                            else if (appOpenManager.isLoaded()){
                                appOpenManager.show_admob_full_Ad(mContext,"random_call_adapter");
                            }
                            else if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp ||
                                    Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp ||
                                    Custom_Full_Ad.admob_mInterstitialAd_temp ||
                                    Custom_Full_Ad_Timer.admob_mInterstitialAd_temp ||
                                    Tadpaq_class.istadpaqAdLoad ||
                                    CommonFunction.isQurekaAdLoad) {

                            }
                            else {
                                new CommonFunction(mContext,"random_call_adapter").Qureka_Lite_dailog();
                            }

                        }
                        else {
                            // The count is advanced and saved before the launch, so the next tap
                            // compares the new value against AD_COUNT.
                            clickCount = clickCount + 1;
                            SharePrefUtils.putInt(Constant_ad.COUNT,clickCount);
                            Intent intent = new Intent(mContext, Random_CallNow_Activity.class);
                            // Nothing reads this extra: the call screen picks its own video.
                            intent.putExtra("list_as_string", videoUrl);
                            mContext.startActivity(intent);
                        }

                    }
                });

                break;

            // Rows of this type start as the static promotion. Its text comes from preference
            // strings, with string resources as defaults.
            case WITHOUT_NATIVE_AD:
                final AdViewHolder holderAd = (AdViewHolder) viewHolder;


                //headline
                holderAd.staticHeadline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, mContext.getString(R.string.ad_static_name)));

                holderAd.staticBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, mContext.getString(R.string.ad_static_disc)));

                // The icon and banner file names stored in preferences are appended to a fixed
                // base URL and loaded with Glide.
                Glide.with(mContext).load("https://api2.adhost.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(holderAd.staticAppIcon);
                Glide.with(mContext).load("https://api2.adhost.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(holderAd.staticMedia);

                // An empty promotion path hides the static ad's inner layout.
                if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
                    holderAd.innerLayout.setVisibility(View.GONE);
                }

                // Tapping the static ad opens its path as an ACTION_VIEW intent. When no installed
                // app can handle it, ActivityNotFoundException is caught and only logged.
                holderAd.staticLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });


                // When the BIG cache returns an ad, the row switches from the static promotion to
                // the native ad; otherwise it stays static.
                if (FirstActivity.custom_admob_native_ad_get_ad_BIG.CheckAdCache() != null) {


                    // nativeAd is one field shared by all rows, so the row keeps its own ad for
                    // onViewAttachedToWindow.
                    nativeAd = FirstActivity.custom_admob_native_ad_get_ad_BIG.CheckAdCache();
                    holderAd.nativeAd = nativeAd;

                    // Every asset view is registered with the NativeAdView so the SDK can tie
                    // clicks and impressions to them. Registration and the filling below must come
                    // before setNativeAd.
                    holderAd.nativeAdView.setMediaView(holderAd.mediaView);

                    // Set other ad assets.
                    holderAd.nativeAdView.setHeadlineView(holderAd.headlineView);
                    holderAd.nativeAdView.setBodyView(holderAd.bodyView);
                    holderAd.nativeAdView.setCallToActionView(holderAd.callToActionButton);
                    holderAd.nativeAdView.setIconView(holderAd.appIconView);
                    holderAd.nativeAdView.setPriceView(holderAd.priceView);
                    holderAd.nativeAdView.setStarRatingView(holderAd.starRatingBar);
                    holderAd.nativeAdView.setStoreView(holderAd.storeView);
                    holderAd.nativeAdView.setAdvertiserView(holderAd.advertiserView);

                    // Stretches the media to fill its view, ignoring its aspect ratio.
                    holderAd.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);

                    holderAd.headlineView.setText(nativeAd.getHeadline());
                    holderAd.bodyView.setText(nativeAd.getBody());

                    // A missing call to action hides the button. Otherwise its text is set twice
                    // on the same Button, once directly and once through the call-to-action view
                    // registered above.
                    if (nativeAd.getCallToAction() == null) {
                        holderAd.callToActionButton.setVisibility(View.GONE);
                    } else {
                        holderAd.callToActionButton.setText(nativeAd.getCallToAction());
                        ((Button) holderAd.nativeAdView.getCallToActionView())
                                .setText(nativeAd.getCallToAction());
                    }

                    // A missing icon hides the icon view; otherwise its drawable is shown.
                    if (nativeAd.getIcon() == null) {
                        holderAd.appIconView.setVisibility(View.GONE);
                    } else {
                        holderAd.appIconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                    }

                    // These four assets are registered above but always hidden, whatever the ad
                    // contains.
                    holderAd.priceView.setVisibility(View.GONE);
                    holderAd.storeView.setVisibility(View.GONE);
                    holderAd.starRatingBar.setVisibility(View.GONE);
                    holderAd.advertiserView.setVisibility(View.GONE);

                    // Swaps the static promotion out and the native layout in, because both live
                    // in the same inflated layout.
                    holderAd.staticLayout.setVisibility(View.GONE);
                    holderAd.nativeAdLayout.setVisibility(View.VISIBLE);

                    // setNativeAd comes last, after every asset view has been registered and
                    // filled.
                    holderAd.nativeAdView.setNativeAd(nativeAd);

                }

                break;
            // Binds the same way as WITHOUT_NATIVE_AD, except that the native ad comes from the
            // SMALL cache and lands in a BigAdViewHolder.
            case BIG_NATIVE_AD:

                final BigAdViewHolder bigAdViewHolder = (BigAdViewHolder) viewHolder;


                //headline
                bigAdViewHolder.staticHeadline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, mContext.getString(R.string.ad_static_name)));

                bigAdViewHolder.staticBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, mContext.getString(R.string.ad_static_disc)));

                Glide.with(mContext).load("https://api2.adhost.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(bigAdViewHolder.staticAppIcon);
                Glide.with(mContext).load("https://api2.adhost.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(bigAdViewHolder.staticMedia);

                if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
                    bigAdViewHolder.innerLayout.setVisibility(View.GONE);
                }

                bigAdViewHolder.staticLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });


                // When the SMALL cache returns an ad, this row switches to it; the holder keeps
                // the ad for onViewAttachedToWindow.
                if (FirstActivity.custom_admob_native_ad_get_ad_SMALL.CheckAdCache() != null) {


                    nativeAd = FirstActivity.custom_admob_native_ad_get_ad_SMALL.CheckAdCache();
                    bigAdViewHolder.nativeAd = nativeAd;

                    bigAdViewHolder.nativeAdView.setMediaView(bigAdViewHolder.mediaView);

                    // Set other ad assets.
                    bigAdViewHolder.nativeAdView.setHeadlineView(bigAdViewHolder.headlineView);
                    bigAdViewHolder.nativeAdView.setBodyView(bigAdViewHolder.bodyView);
                    bigAdViewHolder.nativeAdView.setCallToActionView(bigAdViewHolder.callToActionButton);
                    bigAdViewHolder.nativeAdView.setIconView(bigAdViewHolder.appIconView);
                    bigAdViewHolder.nativeAdView.setPriceView(bigAdViewHolder.priceView);
                    bigAdViewHolder.nativeAdView.setStarRatingView(bigAdViewHolder.starRatingBar);
                    bigAdViewHolder.nativeAdView.setStoreView(bigAdViewHolder.storeView);
                    bigAdViewHolder.nativeAdView.setAdvertiserView(bigAdViewHolder.advertiserView);

                    bigAdViewHolder.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);

                    bigAdViewHolder.headlineView.setText(nativeAd.getHeadline());
                    bigAdViewHolder.bodyView.setText(nativeAd.getBody());

                    if (nativeAd.getCallToAction() == null) {
                        bigAdViewHolder.callToActionButton.setVisibility(View.GONE);
                    } else {
                        bigAdViewHolder.callToActionButton.setText(nativeAd.getCallToAction());
                        ((Button) bigAdViewHolder.nativeAdView.getCallToActionView())
                                .setText(nativeAd.getCallToAction());
                    }

                    if (nativeAd.getIcon() == null) {
                        bigAdViewHolder.appIconView.setVisibility(View.GONE);
                    } else {
                        bigAdViewHolder.appIconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                    }

                    bigAdViewHolder.priceView.setVisibility(View.GONE);
                    bigAdViewHolder.storeView.setVisibility(View.GONE);
                    bigAdViewHolder.starRatingBar.setVisibility(View.GONE);
                    bigAdViewHolder.advertiserView.setVisibility(View.GONE);

                    bigAdViewHolder.staticLayout.setVisibility(View.GONE);
                    bigAdViewHolder.nativeAdLayout.setVisibility(View.VISIBLE);

                    bigAdViewHolder.nativeAdView.setNativeAd(nativeAd);

                }

                break;

        }
    }


    /**
     * Each view type gets its own layout and holder. WITHOUT_NATIVE_AD and BIG_NATIVE_AD inflate
     * the same layout and differ only in holder class. getItemViewType yields only these four
     * values, so it never leads to the null return.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View root;
        LayoutInflater inflater;

        // Inflating with the parent but attachToRoot set to false takes layout params from the
        // RecyclerView and leaves attaching the view to it.
        inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case RECIPE:
                root = inflater.inflate(R.layout.item_randomcall_list, parent, false);
                return new MyViewHolder(root);

            case NATIVE_AD:
                root = inflater.inflate(R.layout.fb_native_ad_layout_3_with_border, parent, false);
                return new FacebookAdViewHolder(root);

            case WITHOUT_NATIVE_AD:
                root = inflater.inflate(R.layout.admob_native_layout_11_with_border_for_list, parent, false);
                return new AdViewHolder(root);

            case BIG_NATIVE_AD:
                root = inflater.inflate(R.layout.admob_native_layout_11_with_border_for_list, parent, false);
                return new BigAdViewHolder(root);

        }
        return null;
    }

    /**
     * Runs each time a row comes back into view, after its bind. Chat room and Facebook rows need
     * nothing here.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder) {

        } else if (holder instanceof FacebookAdViewHolder) {

        } else if (holder instanceof AdViewHolder) {
            AdViewHolder admobAdViewHolder = (AdViewHolder) holder;

            // The call-to-action pulse plays only when AD_BUTTON_ANIM is "1" and
            // AD_NATIVE_TIME_BETWEEN is 1; both are read fresh on every attach.
            if (SharePrefUtils.getString(Constant_ad.AD_BUTTON_ANIM, "0").equals("1")) {
                if (SharePrefUtils.getInt(Constant_ad.AD_NATIVE_TIME_BETWEEN, 1) == 1) {
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.btn_press);
                    admobAdViewHolder.callToActionButton.startAnimation(animation);
                }
            }
            // The ad this row was bound with is reattached.
            if (admobAdViewHolder.nativeAd != null) {
                // The null check skips rows whose bind found no cached ad, which still show the
                // static promotion.
                admobAdViewHolder.nativeAdView.setMediaView(admobAdViewHolder.mediaView);
                admobAdViewHolder.nativeAdView.setNativeAd(admobAdViewHolder.nativeAd);
            }


        } else if (holder instanceof BigAdViewHolder) {
            // Does the same work as the AdViewHolder branch; the two holder classes are unrelated,
            // so the order of the instanceof checks does not matter.
            BigAdViewHolder admobBigAdViewHolder = (BigAdViewHolder) holder;

            if (SharePrefUtils.getString(Constant_ad.AD_BUTTON_ANIM, "0").equals("1")) {
                if (SharePrefUtils.getInt(Constant_ad.AD_NATIVE_TIME_BETWEEN, 1) == 1) {
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.btn_press);
                    admobBigAdViewHolder.callToActionButton.startAnimation(animation);
                }
            }
            // The ad this row was bound with is reattached.
            if (admobBigAdViewHolder.nativeAd != null) {
                admobBigAdViewHolder.nativeAdView.setMediaView(admobBigAdViewHolder.mediaView);
                admobBigAdViewHolder.nativeAdView.setNativeAd(admobBigAdViewHolder.nativeAd);
            }

        }
    }

    /**
     * Holder for a chat room row; its views are looked up once here and reused across binds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView roomImage;
        public ImageView modelIconView;
        public TextView modelNameView;
        public RelativeLayout mCardView;
        public TextView txtName;
        public TextView txt_3;

        public MyViewHolder(View view) {
            super(view);

            mCardView = view.findViewById(R.id.card_view);
            txt_3 = view.findViewById(R.id.txt_3);
            txtName = view.findViewById(R.id.txtName);
            roomImage = view.findViewById(R.id.imgRoom);
            // The Call Now button is kept only in a local, so nothing outside this constructor can
            // reach it.
            Button btnCallNow = view.findViewById(R.id.call_now);
            modelIconView = view.findViewById(R.id.img_model_icon);
            modelNameView = view.findViewById(R.id.tv_model_name);
        }

    }

    /**
     * Holder for WITHOUT_NATIVE_AD rows, with views for both the static promotion and the native
     * ad in one layout. nativeAd remembers the ad bound to this row so it can be registered again
     * on attach.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public ImageView staticAppIcon, staticMedia;
        public TextView staticHeadline;
        public TextView staticBody;
        public LinearLayout innerLayout;
        public RelativeLayout nativeAdLayout, staticLayout;
        public MediaView mediaView;
        public TextView headlineView;
        public TextView bodyView;
        public Button callToActionButton;
        public ImageView appIconView;
        public TextView priceView;
        public RatingBar starRatingBar;
        public TextView storeView;
        public TextView advertiserView;
        public NativeAdView nativeAdView;
        public NativeAd nativeAd;


        public AdViewHolder(View itemView) {
            super(itemView);


            //for static ad

            staticAppIcon = itemView.findViewById(R.id.ad_static_app_icon);
            staticMedia = itemView.findViewById(R.id.ad_static_media);
            staticHeadline = itemView.findViewById(R.id.ad_static_headline);
            staticBody = itemView.findViewById(R.id.ad_static_body);
            innerLayout = itemView.findViewById(R.id.ll_static_ad_inner);
            nativeAdLayout = itemView.findViewById(R.id.rl_main_native_ad_11);
            staticLayout = itemView.findViewById(R.id.rl_static_layout_11);


            mediaView = itemView.findViewById(R.id.ad_media);
            headlineView = itemView.findViewById(R.id.ad_headline);
            bodyView = itemView.findViewById(R.id.ad_body);
            callToActionButton = itemView.findViewById(R.id.ad_call_to_action);
            appIconView = itemView.findViewById(R.id.ad_app_icon);
            priceView = itemView.findViewById(R.id.ad_price);
            starRatingBar = itemView.findViewById(R.id.ad_stars);
            storeView = itemView.findViewById(R.id.ad_store);
            advertiserView = itemView.findViewById(R.id.ad_advertiser);
            nativeAdView = itemView.findViewById(R.id.ad_view);

        }
    }


    /**
     * Looks up the same views as AdViewHolder in the same layout. onViewAttachedToWindow tells the
     * two apart with instanceof, although both branches do the same work.
     */
    public class BigAdViewHolder extends RecyclerView.ViewHolder {

        public ImageView staticAppIcon, staticMedia;
        public TextView staticHeadline;
        public TextView staticBody;
        public LinearLayout innerLayout;
        public RelativeLayout nativeAdLayout, staticLayout;
        public MediaView mediaView;
        public TextView headlineView;
        public TextView bodyView;
        public Button callToActionButton;
        public ImageView appIconView;
        public TextView priceView;
        public RatingBar starRatingBar;
        public TextView storeView;
        public TextView advertiserView;
        public NativeAdView nativeAdView;
        public NativeAd nativeAd;


        public BigAdViewHolder(View itemView) {
            super(itemView);


            //for static ad

            staticAppIcon = itemView.findViewById(R.id.ad_static_app_icon);
            staticMedia = itemView.findViewById(R.id.ad_static_media);
            staticHeadline = itemView.findViewById(R.id.ad_static_headline);
            staticBody = itemView.findViewById(R.id.ad_static_body);
            innerLayout = itemView.findViewById(R.id.ll_static_ad_inner);
            nativeAdLayout = itemView.findViewById(R.id.rl_main_native_ad_11);
            staticLayout = itemView.findViewById(R.id.rl_static_layout_11);


            mediaView = itemView.findViewById(R.id.ad_media);
            headlineView = itemView.findViewById(R.id.ad_headline);
            bodyView = itemView.findViewById(R.id.ad_body);
            callToActionButton = itemView.findViewById(R.id.ad_call_to_action);
            appIconView = itemView.findViewById(R.id.ad_app_icon);
            priceView = itemView.findViewById(R.id.ad_price);
            starRatingBar = itemView.findViewById(R.id.ad_stars);
            storeView = itemView.findViewById(R.id.ad_store);
            advertiserView = itemView.findViewById(R.id.ad_advertiser);
            nativeAdView = itemView.findViewById(R.id.ad_view);

        }
    }

    /**
     * Holder for Facebook Ad rows. The views found here go into locals, so only containerView
     * stays reachable after the constructor returns.
     */
    public class FacebookAdViewHolder extends RecyclerView.ViewHolder {
        public View containerView;

        public FacebookAdViewHolder(View view) {
            super(view);

            this.containerView = view;
            final TextView nativeAdTitle = containerView.findViewById(R.id.native_ad_title);
            final TextView nativeAdSocialContext = containerView.findViewById(R.id.native_ad_social_context);
            final Button nativeAdCallToAction = containerView.findViewById(R.id.native_ad_call_to_action);
            final LinearLayout adChoicesContainer = containerView.findViewById(R.id.ad_choices_container);
            final com.facebook.ads.MediaView nativeAdMedia = containerView.findViewById(R.id.native_ad_media);
            final TextView sponsoredLabel = containerView.findViewById(R.id.native_ad_sponsored_label);
            final TextView nativeAdBody = containerView.findViewById(R.id.native_ad_body);
        }

    }
}
