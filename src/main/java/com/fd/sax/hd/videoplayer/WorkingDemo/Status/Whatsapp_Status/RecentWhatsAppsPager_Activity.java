/*
 * Shows recent WhatsApp status images and videos in a two-page ViewPager with a tab strip, a
 * button that opens the downloaded-status screen, and several ad areas. Page selections and back
 * presses each move a counter stored in SharePrefUtils; when a counter reaches its stored
 * threshold it resets to 1 and a full-screen ad is tried, first from fullAd and then from
 * tadpaqAd. The native ad area starts with a static ad built from stored values, and the loaded
 * native ad's listener hides it. onCreate must assign fullAd and tadpaqAd before the page listener
 * or onBackPressed can run, and setupAdViews must run before loadNativeAdWithListener because that
 * method reads nativeAdContainer and staticAdLayout.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.WhatsApp_Downloaded.Downloaded_WhatsAppStatus;
import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import java.util.ArrayList;
import java.util.List;

public class RecentWhatsAppsPager_Activity extends AppCompatActivity implements Animation.AnimationListener {

    /**
     * Fallback static ad; each native-ad listener in this class sets it to GONE in onAdLoaded.
     */
    public RelativeLayout staticAdLayout;
    /**
     * Target container for native ads; the static loadNativeAdWithListener reads it from the
     * activity, so setupAdViews must have assigned it first.
     */
    public LinearLayout nativeAdContainer;
    public ViewPager viewPager;
    public RecentImages recentImages;
    public RecentVideos recentVideos;
    public NavigationTabStrip tabStrip;
    public Button myDownloadsButton;
    public ImageView goBackView;
    public LinearLayout bannerAdContainer;

    /**
     * Text comes from SharePrefUtils with string resources as defaults, and the two images are
     * loaded by Glide from a stored file name appended to a fixed base address. When the stored
     * path is empty only the inner content is hidden; the outer layout stays visible and
     * clickable.
     */
    public final void setupAdViews() {

        nativeAdContainer = findViewById(R.id.hscrollContainer2);
        staticAdLayout = findViewById(R.id.rl_static_ad);

        final ImageView ad_static_app_icon = findViewById(R.id.ad_static_app_icon);
        final ImageView ad_static_media = findViewById(R.id.ad_static_media);
        final TextView ad_static_headline = findViewById(R.id.ad_static_headline);
        final TextView ad_static_body = findViewById(R.id.ad_static_body);

        final LinearLayout ll_static_ad_inner = findViewById(R.id.ll_static_ad_inner);

        ad_static_headline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));
        ad_static_body.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));
        Glide.with(RecentWhatsAppsPager_Activity.this).load("https://ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(ad_static_app_icon);
        Glide.with(RecentWhatsAppsPager_Activity.this).load("https://ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(ad_static_media);

        if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
            ll_static_ad_inner.setVisibility(View.GONE);
        }
        findViewById(R.id.rl_static_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored path, or the AD_STATIC_URL default, is opened as an ACTION_VIEW Uri;
                // with no app to handle it, ActivityNotFoundException is caught and only logged.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL)));
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // A null cache result means a fresh load; otherwise the cached ad is used. Both branches
        // register the same listener: loading hides the static ad, and opening the ad starts a
        // fresh load through loadNativeAdWithListener.
        if (Splash_Screen.full_Native.CheckAdCache() == null) {
            Splash_Screen.full_Native.loadNativeAd(RecentWhatsAppsPager_Activity.this, nativeAdContainer, "16");
            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    staticAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                    loadNativeAdWithListener(RecentWhatsAppsPager_Activity.this);
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdLeftApplication() {

                }
            });
        } else {
            Splash_Screen.full_Native.loadNativeAdFromCache(RecentWhatsAppsPager_Activity.this, nativeAdContainer, "16");
            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    staticAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                    loadNativeAdWithListener(RecentWhatsAppsPager_Activity.this);
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdLeftApplication() {

                }
            });
        }

    }

    /**
     * Both are assigned in onCreate and used by the page listener and onBackPressed; before
     * onCreate they are null.
     */
    public Custom_Full_Ad fullAd;
    public Tadpaq_class tadpaqAd;

    /**
     * Working copies of the counters; the SharePrefUtils keys COUNT and AD_BACK_COUNT hold the
     * real values between calls and launches.
     */
    public int pageCount = 0;
    public int backCount = 0;

    @Override
    public void onBackPressed() {

        // A stored 0 skips counting and just finishes. Otherwise the count is raised until it
        // reaches AD_BACK_TOTAL_COUNT. Example with a total of 3 starting from 1: the first press
        // stores 2 and finishes, the second stores 3 and finishes, and the third sees 3 >= 3,
        // stores 1 and goes to the ad branch.
        backCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);
        if (backCount != 0) {
            if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) >= SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
                backCount = 1;
                SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
                // Here the ad or dialog closes the activity, or it finishes when neither can show.
                // The fallback dialog opens only when fullAd and tadpaqAd both report not loaded
                // and none of the static ad flags are set.
                if (fullAd.isLoaded()) {
                    fullAd.show_admob_full_Ad(this, "back");
                } else if (tadpaqAd.isLoaded()) {
                    tadpaqAd.show_admob_full_Ad(this, "back");
                } else {
                    if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp && !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp && !Custom_Full_Ad.admob_mInterstitialAd_temp && !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp && !Tadpaq_class.istadpaqAdLoad && !CommonFunction.isQurekaAdLoad) {
                        new CommonFunction(RecentWhatsAppsPager_Activity.this, "back").Qureka_Lite_dailog();
                    } else {
                        finish();
                    }

                }
            } else {
                // Below the threshold the press is only counted and the screen closes without any
                // ad.
                backCount++;
                SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Static so it can be called from listeners that hold only the activity. This listener's
     * onAdOpened is empty, so opening the replacement ad does not start yet another load.
     */
    public static void loadNativeAdWithListener(RecentWhatsAppsPager_Activity activity) {
        Splash_Screen.full_Native.loadNativeAd(activity, activity.nativeAdContainer, "16");
        Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {
                activity.staticAdLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }

    /**
     * setContentView must come before setupAdViews and the findViewById calls, and the ad managers
     * are fetched before the page listener that uses them is attached.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_saver_);

        fullAd = new MyApplication().getmanagerFullAd();

        tadpaqAd = new MyApplication(RecentWhatsAppsPager_Activity.this).getmanagerTadpaq_class();
        tadpaqAd.isLoaded();

        this.viewPager = findViewById(R.id.viewpager);

        this.tabStrip = findViewById(R.id.tabs);

        this.myDownloadsButton = findViewById(R.id.btn_myDownloads);

        setupAdViews();


        this.recentImages = new RecentImages();

        this.recentVideos = new RecentVideos();

        // Same scheme as the back counter, using COUNT and AD_COUNT, with defaults of 1 and 2.
        // Example with the defaults: the first selection sees 1 < 2 and stores 2; the second sees
        // 2 >= 2, stores 1 and tries an ad. When neither ad is loaded, nothing is shown, but the
        // count is still reset.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageSelected(int position) {

                pageCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);
                if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) >= SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                    pageCount = 1;
                    SharePrefUtils.putInt(Constant_ad.COUNT, pageCount);

                    if (fullAd.isLoaded()) {
                        fullAd.show_admob_full_Ad(RecentWhatsAppsPager_Activity.this, "");
                    } else if (tadpaqAd.isLoaded()) {
                        tadpaqAd.show_admob_full_Ad(RecentWhatsAppsPager_Activity.this, "");
                    }

                } else {
                    pageCount++;
                    SharePrefUtils.putInt(Constant_ad.COUNT, pageCount);
                }
            }
        });

        Toolbar toolbar = findViewById(R.id.tool_bar);

        this.goBackView = findViewById(R.id.goback);
        // Routes through onBackPressed, so the toolbar arrow moves the same back counter and can
        // show the same ads as the system back key.
        this.goBackView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        bannerAdContainer = findViewById(R.id.bannerAd);

        // A stored "0" (also the default) selects the standard banner and any other value the
        // adaptive one; each prefers a cached ad and otherwise reloads into bannerAdContainer.
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(RecentWhatsAppsPager_Activity.this, bannerAdContainer);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(RecentWhatsAppsPager_Activity.this, bannerAdContainer);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(RecentWhatsAppsPager_Activity.this, bannerAdContainer);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(RecentWhatsAppsPager_Activity.this, bannerAdContainer);
            }
        }
        // The add order fixes the page indexes: 0 is images and 1 is videos. Titles must be added
        // in step with fragments, because getPageTitle indexes titles by the same position.
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        fragmentTabAdapter.fragments.add(recentImages);
        fragmentTabAdapter.titles.add("IMAGES");
        fragmentTabAdapter.fragments.add(recentVideos);
        fragmentTabAdapter.titles.add("VIDEOS");
        this.viewPager.setAdapter(fragmentTabAdapter);
        this.tabStrip.setViewPager(this.viewPager);
        // Opens Downloaded_WhatsAppStatus on top of this screen; this activity is not finished.
        this.myDownloadsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RecentWhatsAppsPager_Activity.this.startActivity(new Intent(RecentWhatsAppsPager_Activity.this, Downloaded_WhatsAppStatus.class));
            }
        });
    }

    public void onPause() {

        // Stores "0" under AD_CHECK_RESUME before the superclass pause; onResume stores "1", so
        // the key tells whether this screen is in the foreground.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    /**
     * Runs after onCreate and on every return to the foreground, so the static ad, native ad and
     * banner are set up again each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");

        setupAdViews();

        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(RecentWhatsAppsPager_Activity.this, bannerAdContainer);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(RecentWhatsAppsPager_Activity.this, bannerAdContainer);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(RecentWhatsAppsPager_Activity.this, bannerAdContainer);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(RecentWhatsAppsPager_Activity.this, bannerAdContainer);
            }
        }
    }

    /**
     * The three animation callbacks are empty; they exist only to satisfy
     * Animation.AnimationListener.
     */
    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Inner pager adapter backed by two parallel lists that the activity fills before calling
     * setAdapter; FragmentPagerAdapter calls getItem only when it has no fragment stored for a
     * position.
     */
    public class FragmentTabAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments;

        public final List<String> titles;

        /**
         * The page count follows fragments alone; if titles had fewer entries, getPageTitle would
         * throw IndexOutOfBoundsException for the missing positions.
         */
        public int getCount() {
            return this.fragments.size();
        }

        public FragmentTabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragments = new ArrayList<>();
            this.titles = new ArrayList<>();
        }

        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }
}
