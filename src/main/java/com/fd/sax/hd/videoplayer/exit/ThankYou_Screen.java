/*
 * Exit screen that shows a native ad and a banner, and closes the whole task when the OK button is
 * pressed. The stored mediation value picks between two native ad loaders held as static fields of
 * Splash_Screen: "0" uses full_Native and any other value uses full_Native_FB. Each loader draws
 * from cache when an ad is ready and loads a fresh one otherwise. Back presses are counted in
 * shared preferences, and a full-screen ad is tried only when the stored count reaches the stored
 * total. onPause stores the resume flag as "0" and onResume stores it as "1" at its end.
 */
package com.fd.sax.hd.videoplayer.exit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import unnamed.AdmobNativeLoadListener;
import unnamed.AdmobCachedNativeListener;
import unnamed.FbNativeLoadListener;
import unnamed.FbCachedNativeListener;
import unnamed.AdmobNativeScreenListener;
import unnamed.FbNativeScreenListener;

public class ThankYou_Screen extends AppCompatActivity {


    public ImageView img_header;
    /**
     * Mirrors the AD_BACK_COUNT preference during onBackPressed; the preference, not this field,
     * carries the count between visits.
     */
    public int backCountNumber;
    /**
     * Copied from the MEDIATION preference in onCreate, default "0"; loadNativeAd and onCreate
     * branch on it.
     */
    public String medi_Network;
    public Custom_Admob_Native_Ad mAdMobNativeAd;
    public Custom_Full_Ad mAdMobAd;
    public Tadpaq_class managerTadpaq_class;
    public AppOpenManager mAppOpenManager;
    public LinearLayout mNativeAdContainer, BannerAdLayout;

    /**
     * Starts a fresh native load into the screen's container and attaches the matching screen
     * listener, using code "11" for the "0" network and "21" otherwise. It relies on onCreate
     * having set medi_Network and mNativeAdContainer. Called earlier, medi_Network is null and
     * equals throws NullPointerException.
     */
    public static void loadNativeAd(final ThankYou_Screen screen) {
        if (screen.medi_Network.equals("0")) {

            Splash_Screen.full_Native.loadNativeAd(screen, screen.mNativeAdContainer, "11");
            Splash_Screen.full_Native.setMyNativeAdListener(new AdmobNativeScreenListener(screen));

        } else {

            Splash_Screen.full_Native_FB.loadNativeAd(screen, screen.mNativeAdContainer, "21");
            Splash_Screen.full_Native_FB.setMyNativeAdListener(new FbNativeScreenListener(screen));

        }
    }

    @Override
    public void onPause() {
        //------- Pause AppOpen ---------
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        super.onPause();
    }

    //======================================================================================================================================
    // Resume >>
    //======================================================================================================================================
    @Override
    public void onResume() {
        // Banner type "0" uses the standard banner and any other value the adaptive one. In each
        // case a cached ad is shown if present, and a reload is requested otherwise. Unlike the
        // banner block in onCreate, this runs whatever the mediation value. It uses
        // BannerAdLayout, which onCreate binds before onResume runs.
        super.onResume();

        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {

            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {

                //--------- Load Ad -----------
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(ThankYou_Screen.this, BannerAdLayout);
            } else {

                //--------- Reload Ad ---------
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(ThankYou_Screen.this, BannerAdLayout);
            }

        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {

                //--------- Load Ad -----------
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(ThankYou_Screen.this, BannerAdLayout);
            } else {

                //--------- Reload Ad ---------
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(ThankYou_Screen.this, BannerAdLayout);
            }

        }



        // Set last, after the banner work, so the flag reads "1" only once resume has finished.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");
    }

    /**
     * Loads a native ad into mNativeAdContainer through this screen's own Custom_Admob_Native_Ad
     * with code "11"; only onAdLoaded does anything.
     */
    public void load_Native_ad_on_click() {

        mAdMobNativeAd.loadNativeAd(ThankYou_Screen.this, mNativeAdContainer, "11");
        mAdMobNativeAd.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {
                load_Native_ad_on_click();
            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    //======================================================================================================================================
    // On Back
    //======================================================================================================================================
    @Override
    public void onBackPressed() {
        // Default 1. Example with a stored total of 3: counts 1 and 2 are raised to 2 and 3 and
        // the screen finishes. At 3 the count equals the total, so it resets to 1 and an ad is
        // tried instead of finishing here. A stored count of 0 just finishes.
        backCountNumber = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);

        if (backCountNumber == 0) {

            finish();

        } else if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {

            backCountNumber = 1;
            SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCountNumber);

            // Ads are tried in order: a loaded interstitial, then a loaded app-open ad, then the
            // CommonFunction dialog. The dialog opens only when all six static ad flags read
            // false; otherwise nothing is shown on this press, and this branch never calls finish
            // itself.
            if (mAdMobAd.isLoaded()) {

                //--------- Show Interstitial Ad --------
                mAdMobAd.show_admob_full_Ad(ThankYou_Screen.this, "back");

            } else if (mAppOpenManager.isLoaded()) {

                //--------- Show App Open Ad --------
                mAppOpenManager.show_admob_full_Ad(ThankYou_Screen.this, "back");

            } else if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp &&
                    !Custom_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp &&
                    !Tadpaq_class.istadpaqAdLoad &&
                    !CommonFunction.isQurekaAdLoad) {


                //--------- Show Qureka Ad -------
                CommonFunction commonFunction = new CommonFunction(ThankYou_Screen.this, "back");
                commonFunction.Qureka_Lite_dailog();

            }

        } else {

            //--------- Go Back ----------
            backCountNumber++;
            SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCountNumber);
            finish();

        }

    }

    //=========================================================================================================================================================
    // OnCreate
    //=========================================================================================================================================================
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you__screen);
        mAdMobNativeAd = new Custom_Admob_Native_Ad();

        // The getters are called on separately constructed MyApplication objects, with and without
        // this activity as argument; what they return is decided inside MyApplication.
        MyApplication currentapp = new MyApplication();
        mAdMobAd = currentapp.getmanagerFullAd();

        MyApplication myApplication = new MyApplication(this);
        managerTadpaq_class = myApplication.getmanagerTadpaq_class();
        managerTadpaq_class.isLoaded();

        //************* App Open ADs ***********************
        MyApplication myApplication1 = new MyApplication();
        mAppOpenManager = myApplication1.getmanager();

        //========================== this is code for find network name ==========================
        medi_Network = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");

        //======================================================================================================================================
        // Assign ID's
        //======================================================================================================================================
        img_header = findViewById(R.id.img_header);
        // mNativeAdContainer must be bound before the native ad block below, which loads into it.
        mNativeAdContainer = findViewById(R.id.hscrollContainer2);

        //======================================================================================================================================
        // Native Ad
        //======================================================================================================================================
        if (medi_Network.equals("0")) {

            // With no cached native ad, a fresh one is requested with the load listener. Otherwise
            // the cached ad is rendered and the cached-ad listener is attached, so each case
            // installs its own listener.
            if (Splash_Screen.full_Native.CheckAdCache() == null) {

                Splash_Screen.full_Native.loadNativeAd(ThankYou_Screen.this, mNativeAdContainer, "11");
                Splash_Screen.full_Native.setMyNativeAdListener(new AdmobNativeLoadListener(ThankYou_Screen.this));


            } else {

                // Load From Cache
                Splash_Screen.full_Native.loadNativeAdFromCache(ThankYou_Screen.this, mNativeAdContainer, "11");
                Splash_Screen.full_Native.setMyNativeAdListener(new AdmobCachedNativeListener(ThankYou_Screen.this));

            }
        } else {

            // The second network follows the same cache-or-load choice with code "21".
            if (Splash_Screen.full_Native_FB.CheckAdCache() == null) {

                Splash_Screen.full_Native_FB.loadNativeAd(ThankYou_Screen.this, mNativeAdContainer, "21");
                Splash_Screen.full_Native_FB.setMyNativeAdListener(new FbNativeLoadListener(ThankYou_Screen.this));

            } else {

                Splash_Screen.full_Native_FB.loadNativeAdCache(ThankYou_Screen.this, mNativeAdContainer, "21");
                Splash_Screen.full_Native_FB.setMyNativeAdListener(new FbCachedNativeListener(ThankYou_Screen.this));


            }

        }

        //======================================================================================================================================
        // Admob Banner Ad
        //======================================================================================================================================
        BannerAdLayout = findViewById(R.id.bannerAdlayout);
        // Here the banner is taken only from cache, and only for the "0" network. Loading a
        // missing banner is left to onResume, which runs next.
        if (medi_Network.equals("0")) {

            if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
                if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                    Splash_Screen.custom_banner_ad.loadNativeAdFromCache(ThankYou_Screen.this, BannerAdLayout);
                }
            } else {
                if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                    Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(ThankYou_Screen.this, BannerAdLayout);
                }
            }
        }

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears Splash_Screen's loading flag. finishAffinity then closes this activity
                // and every activity below it in the task that shares its affinity.
                Splash_Screen.isSplashLoading = false;
                finishAffinity();

            }
        });

    }


}
