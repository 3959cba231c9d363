/*
 * Hosts two fragments in swipeable tabs titled IMAGES and VIDEOS, and surrounds that screen with
 * ad logic driven by values in SharePrefUtils. onCreate loads a banner through the splash screen's
 * shared banner object, calls setupAds to fill a static ad card and load a native ad over it, and
 * binds the pager to FragmentsPagerAdapter and the tab strip. Two counters kept in preferences
 * pace interstitials: one advances on each page change and one on each back press, and each resets
 * to 1 when it reaches its limit and an ad is tried. onResume repeats the banner and native ad
 * setup, and onPause and onResume flip a shared resume flag.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.WhatsApp_Downloaded;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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
import com.gigamole.navigationtabstrip.NavigationTabStrip;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import java.util.ArrayList;
import java.util.List;


public class Downloaded_WhatsAppStatus extends AppCompatActivity
{
    public ArrayList<String> arrImg = new ArrayList<>();
    public ArrayList<String> arrImgName = new ArrayList<>();
    public ArrayList<String> arrImgTime = new ArrayList<>();
    public ViewPager viewPager;
    public NavigationTabStrip tabStrip;
    public Downloaded_CollectionImages imagesFragment;
    public Downloaded_CollectionVideos videosFragment;
    /**
     * Working copy of the COUNT preference; the stored preference, not this field, is what carries
     * the count from one page change to the next.
     */
    public int pageCount;
    public LinearLayout bannerAdContainer,adContainer;
    public RelativeLayout staticAdLayout;
    public Custom_Full_Ad fullAd;
    public Tadpaq_class tadpaqAd;
    /**
     * Working copy of the AD_BACK_COUNT preference, reloaded on every press, so the stored value
     * is what persists.
     */
    public int backCount;

    @Override
    public void onBackPressed() {
        // Read on each press because the counter lives in preferences; a stored 0 makes every
        // press close the screen without counting, so 0 keeps back-press ads off.
        backCount = SharePrefUtils.getInt( Constant_ad.AD_BACK_COUNT,1);
        if (backCount == 0)
        {
            finish();
        }
        else if (SharePrefUtils.getInt( Constant_ad.AD_BACK_COUNT,1)>= SharePrefUtils.getInt( Constant_ad.AD_BACK_TOTAL_COUNT,1))
        {
            // The threshold is reached, so the counter restarts at 1 and ads are tried in order:
            // fullAd, then tadpaqAd, then the dialog; with none of them the screen closes.
            backCount = 1;
            SharePrefUtils.putInt( Constant_ad.AD_BACK_COUNT,backCount);
            // In the ad and dialog branches this method does not call finish itself.
            if (fullAd.isLoaded())
            {
                fullAd.show_admob_full_Ad(Downloaded_WhatsAppStatus.this,"back");
            }
            else if(tadpaqAd.isLoaded()){
                tadpaqAd.show_admob_full_Ad(Downloaded_WhatsAppStatus.this,"back");
            }
            else if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                    && !Custom_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp &&
                    !Tadpaq_class.istadpaqAdLoad &&
                    !CommonFunction.isQurekaAdLoad) {
                // Reached only when all six static flags tested above are false; if any one is
                // true, the press just closes the screen.
                new CommonFunction(this, "back").Qureka_Lite_dailog();
            }
            else
            {
                finish();
            }
        }
        else
        {
            // Below the limit the press counts and closes; with AD_BACK_TOTAL_COUNT at 3, stored
            // counts go 1 to 2 and 2 to 3 with the screen closing each time, and the press that
            // reads 3 resets to 1 and tries an ad.
            backCount +=1;
            SharePrefUtils.putInt( Constant_ad.AD_BACK_COUNT,backCount);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded__whats_app_status);

        // Both managers must be non-null before any back press or page change, since those
        // handlers call isLoaded on them directly.
        fullAd = new MyApplication().getmanagerFullAd();
        tadpaqAd = new MyApplication(Downloaded_WhatsAppStatus.this).getmanagerTadpaq_class();
        tadpaqAd.isLoaded();
        viewPager = findViewById(R.id.viewpager);
        tabStrip = findViewById(R.id.tabs);
        imagesFragment = new Downloaded_CollectionImages();
        videosFragment = new Downloaded_CollectionVideos();

        Toolbar toolbar = findViewById(R.id.tool_bar);
        bannerAdContainer = findViewById(R.id.bannerAd);
        // AD_BANNER_TYPE "0", which is also the default when unset, picks the standard banner and
        // any other value the adaptive one; in each case a cached ad is shown when the cache check
        // returns non-null, otherwise a reload into bannerAdContainer is requested.
        if(SharePrefUtils.getString( Constant_ad.AD_BANNER_TYPE,"0").equals("0"))
        {
            if(Splash_Screen.custom_banner_ad.CheckAdCache()!=null)
            {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(Downloaded_WhatsAppStatus.this,bannerAdContainer);
            }else{
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(Downloaded_WhatsAppStatus.this,bannerAdContainer);
            }
        }else{
            if(Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache()!=null)
            {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(Downloaded_WhatsAppStatus.this,bannerAdContainer);
            }else{
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(Downloaded_WhatsAppStatus.this,bannerAdContainer);
            }
        }
        // setupAds looks up views by id, so it has to run after setContentView.
        setupAds();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With the defaults, COUNT 1 becomes 2 on the first page change with no ad; the
                // next change reads 2, which meets AD_COUNT 2, resets to 1 and shows fullAd, or
                // else tadpaqAd if that one is loaded, so every second selection tries an ad and
                // the counter resets even when neither is loaded.
                pageCount = SharePrefUtils.getInt( Constant_ad.COUNT,1);
                if (SharePrefUtils.getInt( Constant_ad.COUNT,1)>= SharePrefUtils.getInt( Constant_ad.AD_COUNT,2))
                {
                    pageCount = 1;
                    SharePrefUtils.putInt( Constant_ad.COUNT,pageCount);
                    if (fullAd.isLoaded()) {
                        fullAd.show_admob_full_Ad(Downloaded_WhatsAppStatus.this,"");
                    }
                    else if(tadpaqAd.isLoaded()){
                        tadpaqAd.show_admob_full_Ad(Downloaded_WhatsAppStatus.this,"");
                    }
                }
                else
                {
                    pageCount +=1;
                    SharePrefUtils.putInt( Constant_ad.COUNT,pageCount);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The toolbar's back view goes through onBackPressed so it advances the same back counter
        // as the system back key.
        findViewById(R.id.goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The order of addFragments fixes the tab positions, IMAGES at 0 and VIDEOS at 1, and the
        // pager receives its adapter before the tab strip is bound to it.
        FragmentsPagerAdapter fragmentsPagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager());
        fragmentsPagerAdapter.addFragments(imagesFragment, "IMAGES");
        fragmentsPagerAdapter.addFragments(videosFragment, "VIDEOS");
        viewPager.setAdapter(fragmentsPagerAdapter);
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void onPause() {
        // AD_CHECK_RESUME holds "1" only between onResume and onPause, so code reading the
        // preference can tell whether this screen is in the foreground.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME,"0");
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME,"1");
        // onResume also runs right after onCreate, so on a first start the native ad setup and
        // banner load happen a second time; on returning from another activity they refresh the
        // ads.
        setupAds();
        if(SharePrefUtils.getString( Constant_ad.AD_BANNER_TYPE,"0").equals("0"))
        {
            if(Splash_Screen.custom_banner_ad.CheckAdCache()!=null)
            {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(Downloaded_WhatsAppStatus.this,bannerAdContainer);
            }else{
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(Downloaded_WhatsAppStatus.this,bannerAdContainer);
            }
        }else{
            if(Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache()!=null)
            {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(Downloaded_WhatsAppStatus.this,bannerAdContainer);
            }else{
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(Downloaded_WhatsAppStatus.this,bannerAdContainer);
            }
        }
    }

    /**
     * Rebinds the static fallback card and asks the shared native ad object to fill adContainer;
     * each call looks its views up again and sets a fresh native ad listener.
     */
    public final void setupAds() {
        adContainer = findViewById(R.id.hscrollContainer2);
        staticAdLayout = findViewById(R.id.rl_static_ad);

        ImageView icon = findViewById(R.id.ad_static_app_icon);
        ImageView media = findViewById(R.id.ad_static_media);
        TextView title = findViewById(R.id.ad_static_headline);
        TextView body = findViewById(R.id.ad_static_body);

        LinearLayout innerLayout = findViewById(R.id.ll_static_ad_inner);

        // Title and body fall back to string resources when the preferences hold no value.
        title.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));

        body.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));

        // Each image address is a fixed base plus a file name stored in preferences; with no
        // stored name only the base is requested.
        Glide.with(Downloaded_WhatsAppStatus.this)
                .load(new StringBuilder()
                        .append("https://api.ads.example/our_ads_images/")
                        .append(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, ""))
                        .toString())
                .into(icon);
        Glide.with(Downloaded_WhatsAppStatus.this)
                .load(new StringBuilder()
                        .append("https://api.ads.example/our_ads_images/")
                        .append(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, ""))
                        .toString())
                .into(media);

        // An empty stored path hides the inner part of the card; when the preference is unset, the
        // default AD_STATIC_URL is what gets compared.
        if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
            innerLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.rl_static_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no installed app can handle the stored path, the ActivityNotFoundException is
                // caught and only logged, so the tap does nothing visible.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // A cache miss loads a fresh native ad and a hit shows the cached one; both attach the
        // same listener, which hides the static card once an ad loads and, when the ad is opened,
        // calls loadStatusNativeAd, which loads again and sets a new listener; a failure leaves
        // the card as it was.
        if (Splash_Screen.full_Native.CheckAdCache() == null) {
            Splash_Screen.full_Native.loadNativeAd(Downloaded_WhatsAppStatus.this, adContainer, "16");
            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    staticAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdOpened() {
                    loadStatusNativeAd();

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdLeftApplication() {

                }
            });
        } else {
            Splash_Screen.full_Native.loadNativeAdFromCache(Downloaded_WhatsAppStatus.this, adContainer, "16");
            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    staticAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdOpened() {
                    loadStatusNativeAd();

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdLeftApplication() {

                }
            });
        }

    }

    /**
     * Loads a replacement native ad. The static card is hidden on load and shown again on failure
     * and on close. Each close starts another load, so reloading goes on for as long as ads keep
     * being closed.
     */
    public void loadStatusNativeAd() {

        Splash_Screen.full_Native.loadNativeAd(Downloaded_WhatsAppStatus.this, adContainer, "16");
        Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {
                staticAdLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad() {
                staticAdLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                staticAdLayout.setVisibility(View.VISIBLE);
                loadStatusNativeAd();
            }

            @Override
            public void onAdLeftApplication() {

            }
        });
    }
    /**
     * Keeps fragments and titles in two parallel lists that addFragments grows together, so
     * position i indexes both; getItem and getPageTitle throw IndexOutOfBoundsException for a
     * position at or past getCount.
     */
    public class FragmentsPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();


        public FragmentsPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }
        public void addFragments(Fragment fragment, String title)
        {
            fragments.add(fragment);
            titles.add(title);
        }
        @Override
        public int getCount()
        {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }
        @Override
        public CharSequence getPageTitle(int position)
        {
            return titles.get(position);
        }
    }
}
