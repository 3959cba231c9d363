/*
 * Lists the videos of one media-store bucket, named by the "foldername" intent extra, with ad
 * slots mixed into the list, and shows banner, native and full-screen ads around it. onCreate
 * starts a native ad load, fills the banner and checks read permission. The listing runs either
 * from a posted main-thread task or, after a grant, from onRequestPermissionsResult. videoList
 * resets the shared static lists and calls getVideos, which queries MediaStore, fills both lists
 * and attaches the adapter. onBackPressed keeps a back counter in shared preferences that decides
 * when a full-screen ad is offered.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Video.Activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.Big_Ad_Model;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Adapters.VideoList_Adapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Models.VideoList_Model;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.gms.ads.nativead.NativeAd;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;


public class VideoListWise_Activity extends AppCompatActivity {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int PERMISSION_READ = 0;
    public String folderName;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    /**
     * Static, so it is shared by every instance of this screen; videoList replaces it with a new
     * list before each query.
     */
    public static ArrayList<VideoList_Model> videoArrayList;
    /**
     * Holds the adapter's rows: a Big_Ad_Model, null ad slots and VideoList_Model entries,
     * interleaved by getVideos.
     */
    public static ArrayList<Object> videoArrayList_ad;
    public VideoList_Adapter videoAdapter;
    /**
     * Static native ad loaders; the listener callbacks refresh the adapter when an ad arrives.
     */
    public static Custom_Admob_Native_Ad_Get_Ad custom_admob_native_ad_get_ad_BIG, custom_admob_native_ad_get_ad_SMALL;
    public Custom_Full_Ad fullAd;
    public AppOpenManager appOpenManager;
    /**
     * Mirrors the AD_BACK_COUNT preference; the stored value, not this field, persists between
     * presses and screens.
     */
    public int backPressCount;
    public LinearLayout bannerAdLayout;

    /**
     * Returns true only if read storage is already granted; otherwise it asks for it and returns
     * false, and the answer arrives in onRequestPermissionsResult.
     */
    public boolean checkPermission() {
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_READ:
                // An empty result array is possible when the request is interrupted, so it is
                // checked before indexing.
                if (grantResults.length > 0) {
                    if (permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                            Toast.makeText(getApplicationContext(), "Please allow storage permission", Toast.LENGTH_LONG).show();
                        } else {
                            // The grant path lists videos directly, without the loading dialog
                            // that onCreate shows.
                            videoList();
                        }
                    }
                }
        }
    }

    /**
     * Creates and loads the big native ad; its onAdOpened starts a fresh load through
     * load_on_click, so each opened ad is followed by a new one.
     */
    public void getAD() {
        custom_admob_native_ad_get_ad_BIG = new Custom_Admob_Native_Ad_Get_Ad();

        custom_admob_native_ad_get_ad_BIG.loadNativeAd(this);

        custom_admob_native_ad_get_ad_BIG.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public NativeAd onAdLoaded(NativeAd nativeAd) {
                return null;
            }

            @Override
            public void onAdLoaded() {
                // The ad can load before the listing has made the adapter (permission prompt,
                // denial, deferred listing).
                if (videoAdapter != null) {
                    videoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAdOpened() {
                load_on_click();
            }

            @Override
            public void onAdLeftApplication() {

            }
        });

    }

    /**
     * Same as getAD but for the small native ad, with reloads going through load_on_click1.
     */
    public void getAD1() {
        custom_admob_native_ad_get_ad_SMALL = new Custom_Admob_Native_Ad_Get_Ad();

        custom_admob_native_ad_get_ad_SMALL.loadNativeAd(this);

        custom_admob_native_ad_get_ad_SMALL.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public NativeAd onAdLoaded(NativeAd nativeAd) {
                return null;
            }

            @Override
            public void onAdLoaded() {
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAdOpened() {
                load_on_click1();
            }

            @Override
            public void onAdLeftApplication() {

            }
        });

    }

    /**
     * Runs on the main thread and must follow videoList, which sets recyclerView and creates both
     * lists this method appends to.
     */
    public void getVideos() {
        // The folder name is the bucket's display name, matched whole.
        String selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ?";
        String[] selectionArg = new String[]{folderName};

        // Columns are read by position below (0 id, 1 size, 2 date, 3 path, 4 name), so this
        // projection order must stay in step with those getString calls; a null sort order leaves
        // ordering to the provider.
        Cursor cursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_size", "date_modified", "_data", "_display_name", "duration"},
                selection,
                selectionArg,
                null);
        // A null cursor or an empty result still falls through to build an adapter over empty
        // lists, so the screen shows an empty list rather than failing.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String videoID;
                String videoSIZE;
                String videoDATE;
                String videoPATH;
                String videoTITLE;
                String videoDuration;
                int i = 0;
                VideoList_Model videoModel;
                do {
                    videoModel = new VideoList_Model();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        videoDuration = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                    }

                    videoID = cursor.getString(0);

                    videoModel.set_ID(videoID);

                    videoSIZE = cursor.getString(1);
                    // FLOOR rounding truncates to two decimals, so a size never rounds up into the
                    // next unit.
                    DecimalFormat decimalFormat = new DecimalFormat("#.##");
                    decimalFormat.setRoundingMode(RoundingMode.FLOOR);
                    // Bytes are scaled by 1024 per step: 1536 bytes gives 1.5 KB; 5,242,880 bytes
                    // gives 5120 KB, then 5 MB; 1,234,567 bytes gives about 1205.6 KB, then 1.1774
                    // MB, shown as "1.17 MB".
                    double sizeKB = Double.parseDouble(videoSIZE) / 1024;
                    if (sizeKB < 1024) {
                        videoSIZE = decimalFormat.format(sizeKB) + " KB";
                    } else if (sizeKB / 1024 < 1024) {
                        videoSIZE = decimalFormat.format(sizeKB / 1024) + " MB";
                    } else {
                        videoSIZE = decimalFormat.format(sizeKB / 1024 / 1024) + " GB";
                    }

                    videoModel.setSIZE(videoSIZE);

                    videoDATE = cursor.getString(2);
                    // date_modified is in seconds since the epoch, so it is multiplied by 1000 for
                    // Date; formatting uses the device's default time zone.
                    videoDATE = new SimpleDateFormat("dd-MM-yyyy")
                            .format(new Date(Long.parseLong(videoDATE) * 1000L));
                    videoModel.setDATE(videoDATE);

                    videoPATH = cursor.getString(3);
                    videoModel.setDATA(videoPATH);

                    videoTITLE = cursor.getString(4);
                    videoModel.setDISPLAY_NAME(videoTITLE);

                    // The duration shown by the adapter is always set to empty here.
                    videoModel.setDURATION("");

                    // Position is the index in videoArrayList, not in videoArrayList_ad, which
                    // also holds ad rows.
                    videoModel.setPosition(i);

                    // An ad slot before every fifth video; the first one is the big ad
                    if (i % 5 == 0) {
                        // For seven videos, videoArrayList_ad becomes [big ad, v0, v1, v2, v3, v4,
                        // null, v5, v6]: nine rows for seven videos.
                        if (i == 0) {
                            Big_Ad_Model big_ad_model = new Big_Ad_Model();
                            big_ad_model.setBig_ad("0");
                            videoArrayList_ad.add(big_ad_model);
                        } else {
                            // A null entry marks a later ad slot; the adapter receives nulls in
                            // this list and must handle them.
                            videoArrayList_ad.add(null);
                        }
                    }

                    videoArrayList.add(videoModel);
                    videoArrayList_ad.add(videoModel);

                    i++;
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        // Replaces the LinearLayoutManager that videoList set; with a span count of 1 every row
        // spans the full width.
        gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads videoAdapter when laid out, so it relies on the adapter being assigned
                // before the first layout pass.
                switch (videoAdapter.getItemViewType(position)) {
                    case VideoList_Adapter.RECIPE:
                    case VideoList_Adapter.WITHOUT_NATIVE_AD:
                    case VideoList_Adapter.BIG_NATIVE_AD:
                        return 1;
                    default:
                        return -1;
                }
            }
        });


        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is given both lists: the plain videos and the rows with ad slots.
        videoAdapter = new VideoList_Adapter(this, videoArrayList, videoArrayList_ad);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(videoAdapter);

        // Closes the dialog opened in onCreate; it is also called on the permission-grant path,
        // where no dialog was shown.
        CommonFunction.dismiss_loading_dailog();

    }

    /**
     * Reloads the big native ad and attaches a new listener that again reloads when that ad is
     * opened.
     */
    public void load_on_click() {
        custom_admob_native_ad_get_ad_BIG.loadNativeAd(this);

        custom_admob_native_ad_get_ad_BIG.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public NativeAd onAdLoaded(NativeAd nativeAd) {
                return null;
            }

            @Override
            public void onAdLoaded() {
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAdOpened() {
                load_on_click();
            }

            @Override
            public void onAdLeftApplication() {

            }
        });

    }

    /**
     * Reloads the small native ad with a listener shaped like load_on_click's.
     */
    public void load_on_click1() {
        custom_admob_native_ad_get_ad_SMALL.loadNativeAd(this);

        custom_admob_native_ad_get_ad_SMALL.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public NativeAd onAdLoaded(NativeAd nativeAd) {
                return null;
            }

            @Override
            public void onAdLoaded() {
                videoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAdOpened() {
                load_on_click1();
            }

            @Override
            public void onAdLeftApplication() {

            }
        });

    }

    /**
     * With a stored total of 3 and a count starting at 1: the first press stores 2 and finishes,
     * the second stores 3 and finishes, and the third finds 3 equal to the total, resets the count
     * to 1 and tries to show an ad.
     */
    @Override
    public void onBackPressed() {
        backPressCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);
        // A stored count of 0 finishes at once and leaves the counter unchanged.
        if (backPressCount == 0) {
            finish();
        } else {
            if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
                backPressCount = 1;
                SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backPressCount);
                // Fallback order: the full-screen ad, then the app-open ad, then nothing if any
                // known ad flag shows one is active, and only then the dialog from CommonFunction.
                if (fullAd.isLoaded()) {
                    fullAd.show_admob_full_Ad(this, "back");
                } else if (appOpenManager.isLoaded()) {
                    appOpenManager.show_admob_full_Ad(this, "back");
                } else if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp || Custom_Full_Ad.admob_mInterstitialAd_temp || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad || CommonFunction.isQurekaAdLoad) {
                    // Another ad is already being shown
                } else {
                    // The dialog is given the "back" tag, as the ad calls above are.
                    CommonFunction commonFunction = new CommonFunction(VideoListWise_Activity.this, "back");
                    commonFunction.Qureka_Lite_dailog();
                }
            } else {
                // Between ads the press finishes the screen and advances the stored counter by
                // one.
                backPressCount++;
                SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backPressCount);
                finish();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list_wise_);

        // May be null if the extra is absent; it is used both as the header text and as the bucket
        // name in the query.
        folderName = getIntent().getStringExtra("foldername");

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The native ad load begins before the list exists, which is why its onAdLoaded checks
        // that the adapter is non-null.
        getAD();
        // Full-screen ad managers come from the application side and are used later by
        // onBackPressed.
        fullAd = new MyApplication().getmanagerFullAd();
        appOpenManager = MyApplication.appOpenManager;
        ((TextView) findViewById(R.id.txt_headertitle)).setText(folderName);

        bannerAdLayout = findViewById(R.id.bannerAd);

        // A banner type of "0" selects the standard banner and any other value the adaptive one; a
        // cached ad is shown if present, otherwise a new one is requested.
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(VideoListWise_Activity.this, bannerAdLayout);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(VideoListWise_Activity.this, bannerAdLayout);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(VideoListWise_Activity.this, bannerAdLayout);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(VideoListWise_Activity.this, bannerAdLayout);
            }
        }

        // When permission is missing, nothing is listed here; the listing waits for
        // onRequestPermissionsResult.
        if (checkPermission()) {
            CommonFunction.show_loading_dailog(VideoListWise_Activity.this);
            // Posting defers videoList to a later main-thread message, after onCreate returns, so
            // the loading dialog is shown before the query runs and is dismissed at the end of
            // getVideos.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    videoList();
                }
            });

        }
    }

    @Override
    public void onPause() {
        // Stores "0" while paused and onResume stores "1", so ad code reading AD_CHECK_RESUME can
        // tell whether this screen is in the foreground.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the banner selection from onCreate, so a banner is filled again each time the
        // screen returns to the foreground.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(VideoListWise_Activity.this, bannerAdLayout);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(VideoListWise_Activity.this, bannerAdLayout);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(VideoListWise_Activity.this, bannerAdLayout);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(VideoListWise_Activity.this, bannerAdLayout);
            }
        }
    }

    /**
     * Each call rebuilds the list from scratch; calling it twice would not duplicate rows, since
     * both lists are replaced first.
     */
    public void videoList() {
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // New list objects replace the static ones, so an adapter built earlier keeps its old
        // lists.
        videoArrayList = new ArrayList<>();
        videoArrayList_ad = new ArrayList<>();

        getVideos();
    }
}
