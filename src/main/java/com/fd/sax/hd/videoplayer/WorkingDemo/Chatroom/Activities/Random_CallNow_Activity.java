/*
 * Shows a screen with a call-now button and several ad slots, choosing between two native ad
 * providers and two banner kinds from shared preferences. initViewsAndAds binds the views, fills a
 * static house ad that stays visible until a native ad loads, and requests native and banner ads;
 * it runs from both onCreate and onResume. The call-now button and the back key each advance a
 * counter stored through SharePrefUtils. When that counter reaches its configured total it is
 * reset to 1, and an interstitial, an app-open ad or a fallback dialog is offered instead of the
 * normal navigation. Native ad listeners call the static loadNativeAdForMediation to request a
 * fresh ad once an ad is opened.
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
import android.widget.Toast;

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
import com.fd.sax.hd.videoplayer.exit.Utility;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;


public class Random_CallNow_Activity extends AppCompatActivity {
    /**
     * A stored back count equal to this value makes every back press finish at once, skipping all
     * counting and ad logic.
     */
    public static final int DEFAULT_VALUE = 0;
    public ImageView headerImage;
    public LinearLayout adContainer;
    public LinearLayout bannerAdContainer;
    public RelativeLayout staticAdLayout;
    /**
     * In-memory copies of the COUNT and AD_BACK_COUNT preference values; each handler re-reads the
     * preference before using them, so the stored value is what counts.
     */
    public int callCount, backCount;
    public String mediationType;
    public Custom_Admob_Native_Ad full_Native;
    public Custom_Fb_Native_Ad full_Native_FB;
    public Custom_Full_Ad fullAd;
    public AppOpenManager appOpenManager;

    /**
     * Requests a new native ad into the given activity's container from the provider chosen by
     * activity.mediationType, so initViewsAndAds must already have set mediationType and the
     * views. The listeners it registers only hide the header and static ad on load, and their
     * onAdOpened is empty, so this call does not trigger another reload.
     */
    public static void loadNativeAdForMediation(Random_CallNow_Activity activity) {
        // Only the exact string "0" selects the Custom_Admob_Native_Ad path; any other stored
        // value falls to the Custom_Fb_Native_Ad path.
        if (activity.mediationType.equals("0")) {
            Splash_Screen.full_Native.loadNativeAd(activity, activity.adContainer, "11");
            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdFailedToLoad() {
                }

                @Override
                public void onAdLoaded() {
                    activity.headerImage.setVisibility(View.GONE);
                    activity.staticAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {

                }
            });
        } else {
            Splash_Screen.full_Native_FB.loadNativeAd(activity, activity.adContainer, "21");
            Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdLoaded() {
                    activity.headerImage.setVisibility(View.GONE);
                    activity.staticAdLayout.setVisibility(View.GONE);

                }

                @Override
                public void onAdOpened() {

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

    public final void initViewsAndAds() {
        // The default "0" means the Custom_Admob_Native_Ad path is used when the preference has
        // never been written.
        mediationType = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");
        staticAdLayout = findViewById(R.id.rl_static_ad);

        /*initialize views ids*/
        headerImage = findViewById(R.id.img_header);
        adContainer = findViewById(R.id.hscrollContainer2);

        ImageView adAppIcon = findViewById(R.id.ad_static_app_icon);
        ImageView adMedia = findViewById(R.id.ad_static_media);
        TextView adHeadLine = findViewById(R.id.ad_static_headline);
        TextView adBody = findViewById(R.id.ad_static_body);
        LinearLayout adBottomLayout = findViewById(R.id.ll_static_ad_inner);
        // Headline and body fall back to bundled string resources when the preferences hold no
        // value.
        adHeadLine.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));
        adBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));


        // Both images are loaded by Glide from a fixed base path plus a file name stored in
        // preferences, and that file name defaults to empty.
        Glide.with(this).load("https://api2.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(adAppIcon);
        Glide.with(this).load("https://api2.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(adMedia);

        // An empty stored ad path hides the bottom part of the static ad. A missing preference
        // yields AD_STATIC_URL instead, so only an explicitly stored empty value hides it.
        if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
            adBottomLayout.setVisibility(View.GONE);
        }
        // Tapping the static ad opens the stored path with ACTION_VIEW. If no installed app can
        // handle it, the ActivityNotFoundException is caught and only logged, so the tap has no
        // visible effect.
        findViewById(R.id.rl_static_ad).setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });


        // Picks the provider first, then checks for a cached ad: a null CheckAdCache result starts
        // a fresh load, otherwise the cached ad is shown. All four branches register listeners of
        // the same shape.
        if (mediationType.equals("0")) {
            if (Splash_Screen.full_Native.CheckAdCache() == null) {
                Splash_Screen.full_Native.loadNativeAd(this, adContainer, "11");
                Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdFailedToLoad() {
                    }

                    @Override
                    public void onAdLoaded() {
                        // The header and static ad are hidden only in onAdLoaded, so the static
                        // house ad stays as the visible fallback. onAdFailedToLoad changes
                        // nothing, so after a failure the static ad remains.
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdOpened() {
                        // Opening the ad calls loadNativeAdForMediation, which loads a replacement
                        // ad into the same container. It registers a listener with an empty
                        // onAdOpened, so the reload does not repeat.
                        loadNativeAdForMediation(Random_CallNow_Activity.this);
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
            } else {
                Splash_Screen.full_Native.loadNativeAdFromCache(this, adContainer, "11");
                Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdFailedToLoad() {
                    }

                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdOpened() {
                        loadNativeAdForMediation(Random_CallNow_Activity.this);
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
            }
        } else {
            if (Splash_Screen.full_Native_FB.CheckAdCache() == null) {
                Splash_Screen.full_Native_FB.loadNativeAd(this, adContainer, "21");
                Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdOpened() {
                        loadNativeAdForMediation(Random_CallNow_Activity.this);
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });
            } else {
                Splash_Screen.full_Native_FB.loadNativeAdCache(this, adContainer, "21");
                Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdOpened() {
                        loadNativeAdForMediation(Random_CallNow_Activity.this);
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

        /*banner ad*/
        bannerAdContainer = findViewById(R.id.mBannerAd);
        // Banner type "0", which is also the default, uses the standard banner calls; any other
        // value uses the adaptive variants. In both cases a cached banner is reused when present,
        // otherwise a reload into bannerAdContainer is started.
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null)
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(this, bannerAdContainer);
            else
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(this, bannerAdContainer);
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null)
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(this, bannerAdContainer);
            else
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(this, bannerAdContainer);
        }

    }

    @Override
    public void onBackPressed() {

        // The default of 1 applies when the preference was never written. Example with
        // AD_BACK_TOTAL_COUNT 3: a stored 1 becomes 2 and the screen finishes, a stored 2 becomes
        // 3 and it finishes, and at 3 the count resets to 1 and an ad is offered.
        backCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);

        if (backCount == DEFAULT_VALUE) {
            finish();
        } else if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
            // On reaching the total, the counter is reset and saved before any ad is tried, and
            // this branch does not call finish itself.
            backCount = 1;
            SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);

            // Fallback order is the loaded full ad, then the loaded app-open ad, then the
            // CommonFunction dialog.
            if (fullAd.isLoaded()) {
                fullAd.show_admob_full_Ad(this, "back");
            } else {
                if (appOpenManager.isLoaded()) {
                    appOpenManager.show_admob_full_Ad(this, "back");
                } else {
                    // The dialog is created only when every one of these static flags is false; if
                    // any flag is set, the press does nothing more here.
                    if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp || Custom_Full_Ad.admob_mInterstitialAd_temp || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad || CommonFunction.isQurekaAdLoad) {
                    } else {
                        new CommonFunction(this, "back").Qureka_Lite_dailog();
                    }
                }
            }
        } else {
            // Below the total, the count is incremented and saved, then the screen closes
            // normally.
            backCount++;
            SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first because initViewsAndAds looks up every view with
        // findViewById.
        setContentView(R.layout.activity_call_now_);
        fullAd = new MyApplication().getmanagerFullAd();
        appOpenManager = MyApplication.appOpenManager;
        // initViewsAndAds runs here and again in onResume, which follows onCreate, so on first
        // display the views are bound and ads are requested twice.
        initViewsAndAds();
        findViewById(R.id.img_callnow).setOnClickListener(v -> {
            if (Utility.isConnectivityAvailable(Random_CallNow_Activity.this)) {
                // The button is disabled immediately and re-enabled 500 ms later, which absorbs
                // rapid double taps. The Runnable is posted before the disable, but both run on
                // the main thread, so the re-enable cannot happen first.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                findViewById(R.id.img_callnow).setClickable(true);
                            }
                        },
                        500);
                findViewById(R.id.img_callnow).setClickable(false);
                callCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);

                // With the defaults (COUNT 1, AD_COUNT 2), the first tap stores 2 and opens
                // DownloadPlayActivity. A tap on a later visit finds 2 equal to 2, resets the
                // count to 1 and offers an ad instead of navigating.
                if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                    callCount = 1;
                    SharePrefUtils.putInt(Constant_ad.COUNT, callCount);

                    if (fullAd.isLoaded()) {
                        fullAd.show_admob_full_Ad(Random_CallNow_Activity.this, "randdom_activity");
                    } else {
                        if (appOpenManager.isLoaded()) {
                            appOpenManager.show_admob_full_Ad(Random_CallNow_Activity.this, "randdom_activity");
                        } else {
                            // As with the back key, the dialog is offered only when all six flags
                            // are false.
                            if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp || Custom_Full_Ad.admob_mInterstitialAd_temp || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad || CommonFunction.isQurekaAdLoad) {
                            } else {
                                new CommonFunction(Random_CallNow_Activity.this, "randdom_activity").Qureka_Lite_dailog();
                            }
                        }
                    }
                } else {
                    callCount++;
                    SharePrefUtils.putInt(Constant_ad.COUNT, callCount);
                    // Calling finish after startActivity removes this screen from the back stack,
                    // so going back from DownloadPlayActivity does not return here.
                    Intent mIntent = new Intent(Random_CallNow_Activity.this, DownloadPlayActivity.class);
                    mIntent.putExtra("from", "random");
                    startActivity(mIntent);
                    finish();
                }
            } else {
                // Without connectivity, only a toast is shown and no counter changes.
                Toast.makeText(Random_CallNow_Activity.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public void onPause() {
        // AD_CHECK_RESUME is written as "0" before pausing and as "1" after resuming, so the
        // preference records whether this screen is in the foreground.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding again on resume re-reads the mediation and static-ad preferences, so values
        // saved while the screen was away take effect.
        initViewsAndAds();
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");
        // Uses the same banner selection as in initViewsAndAds, run again after the resume flag is
        // set to "1".
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null)
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(this, bannerAdContainer);
            else
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(this, bannerAdContainer);
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null)
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(this, bannerAdContainer);
            else
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(this, bannerAdContainer);
        }
    }
}
