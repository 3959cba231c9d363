/*
 * Hosts a single-page ViewPager whose only page is a HomeFragment, and routes back presses through
 * a stored counter that can show a full-screen ad or a Qureka dialog before finishing. fullAd and
 * appOpenManager are taken from the application in onCreate and used only by onBackPressed. Pause
 * and resume write the shared AD_CHECK_RESUME flag.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.fragments.HomeFragment;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import java.util.ArrayList;
import java.util.List;


public class MainPage extends AppCompatActivity {
    public ViewPager viewPager;
    public Custom_Full_Ad fullAd;
    public int backCount;
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);

        fullAd = new MyApplication().getmanagerFullAd();
        appOpenManager = MyApplication.appOpenManager;
        viewPager = findViewById(R.id.viewpager);
        // This first adapter has no fragments, so its getCount is 0; it is replaced a few lines
        // down by the adapter that holds one entry.
        viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager()));
        FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Adding an entry raises getCount to 1; getItem(0) still returns a fresh
        // HomeFragment.newInstance(0) rather than this instance, so the added one only sets the
        // page count.
        tabAdapter.fragments.add(new HomeFragment());
        // titles needs one entry per page because getPageTitle indexes it by position; the single
        // title is empty.
        tabAdapter.titles.add("");
        viewPager.setAdapter(tabAdapter);

    }

    /**
     * Page count comes from fragments while titles is indexed in parallel, so both lists must grow
     * together or getPageTitle throws IndexOutOfBoundsException.
     */
    public class FragmentTabAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public FragmentTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 is always built by the factory; later positions come from the fragments
            // list. FragmentPagerAdapter calls getItem only when no fragment for that position is
            // attached yet, so this does not run on every swipe.
            if (position == 0) {
                return HomeFragment.newInstance(position);
            } else {
                return fragments.get(position);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }


    }

    @Override
    public void onPause() {
        // Shared flag: "0" while this screen is paused, "1" after it resumes.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");
    }
    @Override
    public void onBackPressed() {
        // AD_BACK_COUNT 0 finishes at once. Reaching AD_BACK_TOTAL_COUNT resets the count to 1 and
        // tries an ad, finishing here only when none can show. Otherwise the count goes up and the
        // activity finishes. With the default total of 1 and count 1, every back press takes the
        // ad path.
        backCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);
        if (backCount == 0) {
            finish();
        } else if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
            backCount = 1;
            SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
            // Ads are tried in order, full-screen then app-open; neither of these branches calls
            // finish here.
            if (fullAd.isLoaded()) {
                fullAd.show_admob_full_Ad(this, "back");
            } else if (appOpenManager.isLoaded()) {
                appOpenManager.show_admob_full_Ad(this, "back");
            } else if (!(Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp || Custom_Full_Ad.admob_mInterstitialAd_temp || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad || CommonFunction.isQurekaAdLoad)) {
                CommonFunction commonFunction = new CommonFunction(MainPage.this, "back");
                commonFunction.Qureka_Lite_dailog();
            } else {
                finish();
            }

        } else {
            backCount += 1;
            SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);

            finish();
        }
    }
}
