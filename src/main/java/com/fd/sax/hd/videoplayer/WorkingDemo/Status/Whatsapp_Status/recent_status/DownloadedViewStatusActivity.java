/*
 * Full-screen viewer that pages through files whose paths arrive in the launching Intent, with
 * share and delete buttons acting on the file on screen. onCreate sets the window flags, builds
 * the File list from the "FileArray" extra, opens the pager at "Position", and sets up a static ad
 * card, a native ad and a banner, which onResume sets up again. Delete removes the file from
 * storage and from fileList, then rebuilds the pager, and closes the screen once the last file is
 * gone. Back presses, including the toolbar's home item, advance a counter kept in shared
 * preferences that decides when to try an interstitial ad.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.recent_status;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.R;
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

import java.io.File;
import java.util.ArrayList;

import unnamed.MediaPagerAdapter;

public class DownloadedViewStatusActivity extends AppCompatActivity
{
    public Toolbar toolbar;
    public int backCount;
    public RelativeLayout staticAdLayout;
    public LinearLayout bannerAdContainer,adContainer ;
    public Custom_Full_Ad fullAd;
    public Tadpaq_class tadpaqAd;
    /**
     * Pager positions index straight into this list; share and delete read the entry at
     * viewPager.getCurrentItem(), so it must stay in step with the adapter.
     */
    public ArrayList<File> fileList = new ArrayList<>();
    public MediaPagerAdapter pagerAdapter;
    public ViewPager viewPager;

    @Override
    public void onBackPressed() {
        // A stored 0 closes the screen on every press without counting and never tries an ad.
        backCount = SharePrefUtils.getInt( Constant_ad.AD_BACK_COUNT,1);
        if (backCount == 0)
        {
            finish();
        }
        else if (SharePrefUtils.getInt( Constant_ad.AD_BACK_COUNT,1)>= SharePrefUtils.getInt( Constant_ad.AD_BACK_TOTAL_COUNT,1))
        {
            // At the limit the counter goes back to 1, then fullAd, tadpaqAd and the dialog are
            // tried in that order, and the screen closes only when none of them applies.
            backCount = 1;
            SharePrefUtils.putInt( Constant_ad.AD_BACK_COUNT,backCount);
            if (fullAd.isLoaded())
            {
                fullAd.show_admob_full_Ad(DownloadedViewStatusActivity.this,"back");
            }
            else if(tadpaqAd.isLoaded()){
                tadpaqAd.show_admob_full_Ad(DownloadedViewStatusActivity.this,"back");
            }
            else if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                    && !Custom_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp &&
                    !Tadpaq_class.istadpaqAdLoad &&
                    !CommonFunction.isQurekaAdLoad){
                // Shown only when all six static flags tested above are false.
                new CommonFunction(this, "back").Qureka_Lite_dailog();
            }
            else
            {
                finish();
            }
        }
        else
        {
            // With AD_BACK_TOTAL_COUNT at its default of 1, any stored count of 1 or more takes
            // the limit branch, so every press tries an ad; with 2, presses alternate between
            // counting up and trying.
            backCount +=1;
            SharePrefUtils.putInt( Constant_ad.AD_BACK_COUNT,backCount);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The no-title feature has to be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing FLAG_FULLSCREEN as both value and mask changes only that bit.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        // Both managers must be non-null before the first back press, since onBackPressed calls
        // isLoaded on them directly.
        fullAd = new MyApplication().getmanagerFullAd();
        tadpaqAd = new MyApplication(this).getmanagerTadpaq_class();
        tadpaqAd.isLoaded();
        setContentView(R.layout.activity_view_recent_story);

        this.toolbar = findViewById(R.id.tool_bar);
        this.toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(this.toolbar);

        // setupAds does not use bannerAdContainer, but loadBanner does, so loadBanner must come
        // after the container is looked up.
        setupAds();
        bannerAdContainer = findViewById(R.id.bannerAd);
        loadBanner();

        // The callers send the saved files' paths ("FileArray") and the tapped index into them
        // ("Position"); the pager shows them as RecentViewStoryActivity does.
        for (String path : (ArrayList<String>) getIntent().getSerializableExtra("FileArray")) {
            // "FileArray" must be present, because the loop dereferences the extra directly; each
            // path becomes a File without any check that it exists.
            fileList.add(new File(path));
        }
        pagerAdapter = new MediaPagerAdapter(this, fileList);
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        // Without a "Position" extra the pager opens at the first file.
        viewPager.setCurrentItem(getIntent().getIntExtra("Position", 0));

        findViewById(R.id.ll_share_img).setOnClickListener(v -> {
            File file = fileList.get(viewPager.getCurrentItem());
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(file.getName().contains(".mp4") ? "video/*" : "image/*");
            // The authority, the package name plus ".fileprovider", must match a FileProvider
            // declared in the manifest with a path that covers the file; otherwise getUriForFile
            // throws IllegalArgumentException.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
            // The read grant lets the chosen app open the content URI without storage permission
            // of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share to"));
        });
        findViewById(R.id.ll_delete_img).setOnClickListener(v -> {
            int current = viewPager.getCurrentItem();
            // If the delete fails, the method returns early: no toast, and the list and pager stay
            // as they were.
            if (!fileList.get(current).delete()) {
                return;
            }
            Toast.makeText(this, R.string.status_deleted, Toast.LENGTH_SHORT).show();
            fileList.remove(current);
            // Closing when the list is empty keeps share and delete from calling fileList.get on a
            // list with no entries.
            if (fileList.isEmpty()) {
                finish();
                return;
            }
            // A new adapter, since MediaPagerAdapter keeps every page in place on a data change.
            pagerAdapter = new MediaPagerAdapter(this, fileList);
            viewPager.setAdapter(pagerAdapter);
            // With 3 files, deleting index 2 leaves 2 and min(2, 1) = 1 shows the new last file;
            // deleting index 0 shows the file that followed it, now at index 0.
            viewPager.setCurrentItem(Math.min(current, fileList.size() - 1));
        });
    }

    /** The banner: AD_BANNER_TYPE "0" is the standard one, any other the adaptive one; a cached one first. */
    public void loadBanner() {
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(DownloadedViewStatusActivity.this, bannerAdContainer);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(DownloadedViewStatusActivity.this, bannerAdContainer);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(DownloadedViewStatusActivity.this, bannerAdContainer);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(DownloadedViewStatusActivity.this, bannerAdContainer);
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // onResume also runs right after onCreate, so on a first start both ad setups run a second
        // time.
        setupAds();
        loadBanner();
    }

    /**
     * Fills the static card from preferences, with string resources as fallbacks, and asks the
     * shared native ad object to fill adContainer; its views are looked up on each call, so the
     * content view has to be set first.
     */
    public final void setupAds() {
        adContainer = findViewById(R.id.hscrollContainer2);
        staticAdLayout = findViewById(R.id.rl_static_ad);

        ImageView icon = findViewById(R.id.ad_static_app_icon);
        ImageView media = findViewById(R.id.ad_static_media);
        TextView title = findViewById(R.id.ad_static_headline);
        TextView body = findViewById(R.id.ad_static_body);

        LinearLayout innerLayout = findViewById(R.id.ll_static_ad_inner);

        title.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));

        body.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));

        // Each image address is a fixed base plus a stored file name; with no stored name only the
        // base is requested.
        Glide.with(DownloadedViewStatusActivity.this)
                .load(new StringBuilder()
                        .append("https://api.ads.example/our_ads_images/")
                        .append(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, ""))
                        .toString())
                .into(icon);
        Glide.with(DownloadedViewStatusActivity.this)
                .load(new StringBuilder()
                        .append("https://api.ads.example/our_ads_images/")
                        .append(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, ""))
                        .toString())
                .into(media);

        // An empty stored path hides the inner card; when the preference is unset, AD_STATIC_URL
        // is compared instead.
        if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
            innerLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.rl_static_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A path that no installed app can open only logs the ActivityNotFoundException,
                // so the tap does nothing visible.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // A cache miss loads a fresh native ad and a hit shows the cached one; both listeners hide
        // the static card on load and, when the ad is opened, call loadStatusNativeAd, which loads
        // again with its own listener.
        if (Splash_Screen.full_Native.CheckAdCache() == null) {
            Splash_Screen.full_Native.loadNativeAd(DownloadedViewStatusActivity.this, adContainer, "16");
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
            Splash_Screen.full_Native.loadNativeAdFromCache(DownloadedViewStatusActivity.this, adContainer, "16");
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
     * Each close starts another load; the static card is hidden on load and shown again on
     * failure and close.
     */
    public void loadStatusNativeAd() {

        Splash_Screen.full_Native.loadNativeAd(DownloadedViewStatusActivity.this, adContainer, "16");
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


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Items other than home go to the default handling; home routes through onBackPressed so
        // the toolbar arrow advances the same back counter.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }
}
