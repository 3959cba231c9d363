/*
 * Lists the .mp4 paths from the saved-status folder in a grid and opens the viewer at the tapped
 * one. Each tap disables the grid for half a second and reads a tap counter kept in shared
 * preferences. Below the ad threshold the viewer opens directly. At the threshold the counter
 * resets, and a full-screen ad call receives the position and path list instead.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.WhatsApp_Downloaded;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.recent_status.DownloadedViewStatusActivity;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import java.io.File;
import java.util.ArrayList;

import unnamed.StatusImageAdapter;

/**
 * The VIDEOS tab of the saved statuses: the ".mp4" files of external storage / app_name /
 * whatsApp_status, with the same tap pacing as Downloaded_CollectionImages.
 */
public class Downloaded_CollectionVideos extends Fragment {

    public StatusImageAdapter adapter;
    public GridView gridView;
    public ArrayList<String> filePaths = new ArrayList<>();
    public File[] files;
    public int position;
    public int clickCount;
    public Custom_Full_Ad fullAd;
    public Tadpaq_class tadpaqAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frags_collection, container, false);
        fullAd = new MyApplication().getmanagerFullAd();
        tadpaqAd = new MyApplication(getActivity()).getmanagerTadpaq_class();
        gridView = view.findViewById(R.id.grid_view);

        // Both folder names come from string resources.
        File statusDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.whatsApp_status) + File.separator);
        files = statusDirectory.isDirectory() ? statusDirectory.listFiles() : null;
        // If the folder is missing or empty, the bare view is returned with no adapter and no
        // click listener.
        if (files == null || files.length == 0) {
            return view;
        }
        // onCreateView runs again each time the view is recreated, so the list is cleared first to
        // keep paths from doubling.
        filePaths.clear();
        for (File file : files) {
            // This is a substring test, not a suffix test, so a name such as "a.mp4.tmp" is listed
            // too.
            if (file.getAbsolutePath().contains(".mp4")) {
                filePaths.add(file.getAbsolutePath());
            }
        }
        // The adapter and the viewer get this same list, so a grid position is an index into the
        // paths the viewer receives.
        adapter = new StatusImageAdapter(getActivity(), filePaths);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Downloaded_CollectionVideos.this.position = position;
                // The handler runs on the thread of this click, and clickable is switched back on
                // 500 ms after the line below switches it off.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gridView.setClickable(true);
                    }
                }, 500);
                gridView.setClickable(false);

                // COUNT below AD_COUNT opens the viewer and counts the tap; at AD_COUNT the count
                // restarts at 1 and an ad (or the Qureka dialog) opens it.
                clickCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);
                // With the defaults (COUNT 1, AD_COUNT 2), the first tap opens the viewer and
                // stores 2. The second tap finds 2 >= 2, resets to 1 and takes the ad path, so
                // every second tap goes to an ad.
                if (clickCount >= SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                    clickCount = 1;
                    SharePrefUtils.putInt(Constant_ad.COUNT, 1);
                    // The fallbacks are tried in order. If neither ad is loaded and any of the
                    // listed flags is true, this tap opens nothing, yet the count is already back
                    // at 1.
                    if (fullAd.isLoaded()) {
                        fullAd.show_admob_full_Ad(getActivity(), "downloaded_coll_videos", position, filePaths);
                    } else if (tadpaqAd.isLoaded()) {
                        tadpaqAd.show_admob_full_Ad(getActivity(), "downloaded_coll_videos", position, filePaths);
                    } else if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp && !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                            && !Custom_Full_Ad.admob_mInterstitialAd_temp && !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp
                            && !Tadpaq_class.istadpaqAdLoad && !CommonFunction.isQurekaAdLoad) {
                        new CommonFunction(getActivity(), "downloaded_coll_videos", position, filePaths).Qureka_Lite_dailog();
                    }
                } else {
                    // The pre-increment stores the new count, so the next tap compares against it.
                    SharePrefUtils.putInt(Constant_ad.COUNT, ++clickCount);
                    Intent intent = new Intent(getActivity(), DownloadedViewStatusActivity.class);
                    intent.putExtra("FileArray", filePaths);
                    intent.putExtra("Position", position);
                    startActivity(intent);
                }
            }
        });
        return view;
    }
}
