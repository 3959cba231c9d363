/*
 * Shows a portrait-only, swipeable set of three hint images with a TabLayout indicator kept in
 * step with the pager, and writes the shared AD_CHECK_RESUME preference as "0" on pause and "1" on
 * resume.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.adapters.CustomPageAdapter;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.material.tabs.TabLayout;

public class How_To_Use extends AppCompatActivity {

    public ViewPager viewPager;
    public CustomPageAdapter pagerAdapter;
    /**
     * Page order follows this array; CustomPageAdapter receives it together with the activity as
     * context.
     */
    public int[] images = {
            R.drawable.hint_img_1,
            R.drawable.hint_img_2,
            R.drawable.hint_img_3
    };
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how__to__use);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new CustomPageAdapter(How_To_Use.this, images);
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The true argument makes the tabs rebuild whenever the pager's adapter content changes,
        // so there is one tab per hint image.
        tabLayout.setupWithViewPager(viewPager,true);


    }

    @Override
    public void onPause() {
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");
    }
}
