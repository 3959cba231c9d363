/*
 * Binds a mixed list of image-folder entries and ad placeholders into a RecyclerView, choosing
 * each row's layout from the runtime class of its list element. Folder rows show a title and a
 * thumbnail loaded from a file path. On tap they either open ImageDisplay for that folder or, when
 * a tap counter kept in shared preferences reaches its limit, try a full-screen ad instead. Ad
 * rows first show a static promo built from preference values and switch to a Google native ad
 * when FirstActivity's cache holds one. The 16-layout holder keeps its ad so
 * onViewAttachedToWindow can bind it again, and the mediation value read in onCreateViewHolder
 * gates load_native_ad_from_big.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Adapters;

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
import androidx.cardview.widget.CardView;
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
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Adapters.LiveCall_Adapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Activities.ImageDisplay;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Models.ImageFolder_Model;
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


/**
 * The adapter works over a list of plain Objects, so the element's class, not its position,
 * decides which holder and which bind branch a row gets.
 */
public class ImageFolder_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Mediation setting read from preferences. It is assigned only in onCreateViewHolder, so it
     * stays null until the first holder has been created.
     */
    public String mediation;

    /**
     * Working copy of the tap counter. The preference under Constant_ad.COUNT is the value that
     * counts, and it is reread on every folder tap.
     */
    public int clickCount;
    /**
     * Title of the folder tapped most recently. It is sent as the "folderName" extra and passed
     * along with the ad show calls.
     */
    public String selectedFolderName;

    /**
     * The constructor stores the caller's list itself, so changes the caller makes appear after a
     * notify call. Elements may be ImageFolder_Model, a Facebook Ad, Big_Ad_Model or anything
     * else.
     */
    public ArrayList<Object> items;

    /**
     * View-type ids produced by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. RECIPE is the folder row. WITHOUT_NATIVE_AD uses the 16 layout and
     * FirstActivity's BIG cache, while BIG_NATIVE_AD uses the 11 layout and the SMALL cache.
     */
    public static final int RECIPE = 0;
    public static final int NATIVE_AD = 1;
    public static final int WITHOUT_NATIVE_AD = 2;
    public static final int BIG_NATIVE_AD = 3;
    /**
     * Native ad loader, used only by load_native_ad_from_big.
     */
    public Custom_Admob_Native_Ad admobNativeAd;
    /**
     * Second choice on an ad turn, tried only when fullAd has nothing loaded.
     */
    public AppOpenManager appOpenManager;
    /**
     * First choice for a full-screen ad on an ad turn.
     */
    public Custom_Full_Ad fullAd;
    /**
     * The native-ad load listener asks this object to pull the ad from cache. No code in this
     * class assigns it, so a caller must set it before a load completes.
     */
    public Custom_Admob_Native_Ad_Get_Ad custom_admob_native_ad_get_ad;

    /**
     * Keeps the activity for inflating, Glide requests and starting intents. fullAd comes from
     * getmanagerFullAd on a newly built MyApplication object, and appOpenManager comes from
     * MyApplication's static field.
     */
    public ImageFolder_Adapter(Activity activity, ArrayList<Object> items) {
        this.activity = activity;
        this.items = items;
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        new Custom_Admob_Native_Ad();
        admobNativeAd = new Custom_Admob_Native_Ad();
        fullAd = new MyApplication().getmanagerFullAd();
        appOpenManager = MyApplication.appOpenManager;
    }

    /**
     * Tests the element with instanceof in a fixed order. An element that matches none of the
     * three classes, null included, becomes WITHOUT_NATIVE_AD. Example: a Big_Ad_Model at position
     * 5 returns 3.
     */
    @Override
    public int getItemViewType(int position) {
        Object recyclerViewItem = items.get(position);
        if (recyclerViewItem instanceof ImageFolder_Model) {
            return RECIPE;
        }
        if (recyclerViewItem instanceof Ad) {
            return NATIVE_AD;
        }

        if (recyclerViewItem instanceof Big_Ad_Model) {
            return BIG_NATIVE_AD;
        }
        return WITHOUT_NATIVE_AD;
    }

    // Ad Code

    public NativeAd currentNativeAd;

    /**
     * Acts only when mediation equals "0". Because mediation is set in onCreateViewHolder, this
     * must not run before a holder has been created. It starts a native load for the "11" slot and
     * then attaches a listener that reacts to the result.
     */
    public void load_native_ad_from_big() {
        if (mediation.equals("0")) {
            admobNativeAd.loadNativeAd(activity, null, "11");
            admobNativeAd.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    // Rebinds every row so the ad rows can pick up a newly cached ad, then asks
                    // the getter to take that ad from cache.
                    notifyDataSetChanged();
                    custom_admob_native_ad_get_ad.get_Ad_From_Cache();
                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdOpened() {
                    // Opening an ad starts another load, and each such call installs a new
                    // listener on the same loader.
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
    public int getItemCount() {
        // Ad placeholders count as rows, so this is the full mixed list size.
        return items.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is worked out again from the element, not taken from the holder. The casts
        // below therefore assume the element at this position still has the class it had when the
        // holder was created.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case RECIPE:

                final MyViewHolder myViewHolder = (MyViewHolder) holder;
                final ImageFolder_Model model = (ImageFolder_Model) items.get(position);
                myViewHolder.titleView.setText(model.getimageTitle());

                // The model's image value is turned into a String, then a File, then a file URI,
                // so it must be a filesystem path. Glide decodes it as a bitmap into the
                // thumbnail.
                Glide.with(activity).asBitmap().load(Uri.fromFile(new File(String.valueOf(model.getimageUri())))).into(myViewHolder.imageView);

                myViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Defaults to 1 when no count has been stored yet.
                        clickCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);

                        // Guards against double taps: the card is disabled right away, and the
                        // posted runnable turns it back on 500 ms later on the thread that created
                        // this Handler.
                        int delayDuration = 500;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                myViewHolder.cardView.setClickable(true);
                            }
                        }, delayDuration);
                        myViewHolder.cardView.setClickable(false);


                        selectedFolderName = model.getimageTitle();

                        // Ad turn: the stored count equals AD_COUNT, which defaults to 2. The
                        // counter resets to 1 and an ad is tried instead of opening the folder.
                        // Example with AD_COUNT 3: the tap at count 1 opens the folder and stores
                        // 2, the tap at 2 opens it and stores 3, and the tap at 3 tries an ad and
                        // stores 1. The test is equality, so a stored count already above AD_COUNT
                        // only keeps growing.
                        if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                            clickCount = 1;
                            SharePrefUtils.putInt(Constant_ad.COUNT, clickCount);
                            if (fullAd.isLoaded()) {
                                // Only the tag and folder name are handed over here; this branch
                                // itself never starts ImageDisplay.
                                fullAd.show_admob_full_Ad(activity, "imagelist_adapter", selectedFolderName);
                            } else if (appOpenManager.isLoaded()) {
                                appOpenManager.show_admob_full_Ad(activity, "imagelist_adapter", selectedFolderName);
                            } else if (!(Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp || Custom_Full_Ad.admob_mInterstitialAd_temp || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad || CommonFunction.isQurekaAdLoad)) {
                                CommonFunction commonFunction = new CommonFunction(activity, "imagelist_adapter", selectedFolderName);
                                commonFunction.Qureka_Lite_dailog();
                            }

                        } else {

                            // Non-ad turn: save the incremented count first, then open
                            // ImageDisplay with the folder title under "folderName".
                            clickCount++;
                            SharePrefUtils.putInt(Constant_ad.COUNT, clickCount);
                            Intent intent = new Intent(activity, ImageDisplay.class);
                            intent.putExtra("folderName", selectedFolderName);
                            activity.startActivity(intent);
                        }

                    }
                });

                break;

            case WITHOUT_NATIVE_AD:

                // Bound with the 16 layout. The promo title and body fall back to string
                // resources, and the two image names from preferences are appended to a fixed base
                // address for Glide.
                AdmobNative16Holder admob16Holder = (AdmobNative16Holder) holder;
                admob16Holder.staticHeadline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, activity.getString(R.string.ad_static_name)));
                admob16Holder.staticBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, activity.getString(R.string.ad_static_disc)));
                Glide.with(activity).load("https://ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(admob16Holder.staticAppIcon);
                Glide.with(activity).load("https://ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(admob16Holder.staticMedia);
                // An empty ad path hides the inner promo block. No code in this method makes it
                // visible again, so a recycled holder keeps it hidden.
                if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
                    admob16Holder.staticAdInner.setVisibility(View.GONE);
                }
                admob16Holder.staticLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the stored path with ACTION_VIEW. If no app can handle it, the
                        // exception is only printed.
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // When the BIG cache is empty, the row stays on the static promo.
                if (FirstActivity.custom_admob_native_ad_get_ad_BIG.CheckAdCache() != null) {
                    currentNativeAd = FirstActivity.custom_admob_native_ad_get_ad_BIG.CheckAdCache();
                    // Each asset view is registered with the NativeAdView before setNativeAd, so
                    // the SDK knows which views belong to the ad.
                    admob16Holder.nativeAdView.setMediaView(admob16Holder.adMedia);

                    // Set other ad assets.
                    admob16Holder.nativeAdView.setHeadlineView(admob16Holder.adHeadline);
                    admob16Holder.nativeAdView.setBodyView(admob16Holder.adBody);
                    admob16Holder.nativeAdView.setCallToActionView(admob16Holder.callToAction);
                    admob16Holder.nativeAdView.setIconView(admob16Holder.adAppIcon);
                    admob16Holder.nativeAdView.setPriceView(admob16Holder.adPrice);
                    admob16Holder.nativeAdView.setStarRatingView(admob16Holder.adStars);
                    admob16Holder.nativeAdView.setStoreView(admob16Holder.adStore);
                    admob16Holder.nativeAdView.setAdvertiserView(admob16Holder.adAdvertiser);
                    admob16Holder.adMedia.setImageScaleType(ImageView.ScaleType.FIT_XY);
                    admob16Holder.adHeadline.setText(currentNativeAd.getHeadline());
                    admob16Holder.adBody.setText(currentNativeAd.getBody());

                    // Call to action and icon may be missing, so check before displaying them.
                    if (currentNativeAd.getCallToAction() == null) {
                        admob16Holder.callToAction.setVisibility(View.GONE);
                    } else {
                        admob16Holder.callToAction.setText(currentNativeAd.getCallToAction());
                        ((Button) admob16Holder.nativeAdView.getCallToActionView()).setText(currentNativeAd.getCallToAction());
                    }

                    if (currentNativeAd.getIcon() == null) {
                        admob16Holder.adAppIcon.setVisibility(View.GONE);
                    } else {
                        admob16Holder.adAppIcon.setImageDrawable(currentNativeAd.getIcon().getDrawable());
                    }

                    // Price, store, stars and advertiser are hidden whatever the ad contains.
                    admob16Holder.adPrice.setVisibility(View.GONE);

                    admob16Holder.adStore.setVisibility(View.GONE);

                    admob16Holder.adStars.setVisibility(View.GONE);

                    admob16Holder.adAdvertiser.setVisibility(View.GONE);

                    // Switches from the static promo to the real ad. No branch here switches back
                    // if a later bind finds the cache empty.
                    admob16Holder.staticLayout.setVisibility(View.GONE);
                    admob16Holder.mainNativeAdLayout.setVisibility(View.VISIBLE);

                    // Tells the Google Mobile Ads SDK that the native ad view is populated.
                    admob16Holder.nativeAdView.setNativeAd(currentNativeAd);
                    // Stored so onViewAttachedToWindow can bind this same ad again. Later binds
                    // that find an empty cache leave the previous ad in place.
                    admob16Holder.nativeAd = currentNativeAd;
                }

                break;
            case BIG_NATIVE_AD:

                // Follows the same steps on the 11 layout but reads the SMALL cache. It does not
                // store the ad on the holder, so attaching does not bind it again.
                AdmobNative11Holder admob11Holder = (AdmobNative11Holder) holder;
                admob11Holder.staticHeadline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, activity.getString(R.string.ad_static_name)));
                admob11Holder.staticBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, activity.getString(R.string.ad_static_disc)));
                Glide.with(activity).load("https://ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(admob11Holder.staticAppIcon);
                Glide.with(activity).load("https://ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(admob11Holder.staticMedia);
                if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
                    admob11Holder.staticAdInner.setVisibility(View.GONE);
                }
                admob11Holder.staticLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // When the SMALL cache is empty, the row stays on the static promo.
                if (FirstActivity.custom_admob_native_ad_get_ad_SMALL.CheckAdCache() != null) {
                    currentNativeAd = FirstActivity.custom_admob_native_ad_get_ad_SMALL.CheckAdCache();
                    admob11Holder.nativeAdView.setMediaView(admob11Holder.adMedia);

                    // Set other ad assets.
                    admob11Holder.nativeAdView.setHeadlineView(admob11Holder.adHeadline);
                    admob11Holder.nativeAdView.setBodyView(admob11Holder.adBody);
                    admob11Holder.nativeAdView.setCallToActionView(admob11Holder.callToAction);
                    admob11Holder.nativeAdView.setIconView(admob11Holder.adAppIcon);
                    admob11Holder.nativeAdView.setPriceView(admob11Holder.adPrice);
                    admob11Holder.nativeAdView.setStarRatingView(admob11Holder.adStars);
                    admob11Holder.nativeAdView.setStoreView(admob11Holder.adStore);
                    admob11Holder.nativeAdView.setAdvertiserView(admob11Holder.adAdvertiser);
                    admob11Holder.adMedia.setImageScaleType(ImageView.ScaleType.FIT_XY);
                    admob11Holder.adHeadline.setText(currentNativeAd.getHeadline());
                    admob11Holder.adBody.setText(currentNativeAd.getBody());

                    // Call to action and icon may be missing, so check before displaying them.
                    if (currentNativeAd.getCallToAction() == null) {
                        admob11Holder.callToAction.setVisibility(View.GONE);
                    } else {
                        admob11Holder.callToAction.setText(currentNativeAd.getCallToAction());
                        ((Button) admob11Holder.nativeAdView.getCallToActionView()).setText(currentNativeAd.getCallToAction());
                    }

                    if (currentNativeAd.getIcon() == null) {
                        admob11Holder.adAppIcon.setVisibility(View.GONE);
                    } else {
                        admob11Holder.adAppIcon.setImageDrawable(currentNativeAd.getIcon().getDrawable());
                    }

                    admob11Holder.adPrice.setVisibility(View.GONE);

                    admob11Holder.adStore.setVisibility(View.GONE);

                    admob11Holder.adStars.setVisibility(View.GONE);

                    admob11Holder.adAdvertiser.setVisibility(View.GONE);

                    admob11Holder.staticLayout.setVisibility(View.GONE);
                    admob11Holder.mainNativeAdLayout.setVisibility(View.VISIBLE);

                    // Tells the Google Mobile Ads SDK that the native ad view is populated.
                    admob11Holder.nativeAdView.setNativeAd(currentNativeAd);

                }

                break;

            // Facebook placeholder rows get no binding, and their holder only looks up views.
            case NATIVE_AD:

                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reads the mediation setting again, default "0", every time a holder is made. This is the
        // only place the field is written.
        mediation = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view;

        switch (viewType) {

            case RECIPE:

                view = inflater.inflate(R.layout.item_image_list_folder, parent, false);
                return new MyViewHolder(view);

            case WITHOUT_NATIVE_AD:

                view = inflater.inflate(R.layout.admob_native_layout_16_for_list, parent, false);
                return new AdmobNative16Holder(view);

            case BIG_NATIVE_AD:

                view = inflater.inflate(R.layout.admob_native_layout_11_with_border_for_list, parent, false);
                return new AdmobNative11Holder(view);

            case NATIVE_AD:

                view = inflater.inflate(R.layout.fb_native_ad_layout_3_with_border, parent, false);
                return new FacebookNativeHolder(view);
        }

        // getItemViewType returns only the four constants handled above, so rows from this adapter
        // never reach this line.
        return null;
    }

    /**
     * Runs each time a row comes into view. This adapter never creates LiveCall_Adapter holders,
     * so the first branch does not match its own rows. Both ad holders play the press animation on
     * the call-to-action only when AD_BUTTON_ANIM is "1" and AD_NATIVE_TIME_BETWEEN is 1.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

        if (holder instanceof LiveCall_Adapter.MyViewHolder) {
            //// Chatroom View
        } else if (holder instanceof AdmobNative16Holder) {
            AdmobNative16Holder admob16Holder = (AdmobNative16Holder) holder;
            if (SharePrefUtils.getString(Constant_ad.AD_BUTTON_ANIM, "0").equals("1")) {
                if (SharePrefUtils.getInt(Constant_ad.AD_NATIVE_TIME_BETWEEN, 1) == 1) {
                    Animation anim_btn_press = AnimationUtils.loadAnimation(activity, R.anim.btn_press);
                    admob16Holder.callToAction.startAnimation(anim_btn_press);
                }
            }

            // The 16 row is re-bound on attach with the ad it was itself bound with. 11 rows get
            // no re-bind here.
            if (admob16Holder.nativeAd != null) {
                // Sets the media view before setNativeAd, the same order used during binding.
                admob16Holder.nativeAdView.setMediaView(admob16Holder.adMedia);
                admob16Holder.nativeAdView.setNativeAd(admob16Holder.nativeAd);
            }
        } else if (holder instanceof AdmobNative11Holder) {
            AdmobNative11Holder admob11Holder = (AdmobNative11Holder) holder;
            if (SharePrefUtils.getString(Constant_ad.AD_BUTTON_ANIM, "0").equals("1")) {
                if (SharePrefUtils.getInt(Constant_ad.AD_NATIVE_TIME_BETWEEN, 1) == 1) {
                    Animation anim_btn_press = AnimationUtils.loadAnimation(activity, R.anim.btn_press);
                    admob11Holder.callToAction.startAnimation(anim_btn_press);
                }
            }
        }
    }

    // Holders

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView imageView;
        public TextView titleView;

        /**
         * Looks up the card, thumbnail and title once, so each bind reuses them.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            imageView = itemView.findViewById(R.id.image_view);
            titleView = itemView.findViewById(R.id.text_view_title);

        }
    }

    public class FacebookNativeHolder extends RecyclerView.ViewHolder {

        public View nativeAdRoot;

        public FacebookNativeHolder(View rootView) {
            super(rootView);
            // The root of the inflated layout is the only view reference this holder keeps.
            nativeAdRoot = rootView;
            TextView nativeAdTitle = rootView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = rootView.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = rootView.findViewById(R.id.native_ad_call_to_action);
            LinearLayout adChoicesContainer = rootView.findViewById(R.id.ad_choices_container);
            com.facebook.ads.MediaView nativeAdMedia = rootView.findViewById(R.id.native_ad_media);
            TextView nativeAdSponsoredLabel = rootView.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdBody = rootView.findViewById(R.id.native_ad_body);

        }
    }

    /**
     * Holds both the static promo views and the Google native asset views of the 11 layout.
     * Binding shows one panel, staticLayout or mainNativeAdLayout, depending on whether the cache
     * has an ad.
     */
    public class AdmobNative11Holder extends RecyclerView.ViewHolder {

        public RelativeLayout staticLayout, mainNativeAdLayout;
        public ImageView staticAppIcon, staticMedia;
        public TextView staticHeadline, staticBody;
        public LinearLayout staticAdInner;
        public MediaView adMedia;
        public TextView adHeadline;
        public TextView adBody;
        public Button callToAction;
        public ImageView adAppIcon;
        public TextView adPrice;
        public TextView adStore;
        public TextView adAdvertiser;
        public RatingBar adStars;
        /**
         * The container every asset view is registered on, and the view that receives setNativeAd.
         */
        public NativeAdView nativeAdView;

        public AdmobNative11Holder(View rootView) {
            super(rootView);
            staticAppIcon = rootView.findViewById(R.id.ad_static_app_icon);
            staticMedia = rootView.findViewById(R.id.ad_static_media);
            staticHeadline = rootView.findViewById(R.id.ad_static_headline);
            staticBody = rootView.findViewById(R.id.ad_static_body);
            staticAdInner = rootView.findViewById(R.id.ll_static_ad_inner);
            // The two panel ids end in _11 and belong to this layout only, while the asset ids are
            // the same ones the 16 holder looks up.
            mainNativeAdLayout = rootView.findViewById(R.id.rl_main_native_ad_11);
            staticLayout = rootView.findViewById(R.id.rl_static_layout_11);
            adMedia = rootView.findViewById(R.id.ad_media);
            adHeadline = rootView.findViewById(R.id.ad_headline);
            adBody = rootView.findViewById(R.id.ad_body);
            callToAction = rootView.findViewById(R.id.ad_call_to_action);
            adAppIcon = rootView.findViewById(R.id.ad_app_icon);
            adPrice = rootView.findViewById(R.id.ad_price);
            adStars = rootView.findViewById(R.id.ad_stars);
            adStore = rootView.findViewById(R.id.ad_store);
            adAdvertiser = rootView.findViewById(R.id.ad_advertiser);
            nativeAdView = rootView.findViewById(R.id.ad_view);
        }
    }

    /**
     * Same views as the 11 holder for the 16 layout, plus the ad last bound to it.
     */
    public class AdmobNative16Holder extends RecyclerView.ViewHolder {

        public RelativeLayout staticLayout, mainNativeAdLayout;
        public ImageView staticAppIcon, staticMedia;
        public TextView staticHeadline, staticBody;
        public LinearLayout staticAdInner;
        public MediaView adMedia;
        public TextView adHeadline;
        public TextView adBody;
        public Button callToAction;
        public ImageView adAppIcon;
        public TextView adPrice;
        public TextView adStore;
        public TextView adAdvertiser;
        public RatingBar adStars;
        public NativeAdView nativeAdView;
        /**
         * Set when a bind shows a cached ad. While it is null, the re-bind in
         * onViewAttachedToWindow is skipped.
         */
        public NativeAd nativeAd;

        public AdmobNative16Holder(View rootView) {
            super(rootView);
            staticAppIcon = rootView.findViewById(R.id.ad_static_app_icon);
            staticMedia = rootView.findViewById(R.id.ad_static_media);
            staticHeadline = rootView.findViewById(R.id.ad_static_headline);
            staticBody = rootView.findViewById(R.id.ad_static_body);
            staticAdInner = rootView.findViewById(R.id.ll_static_ad_inner);
            // These two panel ids end in _16, matching admob_native_layout_16_for_list.
            mainNativeAdLayout = rootView.findViewById(R.id.rl_main_native_ad_16);
            staticLayout = rootView.findViewById(R.id.rl_static_layout_16);
            adMedia = rootView.findViewById(R.id.ad_media);
            adHeadline = rootView.findViewById(R.id.ad_headline);
            adBody = rootView.findViewById(R.id.ad_body);
            callToAction = rootView.findViewById(R.id.ad_call_to_action);
            adAppIcon = rootView.findViewById(R.id.ad_app_icon);
            adPrice = rootView.findViewById(R.id.ad_price);
            adStars = rootView.findViewById(R.id.ad_stars);
            adStore = rootView.findViewById(R.id.ad_store);
            adAdvertiser = rootView.findViewById(R.id.ad_advertiser);
            nativeAdView = rootView.findViewById(R.id.ad_view);
        }
    }
}
