/*
 * Shows the files of a status folder on external storage as swipeable pages and copies the page on
 * screen into a folder owned by the app. onCreate lists the folder into three lists. The "filter"
 * extra picks which list backs the pager, and a page listener keeps currentPosition in step so the
 * save button copies that same file and asks the media scanner to index the copy. Ad views are
 * filled in onCreate and again in onResume, and onPause and onResume write a resume flag to shared
 * preferences. Back presses run through a counter kept in preferences that either finishes at once
 * or first tries a full-screen ad or a dialog.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import unnamed.MediaPagerAdapter;
import unnamed.StoryNativeAdListener;

/**
 * Holds the three file lists, the pager and the save location as instance state shared between
 * onCreate, the save click handler and the ad setup methods.
 */
public class RecentViewStoryActivity extends AppCompatActivity {
    public Tadpaq_class tadpaqAd;
    public Custom_Full_Ad fullAd;
    public LinearLayout bannerLayout;
    /**
     * Filled only in onCreate. Each listed file goes into allFiles and also into exactly one of
     * videoList or imageList.
     */
    public ArrayList<File> videoList = new ArrayList<>();
    public ArrayList<File> allFiles = new ArrayList<>();
    public ArrayList<File> imageList = new ArrayList<>();
    /**
     * Used as a plain substring test on the whole absolute path, not as a check on the file's
     * ending.
     */
    public String videoExtension = ".mp4";
    public MediaPagerAdapter pagerAdapter;
    /**
     * Index into the list chosen by filterType. It starts from the "current" extra and is then
     * updated only by the page listener.
     */
    public Integer currentPosition;
    public ViewPager viewPager;
    /**
     * 0 selects images, 1 selects videos, and any other value selects all files, both for the
     * adapter and for the save branch.
     */
    public int filterType = 0;
    public Toolbar toolbar;
    public File[] files;
    public ImageView saveButton;
    /**
     * Always ends with a separator, so a bare file name can be appended to it directly.
     */
    public String savePath;
    /**
     * Working copy of the back counter stored in preferences. onBackPressed reloads it from
     * preferences on every press.
     */
    public int backCount;
    public RelativeLayout staticAdLayout;
    public LinearLayout nativeAdLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title feature and full-screen flags are set before setContentView, because window
        // features can't be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_story);

        // initialize full screen ad
        fullAd = new MyApplication().getmanagerFullAd();

        // initialize Tadpaq ad
        tadpaqAd = new MyApplication(RecentViewStoryActivity.this).getmanagerTadpaq_class();
        tadpaqAd.isLoaded();
        // Besides filling the static ad, this assigns nativeAdLayout and staticAdLayout, which the
        // native ad listeners and loadNativeAd later read.
        setupStaticAd();

        // initialize banner ad
        bannerLayout = findViewById(R.id.bannerAd);
        // A banner type of "0", which is also the default, uses the standard banner; any other
        // value uses the adaptive one. In both cases a cached ad is used when the cache check
        // returns non-null, and otherwise a new load is started.
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(this, bannerLayout);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(this, bannerLayout);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(this, bannerLayout);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(this, bannerLayout);
            }
        }

        // set toolbar
        toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        // set toolbar back button
        findViewById(R.id.goback).setOnClickListener(v -> onBackPressed());

        saveButton = findViewById(R.id.save);

        // The destination folder is created up front, so later copies can open files inside it
        // without creating it first.
        savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.whatsApp_status)+ File.separator;
        File dir = new File(savePath);
        if (!dir.exists())
            dir.mkdirs();

        // The older status location is tried first. The Android/media location is used only when
        // the first path is not a directory.
        String statusPath = Environment.getExternalStorageDirectory() + File.separator +
                "WhatsApp" + File.separator + "Media" + File.separator +
                ".Statuses" + File.separator;

        File statusDir = new File(statusPath);

        if (!statusDir.isDirectory()) {
            statusPath = Environment.getExternalStorageDirectory() + File.separator +
                    "Android" + File.separator + "media" + File.separator +
                    "com.whatsapp" + File.separator + "WhatsApp" + File.separator +
                    "Media" + File.separator + ".Statuses" + File.separator;

            statusDir = new File(statusPath);
        }

        // If neither location is a directory, all three lists stay empty, the pager shows nothing,
        // and the save handler returns early.
        if (statusDir.isDirectory()) {
            files = statusDir.listFiles();

            // listFiles() returns null when the folder cannot be read
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    allFiles.add(files[i]);

                    // For example, a path ending in "abc.mp4" goes to videoList, while "abc.jpg"
                    // or any other non-matching file goes to imageList.
                    if (files[i].getAbsolutePath().contains(videoExtension)) {
                        videoList.add(files[i]);
                    } else {
                        imageList.add(files[i]);
                    }
                }
            }
        }

        // Defaults to 0 when the extra is missing. It is read as an index into whichever list the
        // filter below selects.
        currentPosition = getIntent().getIntExtra("current", 0);

        filterType = getIntent().getIntExtra("filter", 0);

        // For example, filter=1 shows videoList, while filter=2 or -1 both fall through to
        // allFiles.
        if (filterType == 0) {
            pagerAdapter = new MediaPagerAdapter(this, imageList);
        } else if (filterType == 1) {
            pagerAdapter = new MediaPagerAdapter(this, videoList);
        } else {
            pagerAdapter = new MediaPagerAdapter(this, allFiles);
        }

        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        // The second argument asks the pager to scroll to the starting page with animation instead
        // of jumping.
        viewPager.setCurrentItem(currentPosition, true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This is the only place currentPosition changes after onCreate. The save handler
                // depends on it matching the visible page.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        saveButton.setOnClickListener(v -> {
            // An empty status folder leaves nothing to save.
            if (pagerAdapter.getCount() == 0) {
                return;
            }
            // The branches mirror the adapter choice, so currentPosition indexes the same list the
            // pager is showing.
            if (filterType == 0) {
                File src = new File(imageList.get(currentPosition).getAbsolutePath());
                // The name is the text after the last "/". For example, ".../.Statuses/abc.jpg"
                // gives "abc.jpg", saved as savePath + "abc.jpg". A file already saved under that
                // name is overwritten, because FileOutputStream truncates an existing file.
                String fileName = imageList.get(currentPosition).getAbsolutePath().substring(imageList.get(currentPosition).getAbsolutePath().lastIndexOf("/") + 1);
                String destPath = savePath + fileName;
                File destination = new File(destPath);
                try {
                    // An IOException is logged and nothing is reported as saved.
                    copyFile(
                            this,
                            src,
                            destination
                    );
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                // Asking the media scanner to scan the new file lets gallery apps find the copy
                // without waiting for a full rescan.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(destination));
                sendBroadcast(intent);

                Toast.makeText(getApplicationContext(), "Status save successfully to " + destPath, Toast.LENGTH_SHORT).show();
            } else if (filterType == 1) {
                // Same steps as the image branch, but reading from videoList.
                File src = new File(videoList.get(currentPosition).getAbsolutePath());
                String fileName = videoList.get(currentPosition).getAbsolutePath().substring(videoList.get(currentPosition).getAbsolutePath().lastIndexOf("/") + 1);
                String destPath = savePath + fileName;
                File destination = new File(destPath);
                try {
                    copyFile(
                            this,
                            src,
                            destination
                    );
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(destination));
                sendBroadcast(intent);

                Toast.makeText(getApplicationContext(), "Status save successfully to " + destPath, Toast.LENGTH_SHORT).show();
            } else {
                // Same steps again, reading from allFiles for any filter value other than 0 or 1.
                File src = new File(allFiles.get(currentPosition).getAbsolutePath());
                String fileName = allFiles.get(currentPosition).getAbsolutePath().substring(allFiles.get(currentPosition).getAbsolutePath().lastIndexOf("/") + 1);
                String destPath = savePath + fileName;
                File destination = new File(destPath);
                try {
                    copyFile(
                            this,
                            src,
                            destination
                    );
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(destination));
                sendBroadcast(intent);

                Toast.makeText(getApplicationContext(), "Status save successfully to " + destPath, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Streams src into dst and reports success by returning true. Any read or write failure
     * reaches the caller as an IOException instead of a false result.
     */
    public static boolean copyFile(RecentViewStoryActivity viewStoryActivity, File src, File dst) throws IOException {
        // Equal paths are skipped, because opening a FileOutputStream on the source would empty it
        // before anything was read.
        if (!src.getAbsolutePath().equals(dst.getAbsolutePath())) {
            InputStream in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dst);

            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop. For example, a 2500-byte file
            // is written as 1024, 1024 and 452 bytes.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            in.close();
            out.close();
        } else {
            return true;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This screen writes "1" here and "0" in onPause, so while it is showing the stored flag
        // reads "1".
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");
        // onResume also runs right after onCreate, so on the first show the static ad and the
        // banner are set up a second time here.
        setupStaticAd();

        // Same banner choice as in onCreate: the type decides standard or adaptive, and the cache
        // check decides between cached and freshly loaded.
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE,"0").equals("0")) {
            if(Splash_Screen.custom_banner_ad.CheckAdCache()!=null){
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(this, bannerLayout);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(this, bannerLayout);
            }
        } else {
            if(Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache()!=null){
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(this, bannerLayout);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(this, bannerLayout);
            }
        }
    }

    @Override
    public void onPause() {
        // The flag is cleared before super.onPause, so it already reads "0" while the pause is
        // carried out.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        super.onPause();
    }

    /**
     * Fills the static placeholder ad from preference values, then loads a native ad into
     * nativeAdLayout. The listener hides the static placeholder once the native ad loads. This
     * method must run before loadNativeAd, which reads the fields assigned here.
     */
    public final void setupStaticAd() {
        nativeAdLayout=findViewById(R.id.hscrollContainer2);
        staticAdLayout=findViewById(R.id.rl_static_ad);
        ImageView adIcon = findViewById(R.id.ad_static_app_icon);
        ImageView adBanner = findViewById(R.id.ad_static_media);
        TextView adTitle = findViewById(R.id.ad_static_headline);
        TextView adDesc = findViewById(R.id.ad_static_body);
        LinearLayout adContainer = findViewById(R.id.ll_static_ad_inner);

        // Falls back to string resources when no title or body has been stored.
        adTitle.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));
        adDesc.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));
        // Glide loads each image from a fixed base address followed by a file name read from
        // preferences.
        Glide.with(this)
                .load("https://api.ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, ""))
                .into(adIcon);
        Glide.with(this)
                .load("https://api.ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, ""))
                .into(adBanner);

        // The default is AD_STATIC_URL, so the inner container is hidden only when an empty string
        // is actually stored.
        if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
            adContainer.setVisibility(View.GONE);
        }

        findViewById(R.id.rl_static_ad).setOnClickListener(view -> {
            try {
                // ActivityNotFoundException is caught, so a stored value that no installed app can
                // open leaves the screen unchanged instead of crashing.
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

        // With no cached native ad a fresh load is started; otherwise the cached one is shown.
        // Both paths install listeners that behave the same way.
        if(Splash_Screen.full_Native.CheckAdCache()==null){

            Splash_Screen.full_Native.loadNativeAd(this, nativeAdLayout, "16");
            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    // Once a native ad loads, the static placeholder is hidden so the two don't
                    // show at the same time.
                    staticAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdOpened() {
                    // Opening the ad starts a new load into the same layout and replaces this
                    // listener.
                    loadNativeAd(RecentViewStoryActivity.this);
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {

                }
            });
        } else {
            Splash_Screen.full_Native.loadNativeAdFromCache(this, nativeAdLayout,"16");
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
                    loadNativeAd(RecentViewStoryActivity.this);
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

    /**
     * Static, so anonymous listeners and other classes can trigger a reload with just the
     * activity. It relies on activity.nativeAdLayout having been assigned by setupStaticAd.
     */
    public static void loadNativeAd(RecentViewStoryActivity activity) {

        Splash_Screen.full_Native.loadNativeAd(activity, activity.nativeAdLayout, "16");
        // Replaces whatever listener setupStaticAd installed, so later ad events go to
        // StoryNativeAdListener.
        Splash_Screen.full_Native.setMyNativeAdListener(new StoryNativeAdListener(activity));
    }

    @Override
    public void onBackPressed() {
        // The counter defaults to 1 and lives in preferences, so it carries over between visits to
        // this screen.
        backCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);
        // A stored count of 0 always finishes without trying any ad and without changing the
        // counter.
        if (backCount == 0) {
            finish();
        } else {
            // With a total of 3 and a starting count of 1: the first press stores 2 and finishes,
            // the second stores 3 and finishes, and the third meets 3 >= 3, resets the count to 1
            // and tries an ad.
            if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) >= SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
                // The counter is reset before any ad is tried, so the next cycle starts again from
                // 1 whichever branch is taken below.
                backCount = 1;
                SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
                // Ads are tried in a fixed order: fullAd, then tadpaqAd, then the dialog, but only
                // when no ad flag is set. With none of them, the activity finishes.
                if (fullAd.isLoaded()) {
                    fullAd.show_admob_full_Ad(RecentViewStoryActivity.this, "back");
                } else if (tadpaqAd.isLoaded()) {
                    tadpaqAd.show_admob_full_Ad(RecentViewStoryActivity.this, "back");
                } else if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp &&
                        !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp &&
                        !Custom_Full_Ad.admob_mInterstitialAd_temp &&
                        !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp &&
                        !Tadpaq_class.istadpaqAdLoad &&
                        !CommonFunction.isQurekaAdLoad) {
                    // On this path, and when an ad is shown, the activity is not finished here.
                    new CommonFunction(RecentViewStoryActivity.this, "back").Qureka_Lite_dailog();
                } else {
                    finish();
                }
            } else {
                // Below the total, the press only advances the stored counter and leaves the
                // screen without any ad.
                backCount = backCount + 1;
                SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
                finish();
            }
        }
    }
}
