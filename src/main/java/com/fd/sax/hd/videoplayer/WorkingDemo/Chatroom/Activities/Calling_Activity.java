/*
 * Shows a post-call screen with a native ad area, a banner and a static fallback promo, and uses
 * stored counters to decide when its two buttons show a full-screen ad. onCreate takes the
 * full-screen ad managers from MyApplication, then calls initViewsAndAds. onResume calls
 * initViewsAndAds again, so the views and ads are set up every time the screen returns.
 * initViewsAndAds reads the mediation setting that picks which Splash_Screen native helper fills
 * adContainer, and reloadNativeAd relies on that field already being set. Back and cancel share
 * onBackPressed, while call again moves on to DownloadPlayActivity until its counter reaches the
 * configured ad count.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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

import unnamed.CallingFbNativeAdListener;
import unnamed.CallingNativeAdListener;

public class Calling_Activity extends AppCompatActivity {


    /**
     * Assigned only on the "0" mediation path; the native ads themselves are loaded through the
     * shared Splash_Screen helpers, not through these fields.
     */
    public Custom_Admob_Native_Ad full_Native;
    public Custom_Fb_Native_Ad full_Native_FB;

    /**
     * Both managers are set in onCreate, and the button handlers check them in this order, fullAd
     * first.
     */
    public Custom_Full_Ad fullAd;
    public AppOpenManager appOpenAdManager;

    /**
     * The static promo and header stay visible as a fallback until a native ad's onAdLoaded hides
     * them.
     */
    public RelativeLayout staticAdLayout;
    public ImageView headerImage;
    public LinearLayout bannerContainer, adContainer;

    /**
     * Working copies of the counters kept in SharePrefUtils; the stored values decide each branch,
     * and these fields only carry the value being written back.
     */
    public int backCount, callCount;
    /**
     * "0" selects the Splash_Screen.full_Native path; any other stored value selects
     * full_Native_FB.
     */
    public String mediationType;

    // Loads a fresh native ad into the container for the current mediation
    public static void reloadNativeAd(Calling_Activity activity) {
        // mediationType is set only by initViewsAndAds, so calling this before that method has run
        // throws a NullPointerException on the equals call.
        if (activity.mediationType.equals("0")) {
            Splash_Screen.full_Native.loadNativeAd(activity, activity.adContainer, "11");
            // Each reload installs a new listener on the shared helper, replacing the one set when
            // the screen was set up.
            Splash_Screen.full_Native.setMyNativeAdListener(new CallingNativeAdListener(activity));
        } else {
            Splash_Screen.full_Native_FB.loadNativeAd(activity, activity.adContainer, "21");
            Splash_Screen.full_Native_FB.setMyNativeAdListener(new CallingFbNativeAdListener(activity));
        }
    }

    public final void initViewsAndAds() {

        // Falls back to "0" when nothing is stored, so the full_Native path is the default.
        mediationType = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");

        staticAdLayout = findViewById(R.id.rl_static_ad);
        headerImage = findViewById(R.id.img_header);
        adContainer = findViewById(R.id.hscrollContainer2);
        ImageView appIcon = findViewById(R.id.ad_static_app_icon);
        ImageView appMedia = findViewById(R.id.ad_static_media);
        TextView appName = findViewById(R.id.ad_static_headline);
        TextView appDisc = findViewById(R.id.ad_static_body);
        LinearLayout staticAdInner = findViewById(R.id.ll_static_ad_inner);

        // The title and body come from stored values, with the app's string resources used when
        // none are saved.
        appName.setText(
                SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE,
                        getString(R.string.ad_static_name)));
        appDisc.setText(
                SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY,
                        getString(R.string.ad_static_disc)));
        // The stored file name is appended to a fixed base address; if no name is stored, Glide is
        // asked to load the base address alone.
        Glide.with(Calling_Activity.this)
                .load("https://api2.adserver.example/our_ads_images/"
                        + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, ""))
                .into(appIcon);
        Glide.with(Calling_Activity.this)
                .load("https://api2.adserver.example/our_ads_images/"
                        + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, ""))
                .into(appMedia);


        // When the stored click target is empty, the inner promo block is hidden, because the
        // click handler below would have nothing to open.
        if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals(""))
            staticAdInner.setVisibility(View.GONE);

        findViewById(R.id.rl_static_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the stored target with ACTION_VIEW; if no app can handle it, the
                    // exception is caught and logged, and the tap has no visible effect.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        if (mediationType.equals("0")) {
            full_Native = new Custom_Admob_Native_Ad();
            // A null cache result means no preloaded ad is available, so a fresh network load is
            // started; otherwise the cached ad is shown right away.
            if (Splash_Screen.full_Native.CheckAdCache() == null) {
                Splash_Screen.full_Native.loadNativeAd(Calling_Activity.this, adContainer, "11");
                Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The native ad replaces the fallback, so the header and static promo are
                        // hidden only after an ad has actually loaded.
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdOpened() {
                        // Opening the current ad immediately queues a replacement in the same
                        // container through reloadNativeAd.
                        reloadNativeAd(Calling_Activity.this);
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }
                });
            } else {
                // The cached branch installs the same listener behaviour as the fresh-load branch,
                // so the fallback hides the same way on either path.
                Splash_Screen.full_Native.loadNativeAdFromCache(Calling_Activity.this, adContainer, "11");
                Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdOpened() {
                        reloadNativeAd(Calling_Activity.this);
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }
                });
            }
        } else {
            // This branch mirrors the one above, using the other helper and "21" as the key passed
            // to every load call.
            if (Splash_Screen.full_Native_FB.CheckAdCache() == null) {
                Splash_Screen.full_Native_FB.loadNativeAd(Calling_Activity.this, adContainer, "21");
                Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdOpened() {
                        reloadNativeAd(Calling_Activity.this);
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }
                });
            } else {
                Splash_Screen.full_Native_FB.loadNativeAdCache(Calling_Activity.this, adContainer, "21");
                Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdFailedToLoad() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdOpened() {
                        reloadNativeAd(Calling_Activity.this);
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }
                });
            }
        }

        bannerContainer = findViewById(R.id.mBannerAd);
        // The banner type picks between the standard banner calls and the Adaptive_ calls; each
        // first tries its own cache and loads fresh only when the cache is null.
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(Calling_Activity.this, bannerContainer);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(Calling_Activity.this, bannerContainer);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(Calling_Activity.this, bannerContainer);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(Calling_Activity.this, bannerContainer);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Example with stored count 1 and total 3: the first press stores 2 and finishes, the
        // second stores 3 and finishes, and the third matches the total, resets the count to 1 and
        // tries an ad instead of finishing.
        backCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);
        // Check if the back count is 0
        if (backCount == 0) {
            // A stored count of 0 always closes the screen and never changes the counter, so ads
            // on back are off for as long as it stays 0.
            finish();
        } else {
            // Check if the back count has reached the total count
            if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) ==
                    SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
                backCount = 1;

                // The counter is reset before the ad is shown, so the next cycle starts counting
                // from 1 whatever the ad does.
                SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);

                // Ads are tried in priority order: the full-screen manager, then the app-open
                // manager, then the fallback dialog. This branch never calls finish() itself.
                if (fullAd.isLoaded()) {
                    fullAd.show_admob_full_Ad(this, "back");
                } else if (appOpenAdManager.isLoaded()) {
                    appOpenAdManager.show_admob_full_Ad(this, "back");
                } else {
                    // These static flags from other ad classes report whether any other
                    // full-screen ad is loaded; the dialog below is shown only when every flag is
                    // false.
                    boolean isAnyAdLoaded = Custom_Admob_Full_Ad.admob_mInterstitialAd_temp ||
                            Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp ||
                            Custom_Full_Ad.admob_mInterstitialAd_temp ||
                            Custom_Full_Ad_Timer.admob_mInterstitialAd_temp ||
                            Tadpaq_class.istadpaqAdLoad ||
                            CommonFunction.isQurekaAdLoad;
                    if (!isAnyAdLoaded) {
                        // No ads are loaded, perform alternative action
                        new CommonFunction(Calling_Activity.this, "back").Qureka_Lite_dailog();
                    }
                }
            } else {
                // Increment the back count
                backCount++;
                // On presses below the total, the incremented count is saved before finish(), so
                // the next back press, on any screen sharing this counter, sees the new value.
                SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);

                // Close the activity
                finish();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling_);

        // Both ad managers must be in place before initViewsAndAds and the click handlers run,
        // because those handlers call isLoaded on them without a null check.
        fullAd = new MyApplication().getmanagerFullAd();
        appOpenAdManager = MyApplication.appOpenManager;

        initViewsAndAds();

        // The button is made unclickable at once and re-enabled 500 ms later by a task posted to
        // the handler, which blocks double taps from moving the counter twice.
        findViewById(R.id.call_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Enable the button after a delay to prevent rapid clicking
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.call_again).setClickable(true);
                    }
                }, 500);

                // Disable the button to prevent multiple clicks
                findViewById(R.id.call_again).setClickable(false);

                // Retrieve the call count from SharedPreferences
                callCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);

                // Check if the call count has reached the Ad count
                if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) ==
                        SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                    // With the defaults (COUNT 1, AD_COUNT 2), the first tap stores 2 and opens
                    // the next screen, and the next tap matches, resets COUNT to 1 and tries an
                    // ad.
                    callCount = 1;
                    SharePrefUtils.putInt(Constant_ad.COUNT, callCount);

                    // Show an ad if available, or perform an alternative action
                    if (fullAd.isLoaded()) {
                        // The "randdom_activity" tag is passed unchanged to every ad path here,
                        // just as "back" is in onBackPressed.
                        fullAd.show_admob_full_Ad(Calling_Activity.this, "randdom_activity");
                    } else if (appOpenAdManager.isLoaded()) {
                        appOpenAdManager.show_admob_full_Ad(Calling_Activity.this, "randdom_activity");
                    } else {

                        boolean isAnyAdLoaded = Custom_Admob_Full_Ad.admob_mInterstitialAd_temp ||
                                Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp ||
                                Custom_Full_Ad.admob_mInterstitialAd_temp ||
                                Custom_Full_Ad_Timer.admob_mInterstitialAd_temp ||
                                Tadpaq_class.istadpaqAdLoad ||
                                CommonFunction.isQurekaAdLoad;

                        if (!isAnyAdLoaded) {
                            // No ads are loaded, perform alternative action
                            new CommonFunction(Calling_Activity.this,
                                    "randdom_activity").Qureka_Lite_dailog();
                        }
                    }
                } else {
                    // Increment the call count and open the next random call
                    callCount++;
                    SharePrefUtils.putInt(Constant_ad.COUNT, callCount);
                    // The next screen gets "from" set to "random", and finish() takes this screen
                    // off the back stack, so returning does not land here.
                    Intent intent = new Intent(Calling_Activity.this, DownloadPlayActivity.class);
                    intent.putExtra("from", "random");
                    startActivity(intent);
                    finish();
                }
            }
        });
        // Cancel uses exactly the same counter and ad logic as the system back button.
        findViewById(R.id.call_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onPause() {
        // The stored resume flag is "0" while paused and set back to "1" in onResume.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // initViewsAndAds already loads the banner, so the banner block below repeats that step on
        // every resume.
        initViewsAndAds();
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(Calling_Activity.this, bannerContainer);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(Calling_Activity.this, bannerContainer);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(Calling_Activity.this, bannerContainer);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(Calling_Activity.this, bannerContainer);

            }
        }
    }

}
