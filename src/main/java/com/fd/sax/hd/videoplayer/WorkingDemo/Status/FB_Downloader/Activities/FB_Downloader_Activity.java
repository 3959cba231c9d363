/*
 * Runs a screen with three action buttons and three ad areas: a static house ad, a native ad and a
 * banner. onCreate reads the mediation setting and looks up views, then calls loadAds. loadAds
 * fills the house ad from SharePrefUtils values, loads a native ad through the Splash_Screen
 * helper that matches mediation, and for mediation 0 loads a banner. onResume calls loadAds again
 * and reloads the banner. When a native ad is opened, reloadNativeAd and loadAds call each other
 * in turn. onBackPressed keeps a press counter in SharePrefUtils and tries a full-screen ad when
 * that counter meets a stored total.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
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
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;


/**
 * Screen with three buttons: launch the com.facebook.katana app, open FB_Download_webview, or open
 * How_To_Use. It also shows a static house ad, a native ad and a banner.
 */
public class FB_Downloader_Activity extends AppCompatActivity {
    public RelativeLayout staticAdLayout;
    public static final int defaultValue = 0;
    public LinearLayout nativeAdLayout, bannerAdLayout;
    public ImageView startButton, downloadButton, howToUseButton;


    /**
     * Shown on back press when isLoaded is true; it is obtained in onCreate.
     */
    public Custom_Full_Ad fullAd;

    public AppOpenManager appOpenManager;
    /**
     * Holds the Constant_ad.MEDIATION value, with default "0". "0" selects the
     * Custom_Admob_Native_Ad path and any other value the Custom_Fb_Native_Ad path. onCreate
     * assigns it before the first loadAds call, because loadAds and reloadNativeAd both branch on
     * it.
     */
    public String mediation;
    /**
     * backCount mirrors the counter stored under AD_BACK_COUNT during onBackPressed.
     */
    public int adCounter, backCount;


    @Override
    public void onPause() {
        // Writes "0" under AD_CHECK_RESUME while the screen is paused; onResume writes "1".
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Must run before the banner block below, because loadAds assigns bannerAdLayout, which
        // that block passes to the loader.
        loadAds();
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");

        // Banner type "0", the default, uses the standard banner and any other value uses the
        // adaptive one. In both cases a cached ad is shown when the cache check returns non-null;
        // otherwise a new request is made into the same layout.
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(this, bannerAdLayout);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(this, bannerAdLayout);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(this, bannerAdLayout);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(this, bannerAdLayout);
            }

        }

    }


    /**
     * Fills all three ad areas. It runs from onCreate, from onResume, and again when a native ad
     * set up by reloadNativeAd is opened, so every view lookup and listener here is redone on each
     * call.
     */
    public final void loadAds() {


        ImageView appIcon = findViewById(R.id.ad_static_app_icon);
        ImageView media = findViewById(R.id.ad_static_media);
        TextView headline = findViewById(R.id.ad_static_headline);
        TextView adBody = findViewById(R.id.ad_static_body);
        LinearLayout innerLayout = findViewById(R.id.ll_static_ad_inner);


        // A stored title or body takes precedence; the string resources are used only when nothing
        // is stored.
        headline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));
        adBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));

        // Appends the stored icon file name to a fixed base address; with no stored name, the
        // request targets the base path itself.
        Glide.with(this).load("https://api2.adserver.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(appIcon);

        Glide.with(this).load("https://api2.adserver.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(media);

        // Hides the inner house-ad content when the stored target path is empty; when nothing is
        // stored, the default Constant_ad.AD_STATIC_URL is compared instead.
        if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
            innerLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.rl_static_ad).setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the target again at click time, so a value stored after loadAds ran is
                // used. If no app can handle the URI, the ActivityNotFoundException is only
                // printed and the tap does nothing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL)));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

        }));


        // For mediation "0", shows the cached ad held by the shared static full_Native helper and
        // installs this screen's callbacks on it.
        if (mediation.equals("0")) {
            Splash_Screen.full_Native.loadNativeAdFromCache(this, nativeAdLayout, "11");
            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdOpened() {
                    // Opening the ad swaps in a freshly loaded one through reloadNativeAd.
                    reloadNativeAd(FB_Downloader_Activity.this);
                }

                @Override
                public void onAdLoaded() {
                    // Once a native ad loads, hides the house ad; no shown code makes it visible
                    // again for this activity instance.
                    staticAdLayout.setVisibility(View.GONE);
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
            });
        } else {

            // Any other mediation value stores a new Custom_Fb_Native_Ad in the shared static
            // field each time, replacing the previous instance. It then requests a fresh ad rather
            // than reading a cache.
            Splash_Screen.full_Native_FB = new Custom_Fb_Native_Ad();
            Splash_Screen.full_Native_FB.loadNativeAd(FB_Downloader_Activity.this, nativeAdLayout, "21");
            Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdOpened() {
                    reloadNativeAd(FB_Downloader_Activity.this);
                }

                @Override
                public void onAdLoaded() {
                    staticAdLayout.setVisibility(View.GONE);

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
            });

        }

        bannerAdLayout = findViewById(R.id.bannerAd);
        // Within this method the banner is loaded only for mediation "0"; the block in onResume
        // loads it for every mediation value.
        if (mediation.equals("0")) {
            if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
                if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                    Splash_Screen.custom_banner_ad.loadNativeAdFromCache(this, bannerAdLayout);
                } else {
                    Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(this, bannerAdLayout);
                }
            } else {
                if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                    Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(this, bannerAdLayout);
                } else {
                    Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(this, bannerAdLayout);
                }
            }
        }

    }

    // Loads a fresh native ad after the shown one was opened.
    public static void reloadNativeAd(FB_Downloader_Activity activity) {
        // Static and given the activity explicitly, it reads mediation and nativeAdLayout from
        // that instance. For "0" it requests a new ad instead of reusing the cache.
        if (activity.mediation.equals("0")) {
            Splash_Screen.full_Native.loadNativeAd(activity, activity.nativeAdLayout, "11");
            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdOpened() {
                    // Opening the reloaded ad runs loadAds again, which reinstalls the first
                    // listener set. Opened ads therefore alternate between loadAds' callbacks and
                    // these.
                    activity.loadAds();
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad() {
                    // If the new ad fails to load, falls back to the full_Native_FB helper in the
                    // same layout, with callbacks that all do nothing.
                    Splash_Screen.full_Native_FB.loadNativeAd(activity, activity.nativeAdLayout, "21");
                    Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdLoaded() {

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
                    });
                }
                @Override
                public void onAdLeftApplication() {

                }
                @Override
                public void onAdClosed() {

                }
            });
        } else {
            // Reuses the instance already in full_Native_FB rather than creating one as loadAds
            // does. Because all its callbacks are empty, opening this ad triggers no further
            // reload.
            Splash_Screen.full_Native_FB.loadNativeAd(activity, activity.nativeAdLayout, "21");
            Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdOpened() {
                }
                @Override
                public void onAdLoaded() {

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
            });

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below and before loadAds, which looks up its own
        // views in this layout.
        setContentView(R.layout.activity_f_b__downloader_);

        // The full-screen ad comes from a newly constructed MyApplication object, whereas
        // appOpenManager comes from a static field.
        fullAd = new MyApplication().getmanagerFullAd();
        appOpenManager = MyApplication.appOpenManager;
        mediation = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");
        nativeAdLayout = findViewById(R.id.nativeAd);

        staticAdLayout = findViewById(R.id.rl_static_ad);


        downloadButton = findViewById(R.id.btn_download);
        startButton = findViewById(R.id.btn_start);
        howToUseButton = findViewById(R.id.btn_howtouse);

        loadAds();

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    try {
                        PackageManager packageManager = getPackageManager();
                        // getLaunchIntentForPackage returns null when the package is not installed
                        // or has no launcher entry; the tap then does nothing, and any exception
                        // is also swallowed.
                        Intent launchIntent = packageManager.getLaunchIntentForPackage("com.facebook.katana");
                        if (launchIntent != null) {
                            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                            startActivity(launchIntent);
                        }
                    } catch (Exception e) {
                    }
            }
        });


        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    startActivity(new Intent(FB_Downloader_Activity.this, FB_Download_webview.class));
            }
        });

        howToUseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(FB_Downloader_Activity.this, How_To_Use.class);
                    startActivity(intent);
            }

        });


    }

    @Override
    public void onBackPressed() {

        // Reads the counter, defaulting to 1. A stored 0 turns the ad step off, so every back
        // press simply closes the screen.
        backCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);
        if (backCount == 0) {
            finish();
        } else if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
            // Reached when the counter equals the stored total; it resets the counter to 1 before
            // trying an ad. With a total of 3, presses that read 1 and 2 close the screen and
            // advance the counter to 2 and 3. The press that reads 3 tries an ad and resets the
            // counter. With both defaults at 1, every back press tries an ad.
            backCount = 1;
            SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, 1);

            // Fallback order is the loaded full ad, then the app-open ad, then Qureka_Lite_dailog,
            // but only when none of the interstitial or other ad flags is set; with none of them
            // the screen closes.
            if (fullAd.isLoaded()) {
                // Neither ad branch calls finish here; the "back" tag is passed to the ad helper
                // instead.
                fullAd.show_admob_full_Ad(this, "back");
            } else if(appOpenManager.isLoaded()){
                appOpenManager.show_admob_full_Ad(this, "back");
            }
            else if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp
                    && !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                    && !Custom_Full_Ad.admob_mInterstitialAd_temp
                    && !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp && !Tadpaq_class.istadpaqAdLoad && !CommonFunction.isQurekaAdLoad) {
                CommonFunction commonFunction = new CommonFunction(this, "back");
                commonFunction.Qureka_Lite_dailog();
            } else {
                finish();
            }


        } else {
            // Below the total: advances the stored counter and closes the screen without showing
            // an ad.
            backCount++;
            SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
            finish();
        }


    }


}
