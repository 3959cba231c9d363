/*
 * Lists the files in the app's external Downloads folder, newest first, and shows each in a
 * RecyclerView row with a thumbnail, a video badge for .mp4, and play, share and delete actions.
 * getFromSdcard fills the instance list filePaths and copies it into the static photos list, which
 * the adapter reads for every position and trims on delete. Thumbnail taps and back presses each
 * keep a counter in shared preferences and, when it meets its stored limit, try a full-screen ad
 * instead of acting directly. Banner, native and static ad views are filled in onCreate, and the
 * banner again on each resume.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import unnamed.NativeAdListener;
import unnamed.StaticAdClickListener;

public class FileManagerActivity extends AppCompatActivity {

    public TextView errorView;
    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them;
     * getFromSdcard clears it before refilling, and the adapter takes both its item count and each
     * row's path from it.
     */
    public static ArrayList<String> photos = new ArrayList<>();
    /**
     * Set in onCreate before getFromSdcard reads it; it ends with a separator so it names a
     * directory.
     */
    public static String downloadFolder;
    public RecyclerView recyclerView;
    /**
     * Holds the sorted folder listing after a scan; it stays null if the folder is not a
     * directory.
     */
    public File[] files = null;
    public ImageView backButton;
    public TextView titleView;
    public FileListAdapter adapter;
    public LinearLayout bannerContainer;
    public LinearLayout hscrollContainer;
    public Custom_Full_Ad fullAd;
    /**
     * Holds the value of Constant_ad.COUNT read at tap time; it is written back incremented, or
     * reset to 1 when the ad path is taken.
     */
    public int playCount;
    public int backCount;
    /**
     * Paths kept from the folder scan, in newest-first order, before they are copied into photos.
     */
    public ArrayList<String> filePaths = new ArrayList<>();

    public RelativeLayout staticAdLayout;
    public AppOpenManager appOpenManager;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_files);

        errorView = findViewById(R.id.tvError);
        recyclerView = findViewById(R.id.rvVideo);
        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        titleView.setText("My Creation");

        fullAd = new MyApplication().getmanagerFullAd();
        appOpenManager = MyApplication.appOpenManager;
        bannerContainer = findViewById(R.id.bannerAd);
        // AD_BANNER_TYPE "0" picks the standard banner and any other value the adaptive one; in
        // each case a cached ad is shown if one exists, otherwise a new one is requested into the
        // same container.
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(this, bannerContainer);
            } else {
                // No cached ad, so load a fresh one
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(this, bannerContainer);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(this, bannerContainer);
            } else {
                // No cached ad, so load a fresh one
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(this, bannerContainer);
            }
        }


        hscrollContainer = findViewById(R.id.hscrollContainer2);
        staticAdLayout = findViewById(R.id.rl_static_ad);
        ImageView appIcon = findViewById(R.id.ad_static_app_icon);
        ImageView adMedia = findViewById(R.id.ad_static_media);
        TextView headline = findViewById(R.id.ad_static_headline);
        TextView body = findViewById(R.id.ad_static_body);
        LinearLayout innerLayout = findViewById(R.id.ll_static_ad_inner);

        // Static ad text comes from shared preferences, falling back to string resources when
        // nothing is stored.
        headline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));

        body.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));
        // Both images are fetched by Glide from a fixed remote base plus a file name kept in
        // shared preferences.
        Glide.with(this).load("https://ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(appIcon);
        Glide.with(this).load("https://ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(adMedia);
        // When the stored static-ad path is an empty string, only the inner content block is
        // hidden; the outer static layout keeps its click listener.
        if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
            innerLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.rl_static_ad).setOnClickListener(new StaticAdClickListener(this));
        Splash_Screen.full_Native.loadNativeAdFromCache(this, hscrollContainer, "16");
        Splash_Screen.full_Native.setMyNativeAdListener(new NativeAdListener(this));
        // Resolves to the app's external files directory plus Download/. If getExternalFilesDir
        // returns null, the concatenation starts with "null", the path is not a directory and the
        // list stays empty.
        downloadFolder = getExternalFilesDir(null) + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator;
        // The list is built here once; afterwards it is rebuilt only through onActivityResult.
        setLayout();
        getFromSdcard();
        backButton.setOnClickListener(v -> onBackPressed());
    }

    @SuppressLint("NotifyDataSetChanged")
    public void getFromSdcard() {
        // Clearing first keeps rows from an earlier scan out, since photos is static and survives
        // between scans.
        photos.clear();
        File file = new File(downloadFolder);
        // listFiles is only called on an existing directory; otherwise photos stays empty and the
        // error view is shown below.
        if (file.isDirectory()) {
            files = file.listFiles();
            // Sorts newest first: the larger lastModified returns -1 and so comes earlier, e.g.
            // files stamped 200 and 100 end up in the order 200, 100; equal times keep their
            // relative order because Arrays.sort on objects is stable.
            Arrays.sort(files, new Comparator<File>() {
                public int compare(File o1, File o2) {
                    if (o1.lastModified() > o2.lastModified()) {
                        return -1;
                    } else if (o1.lastModified() < o2.lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });

            for (int i = 0; i < files.length; i++) {
                // Any file whose name contains "temp" anywhere is deleted from disk during the
                // scan instead of listed, e.g. both video_temp.mp4 and tempfile.jpg are removed;
                // the delete result is not checked.
                if (files[i].getName().contains("temp")) {
                    files[i].delete();
                } else {
                    filePaths.add(files[i].getAbsolutePath());
                }

            }
            // Copies the kept paths into the static list in the same newest-first order.
            for (int i = 0; i < filePaths.size(); i++) {
                photos.add(filePaths.get(i));
            }
        }
        // A new adapter is created and attached on every scan, so a rescan replaces the previous
        // one.
        adapter = new FileListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The error view shows only when no file was kept.
        if (photos.size() == 0) {
            errorView.setVisibility(View.VISIBLE);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 654 with RESULT_OK triggers a rescan; any other result leaves the list as
        // it is.
        if (requestCode == 654) {
            if (resultCode == RESULT_OK) {
                getFromSdcard();
            }
        }
    }

    /**
     * Binds rows to the outer static photos list; every row action reads its path from that list
     * at the position captured when the row was bound.
     */
    public class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FileManagerActivity.this).inflate(R.layout.adapter_video_history, parent, false);
            return new FileViewHolder(view);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            FileViewHolder viewHolder = (FileViewHolder) holder;
            // Only a .mp4 suffix shows the video badge; the match is case-sensitive, so a .MP4
            // name gets no badge.
            if (photos.get(position).endsWith(".mp4")) {
                viewHolder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.videoIcon.setVisibility(View.GONE);
            }
            try {
                // Glide loads the thumbnail straight from the local file; if the call throws, a
                // short toast is shown instead.
                Glide.with(FileManagerActivity.this).load(new File(photos.get(position))).into(viewHolder.thumbnail);
            } catch (Exception e) {
                Toast.makeText(FileManagerActivity.this, "aaaaaa", Toast.LENGTH_SHORT).show();
            }

            viewHolder.deleteButton.setOnClickListener(v -> {
                try {
                    deleteFile(photos.get(position), position);
                } catch (ArrayIndexOutOfBoundsException e) {
                }

            });

            viewHolder.thumbnail.setOnClickListener(v -> {
                // Reads the tap counter, defaulting to 1 when unset.
                playCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);
                // Debounce: the thumbnail is made unclickable just below and this posted task
                // makes it clickable again after 500 ms, so a second tap inside that window is
                // ignored.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        viewHolder.thumbnail.setClickable(true);
                    }
                }, 500);
                viewHolder.thumbnail.setClickable(false);
                // When the counter equals AD_COUNT it resets to 1 and an ad is tried; otherwise it
                // is incremented and the player opens. With the defaults 1 and 2: the first tap
                // sees 1, stores 2 and plays; the second sees 2, stores 1 and takes the ad path,
                // so the ad path comes on every second tap.
                if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                    playCount = 1;
                    SharePrefUtils.putInt(Constant_ad.COUNT, 1);
                    if (fullAd.isLoaded()) {
                        // Ads are tried in order, the full-screen ad first and then the app-open
                        // ad, each given the target screen name and the file path.
                        fullAd.show_admob_full_Ad(FileManagerActivity.this, "PlayActivity", photos.get(position));
                    } else if (appOpenManager.isLoaded()) {
                        appOpenManager.show_admob_full_Ad(FileManagerActivity.this, "PlayActivity", photos.get(position));
                    }else if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp || Custom_Full_Ad.admob_mInterstitialAd_temp || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad || CommonFunction.isQurekaAdLoad) {

                    } else {
                        CommonFunction commonFunction = new CommonFunction(FileManagerActivity.this, "PlayActivity", photos.get(position));
                        commonFunction.Qureka_Lite_dailog();
                    }
                } else {
                    playCount += 1;
                    SharePrefUtils.putInt(Constant_ad.COUNT, playCount);
                    // Non-ad path: opens PlayActivity with the absolute path under the filePath
                    // extra.
                    Intent intent = new Intent(FileManagerActivity.this, PlayActivity.class);
                    intent.putExtra("filePath", photos.get(position));
                    startActivity(intent);
                }

            });

            viewHolder.shareButton.setOnClickListener(v -> {
                // Only .jpg and .mp4 paths are shared, as image/jpg or video/mp4; a tap on any
                // other suffix does nothing.
                if (photos.get(position).endsWith(".jpg")) {
                    shareFile("image/jpg", photos.get(position));
                } else if (photos.get(position).endsWith(".mp4")) {
                    shareFile("video/mp4", photos.get(position));
                }

            });

        }

        @Override
        public int getItemCount() {
            return photos.size();
        }

        public class FileViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public ImageView videoIcon;
            public ImageView deleteButton;
            public ImageView shareButton;


            public FileViewHolder(@NonNull View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.ivStatusImage);
                videoIcon = itemView.findViewById(R.id.ivVideo);
                deleteButton = itemView.findViewById(R.id.ivDelete);
                shareButton = itemView.findViewById(R.id.ivShare);

            }
        }

        public void deleteFile(String filePath, int position) {
            File file = new File(filePath);
            // A missing file returns without touching the list or showing a toast.
            if (!file.exists()) {
                return;
            }
            boolean deleted = file.delete();
            if (deleted) {
                // The row leaves the list only when File.delete reports success; on failure the
                // list and disk stay unchanged and a failure toast shows.
                photos.remove(position);
                notifyItemRemoved(position);
                // Rebinds the rows after the removed one, since their positions moved down by one
                // and their click listeners captured the old positions.
                notifyItemRangeChanged(position, photos.size());
                notifyDataSetChanged();
                Toast.makeText(FileManagerActivity.this, "Delete Success", Toast.LENGTH_SHORT).show();
                System.out.println("file Deleted :" + filePath);
            } else {
                Toast.makeText(FileManagerActivity.this, "Delete Failed", Toast.LENGTH_SHORT).show();
                System.out.println("file not Deleted :" + filePath);
            }
        }


        public void shareFile(String mimeType, String filePath) {

            Log.e("str", "" + mimeType);
            Log.e("str", "" + filePath);
            File file = new File(filePath);

            // The content URI comes from the FileProvider registered under the package name plus
            // ".fileprovider"; getUriForFile throws IllegalArgumentException if the file lies
            // outside that provider's configured paths.
            Uri uriFromFile = FileProvider.getUriForFile(FileManagerActivity.this, FileManagerActivity.this.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, uriFromFile);
            intent.setType(mimeType);

            startActivity(intent);
        }
    }

    @SuppressLint("ResourceType")
    public void setLayout(){
        int width = getResources().getDisplayMetrics().widthPixels;
        // Sizes scale from a 1080x1920 reference screen with integer division: on 720x1280,
        // imageWidth = 70*720/1080 = 46, imageHeight = 70*1280/1920 = 46 and leftPadding =
        // 40*720/1080 = 26.
        int imageWidth = 70 * width / 1080;
        int imageHeight = 70 * getResources().getDisplayMetrics().heightPixels / 1920;
        // Create parameters
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        int leftPadding = 40 * width / 1080;
        params.setMargins(leftPadding, 0, 0, 0);
    }
    @Override
    public void onPause() {
        // AD_CHECK_RESUME reads "0" while this screen is paused and "1" once it has resumed.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the banner on every resume with the same cache-or-request choice as onCreate.
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(this, bannerContainer);
            } else {
                // No cached ad, so load a fresh one
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(this, bannerContainer);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(this, bannerContainer);
            } else {
                // No cached ad, so load a fresh one
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(this, bannerContainer);
            }
        }
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");
    }

    @Override
    public void onBackPressed() {
        // The count decides between finishing and the ad path. With AD_BACK_TOTAL_COUNT 3 and a
        // start of 1: the first press sees 1, stores 2 and finishes; the second sees 2, stores 3
        // and finishes; the third sees 3, stores 1 and takes the ad path.
        backCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);
        if (backCount == 0) {
            finish();
        } else if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
            backCount = 1;
            SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
            // When an ad is shown or the dialog is built, finish is not called here.
            if (fullAd.isLoaded()) {
                fullAd.show_admob_full_Ad(FileManagerActivity.this, "back");
            } else if (appOpenManager.isLoaded()) {
                appOpenManager.show_admob_full_Ad(FileManagerActivity.this, "back");
            } else if (!(Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp || Custom_Full_Ad.admob_mInterstitialAd_temp || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad || CommonFunction.isQurekaAdLoad)) {
                CommonFunction commonFunction = new CommonFunction(this, "back");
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
