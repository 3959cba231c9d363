/*
 * Shows a static promo card, a native ad and a banner ad, then runs a five-step countdown that
 * either tries a full-screen ad or opens DownloadPlayActivity. initViews fills the views from
 * values stored through SharePrefUtils and picks the native ad holder by the stored mediation
 * type. onCreate calls initViews, gets the full-screen ad holders and starts the countdown;
 * onResume runs initViews and the countdown again. Two counters stored in preferences, one for
 * back presses and one for finished countdowns, cycle so that a full-screen ad is tried only when
 * a counter reaches its stored total. The native ad holders are static fields of Splash_Screen, so
 * every screen using them shares their state.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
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
import com.fd.sax.hd.videoplayer.Utils.CountDownAnimation;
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

import unnamed.MediationAdListener;
import unnamed.FbAdListener;

public class Live_CallNow_Activity extends AppCompatActivity {
    public LinearLayout adContainer;
    public ImageView headerImage;
    public TextView countText;
    public RelativeLayout staticAdLayout;
    public CountDownAnimation countDownAnimation;
    /**
     * "0" selects Splash_Screen.full_Native and its listener; any other value selects
     * full_Native_FB. It is set in initViews and read later by loadNativeAd, so initViews must run
     * before any ad callback reaches loadNativeAd.
     */
    public String mediationType;
    public Custom_Admob_Native_Ad full_Native;
    public Custom_Fb_Native_Ad full_Native_FB;

    /**
     * Working copies only: the persisted values in SharePrefUtils are the source of truth and are
     * re-read before each use.
     */
    public int backCount;
    public int tapCount;

    public LinearLayout bannerAdContainer;
    public Custom_Full_Ad fullAd;
    public AppOpenManager appOpenManager;

    /**
     * Binds every view and starts the static card, native ad and banner loads. It runs from
     * onCreate and again from onResume, so it must stay safe to repeat on an already-built layout.
     */
    public final void initViews() {

        // A missing value defaults to "0", which takes the first native ad path below.
        mediationType = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");
        staticAdLayout = findViewById(R.id.rl_static_ad);
        headerImage = findViewById(R.id.img_header);
        adContainer = findViewById(R.id.hscrollContainer2);
        ImageView adStaticAppIcon = findViewById(R.id.ad_static_app_icon);
        ImageView adStaticMedia = findViewById(R.id.ad_static_media);
        TextView adStaticHeadline = findViewById(R.id.ad_static_headline);
        TextView adStaticBody = findViewById(R.id.ad_static_body);
        LinearLayout ll_staticInnerAd = findViewById(R.id.ll_static_ad_inner);

        // Static ad
        adStaticHeadline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));
        adStaticBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));
        // Stored image file names are appended to a fixed base address, and Glide loads each image
        // into the card asynchronously.
        Glide.with(this)
                .load("https://api2.ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, ""))
                .into(adStaticAppIcon);
        Glide.with(this)
                .load("https://api2.ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, ""))
                .into(adStaticMedia);


        // When the stored click target is empty, only the inner card is hidden. The outer layout
        // keeps its click listener. If nothing is stored at all, Constant_ad.AD_STATIC_URL is
        // used, so the card stays visible.
        if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
            ll_staticInnerAd.setVisibility(View.GONE);
        }

        findViewById(R.id.rl_static_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is read again at click time, so a value changed after initViews is
                // still used. If no installed app can view the URI, the exception is only logged
                // and the screen stays open.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });

        if (mediationType.equals("0")) {
            full_Native = new Custom_Admob_Native_Ad();
            // With no cached ad, a fresh load starts in adContainer. Otherwise the cached ad is
            // rendered. The listener is attached right after either call, so it must be in place
            // before the holder reports back.
            if (Splash_Screen.full_Native.CheckAdCache() == null) {

                Splash_Screen.full_Native.loadNativeAd(this, adContainer, "11");
                Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAdOpened() {
                        // Opening the ad triggers loadNativeAd, which starts a fresh uncached load
                        // and swaps in MediationAdListener in place of this anonymous listener.
                        loadNativeAd(Live_CallNow_Activity.this);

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

                Splash_Screen.full_Native.loadNativeAdFromCache(this, adContainer, "11");
                Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdOpened() {
                        loadNativeAd(Live_CallNow_Activity.this);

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
        } else {
            // Same cache-or-load logic as the branch above, using full_Native_FB and load tag "21"
            // in place of "11".
            if (Splash_Screen.full_Native_FB.CheckAdCache()==null) {
                Splash_Screen.full_Native_FB.loadNativeAd(this, adContainer, "21");
                Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdOpened() {
                        loadNativeAd(Live_CallNow_Activity.this);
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
                Splash_Screen.full_Native_FB.loadNativeAdCache(this, adContainer, "21");
                Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                    @Override
                    public void onAdLoaded() {
                        headerImage.setVisibility(View.GONE);
                        staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdOpened() {
                        loadNativeAd(Live_CallNow_Activity.this);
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

        bannerAdContainer = findViewById(R.id.mBannerAd);

        // Banner ad
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(this, bannerAdContainer);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(this, bannerAdContainer);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(this, bannerAdContainer);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(this, bannerAdContainer);
            }
        }


    }

    /**
     * A stored counter makes only some back presses show a full-screen ad. Example with total 3
     * and count 1: the first press sets count 2 and finishes, the second sets 3 and finishes, and
     * the third matches the total, resets to 1 and tries an ad. A stored count of 0 always
     * finishes at once and leaves the counter unchanged.
     */
    @Override
    public void onBackPressed() {


        backCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);
        // The countdown is stopped first so its end callback cannot open another screen after
        // leaving.
        countDownAnimation.cancel();

        if (backCount == 0) {
            finish();
        } else {
            if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
                backCount = 1;
                SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
                // Full ad call
                if (fullAd.isLoaded()) {

                    fullAd.show_admob_full_Ad(this, "back");
                } else {
                    if (appOpenManager.isLoaded()) {

                        appOpenManager.show_admob_full_Ad(this, "back");
                    } else {
                        new CommonFunction(Live_CallNow_Activity.this, "back").Qureka_Lite_dailog();

                    }
                }
            } else {
                backCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);
                backCount++;
                SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
                finish();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live__call_now_);
        initViews();

        // fullAd comes from an instance method of MyApplication, while appOpenManager is read from
        // a static field. Both must be set before the countdown ends or back is pressed.
        fullAd = new MyApplication().getmanagerFullAd();

        appOpenManager = MyApplication.appOpenManager;

        countText = findViewById(R.id.tv_count);
        // Counts down from 5 in tv_count. The scale animation shrinks each number from full size
        // to zero around its centre.
        countDownAnimation = new CountDownAnimation(countText, 5);
        countDownAnimation.start();
        Animation shrink = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        countDownAnimation.setAnimation(shrink);
        countDownAnimation.setCountDownListener(new CountDownAnimation.CountDownListener() {
            @Override
            public void onCountDownEnd(CountDownAnimation animation) {

                Log.e("getTIMEWR", "Animation Finish");

                // Connectivity is checked only when the countdown ends, not while it runs.
                if (Utility.isConnectivityAvailable(Live_CallNow_Activity.this)) {

                    countDownAnimation.cancel();
                    // Same cycle as the back counter, with a default total of 2. Example with
                    // stored count 1 and total 2: the first finish sets count 2 and opens
                    // DownloadPlayActivity. The next finish matches, resets to 1 and tries an ad
                    // instead of navigating.
                    tapCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);
                    if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                        tapCount = 1;
                        SharePrefUtils.putInt(Constant_ad.COUNT, tapCount);

                        // Full ad call
                        if (fullAd.isLoaded()) {

                            fullAd.show_admob_full_Ad(Live_CallNow_Activity.this, "live_call_activity");
                        } else {
                            if (appOpenManager.isLoaded()) {

                                appOpenManager.show_admob_full_Ad(Live_CallNow_Activity.this, "live_call_activity");
                            } else {
                                // The dialog opens only when every listed static flag is false.
                                if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp && !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                                        && !Custom_Full_Ad.admob_mInterstitialAd_temp && !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp
                                        && !Tadpaq_class.istadpaqAdLoad && !CommonFunction.isQurekaAdLoad) {
                                    new CommonFunction(Live_CallNow_Activity.this, "live_call_activity").Qureka_Lite_dailog();
                                }
                            }
                        }


                    } else {
                        tapCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);
                        tapCount++;
                        SharePrefUtils.putInt(Constant_ad.COUNT, tapCount);

                        Intent intent = new Intent(Live_CallNow_Activity.this, DownloadPlayActivity.class);
                        // The "from" extra tells DownloadPlayActivity it was opened from this
                        // screen. The activity is not finished, so it stays on the back stack.
                        intent.putExtra("from", "live");
                        startActivity(intent);

                    }

                } else {
                    countDownAnimation.cancel();
                    Toast.makeText(Live_CallNow_Activity.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
                    // Without a connection, the screen leaves through onBackPressed, so the back
                    // counter applies and may show an ad instead of finishing at once.
                    onBackPressed();

                }

            }
        });

    }


    @Override
    public void onPause() {

        // Stores "0" while paused and "1" after resume (below), so other code can tell whether
        // this screen is in front.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        super.onPause();

    }

    @Override
    public void onResume() {


        super.onResume();
        // Each resume reloads the views and ads and restarts the countdown. Returning from
        // DownloadPlayActivity therefore counts down again and advances the tap counter again.
        initViews();
        countDownAnimation.start();
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");
        // Banner ad
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(this, bannerAdContainer);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(this, bannerAdContainer);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(this, bannerAdContainer);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(this, bannerAdContainer);
            }
        }

    }


    /**
     * Static, so ad listeners can call it with the activity passed in. It always forces an
     * uncached load into adContainer and attaches a named listener for the current mediation type.
     * It needs mediationType and adContainer already set by initViews.
     */
    public static void loadNativeAd(Live_CallNow_Activity activity) {

        if (activity.mediationType.equals("0")) {
            Splash_Screen.full_Native.loadNativeAd(activity, activity.adContainer, "11");
            Splash_Screen.full_Native.setMyNativeAdListener(new MediationAdListener(activity));
        } else {
            Splash_Screen.full_Native_FB.loadNativeAd(activity, activity.adContainer, "21");
            Splash_Screen.full_Native_FB.setMyNativeAdListener(new FbAdListener(activity));
        }
    }


}
