/*
 * Shows the saved status pictures from a fixed folder on external storage in a grid and opens the
 * tapped one in DownloadedViewStatusActivity. onCreateView lists the folder, keeps every path
 * without ".mp4", binds those paths to the grid through StatusImageAdapter and installs a click
 * listener. Each tap reads and updates a click counter kept in SharePrefUtils. When the counter
 * reaches the stored threshold, the tap goes to the first ready ad object instead of the viewer.
 * The ad objects receive the same position and path list.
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

public class Downloaded_CollectionImages extends Fragment {

    /**
     * Gets an adapter only when the folder holds at least one file. With an empty or unreadable
     * folder, the grid is left without an adapter and without a click listener.
     */
    public StatusImageAdapter adapter;
    public GridView gridView;
    /**
     * Grid positions index this list, not the files array, because the loop below drops some
     * entries.
     */
    public ArrayList<String> filePaths = new ArrayList<>();
    public File[] files;
    public int position;
    public int clickCount;
    public Boolean hasFiles = false;
    public Custom_Full_Ad fullAd;
    public Tadpaq_class tadpaqAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frags_collection, container, false);
        fullAd = new MyApplication().getmanagerFullAd();

        tadpaqAd = new MyApplication(getActivity()).getmanagerTadpaq_class();
        tadpaqAd.isLoaded();
        gridView = view.findViewById(R.id.grid_view);


        // Path is external storage root / app_name string / whatsApp_status string, all taken from
        // resources.
        File statusDirectory = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator + getString(R.string.whatsApp_status) + File.separator);

        // listFiles() returns null when the directory cannot be read
        if (statusDirectory.isDirectory() && (files = statusDirectory.listFiles()) != null && files.length > 0) {
            hasFiles = true;
        } else {
            hasFiles = false;
        }
        filePaths.clear();
        if (hasFiles) {
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    // This is a substring test on the whole absolute path, so any path containing
                    // ".mp4", even in a folder name, is left out. If every file matches, the
                    // adapter gets an empty list.
                    if (!files[i].getAbsolutePath().contains(".mp4")) {
                        filePaths.add(files[i].getAbsolutePath());
                    }
                }
            }
        }
        if (hasFiles) {
            if (files.length > 0) {
                adapter = new StatusImageAdapter(getActivity(), filePaths);
                gridView.setAdapter(adapter);
            }
        }

        if (hasFiles) {
            if (files.length > 0) {
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Stores the tapped index in the field because the parameter shadows it.
                        // Every branch below reads the field.
                        Downloaded_CollectionImages.this.position = position;
                        // The grid is made unclickable right after this post and clickable again
                        // 500 ms later, which blocks rapid repeat taps.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                gridView.setClickable(true);
                            }
                        }, 500);
                        gridView.setClickable(false);

                        // The counter defaults to 1 and the threshold to 2. With those defaults,
                        // tap one sees 1 < 2, stores 2 and opens the viewer. Tap two sees 2 >= 2,
                        // resets to 1 and tries an ad, so the ad branch comes up on every second
                        // tap.
                        clickCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);
                        if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) >= SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                            clickCount = 1;
                            SharePrefUtils.putInt(Constant_ad.COUNT, 1);
                            // Tries fullAd first and then tadpaqAd. This branch does not start the
                            // viewer itself.
                            if (fullAd.isLoaded()) {
                                fullAd.show_admob_full_Ad(getActivity(), "downloaded_coll_images", Downloaded_CollectionImages.this.position, filePaths);
                            } else {
                                if (tadpaqAd.isLoaded()) {
                                    tadpaqAd.show_admob_full_Ad(getActivity(), "downloaded_coll_images", Downloaded_CollectionImages.this.position, filePaths);
                                } else {
                                    // The fallback dialog is built only when none of these static
                                    // flags is set. If any flag is set, the tap does nothing
                                    // beyond resetting the counter.
                                    if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp && !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp &&
                                            !Custom_Full_Ad.admob_mInterstitialAd_temp && !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp &&
                                            !Tadpaq_class.istadpaqAdLoad && !CommonFunction.isQurekaAdLoad) {
                                        new CommonFunction(getActivity(), "downloaded_coll_images",
                                                Downloaded_CollectionImages.this.position, filePaths).Qureka_Lite_dailog();
                                    }
                                }
                            }
                        } else {
                            clickCount++;
                            SharePrefUtils.putInt(Constant_ad.COUNT, clickCount);
                            Intent intent = new Intent(getActivity(), DownloadedViewStatusActivity.class);
                            // The viewer receives the filtered path list under "FileArray" and the
                            // index into that list under "Position".
                            intent.putExtra("FileArray", filePaths);
                            intent.putExtra("Position", Downloaded_CollectionImages.this.position);
                            startActivity(intent);
                        }
                    }
                });
            }
        }
        return view;
    }
}
