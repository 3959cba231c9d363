/*
 * Shows one row per video folder, where a folder is a MediaStore bucket, with ad entries mixed in.
 * After read access is granted, onCreateView shows the loading layout and posts videoList.
 * videoList resets the static list, runs getfolderList to build the rows and the adapter, then
 * starts a native ad load whose callback refreshes that adapter. getfolderList first collects the
 * distinct bucket ids, then queries each bucket newest first and uses its first row and its row
 * count. The loading layout is hidden just before the adapter is set.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Video.Fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.Big_Ad_Model;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Adapters.VideoFolder_Adapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Models.VideoFolder_Model;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class VideoFolderList_Fragments extends Fragment {

    public static final int PERMISSION_READ = 0;
    public View rootView;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public VideoFolder_Adapter adapter;
    /**
     * Static and shared by all instances. It holds Big_Ad_Model or null ad entries between
     * VideoFolder_Model rows, and videoList replaces it with an empty list on each call.
     */
    public static ArrayList<Object> videoArrayList;
    public static final String POSITION = "position";
    /**
     * Made visible only when loading starts with permission granted, and hidden at the end of
     * getfolderList.
     */
    public LinearLayout loadingLayout;

    public static Custom_Admob_Native_Ad_Get_Ad custom_admob_native_ad_get_ad_BIG;
    public static Custom_Admob_Native_Ad_Get_Ad custom_admob_native_ad_get_ad_SMALL;
    public Dialog dialog1;


    /**
     * Returns true when read access is granted. Otherwise it starts the request with code
     * PERMISSION_READ and returns false, so onCreateView skips loading.
     */
    public boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ);
            return false;
        }
        return true;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video_folder, container, false);

        loadingLayout = rootView.findViewById(R.id.ll_loading);

        // The loading layout is shown before the load is posted. The post defers the queries until
        // after onCreateView returns, and they still run on the main thread.
        if (checkPermission()) {
            loadingLayout.setVisibility(View.VISIBLE);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    videoList();
                }
            });
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * getfolderList must run before getAD, because the ad callbacks call notifyDataSetChanged on
     * the adapter it creates.
     */
    public void videoList() {
        recyclerView = rootView.findViewById(R.id.recycler_view);

        videoArrayList = new ArrayList<>();
        getfolderList();
        getAD();

    }

    /**
     * Starts a big native ad load. A loaded ad refreshes the adapter, and an opened ad triggers
     * load_on_click for the next one.
     */
    public void getAD() {

        custom_admob_native_ad_get_ad_BIG = new Custom_Admob_Native_Ad_Get_Ad();
        custom_admob_native_ad_get_ad_BIG.loadNativeAd(getActivity());
        custom_admob_native_ad_get_ad_BIG.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {
                //make adapter.notifyDataSetChanged() call here
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdOpened() {
                load_on_click();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public NativeAd onAdLoaded(NativeAd nativeAd) {
                return null;
            }
        });
    }

    /**
     * Works like getAD for the small ad loader, calling load_on_click1 when an ad is opened.
     */
    public void getAD1() {

        //load small native ad
        custom_admob_native_ad_get_ad_SMALL = new Custom_Admob_Native_Ad_Get_Ad();
        custom_admob_native_ad_get_ad_SMALL.loadNativeAd(getActivity());
        custom_admob_native_ad_get_ad_SMALL.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {
                //make adapter.notifyDataSetChanged() call here
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdOpened() {
                load_on_click1();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public NativeAd onAdLoaded(NativeAd nativeAd) {
                return null;
            }
        });
    }

    /**
     * Needs recyclerView and loadingLayout found and videoArrayList created before it runs, as
     * videoList arranges. It issues one query for all bucket ids, then one more query per bucket.
     */
    public void getfolderList() {

        String[] projection = new String[]{
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.SIZE
        };

        // The literal is the value of MediaStore's BUCKET_ID column name, so this reads the same
        // ids that the per-bucket filter below uses.
        String[] bucketIdProjection = {"bucket_id"};
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, bucketIdProjection, null, null, null);
        // A LinkedHashSet drops repeats but keeps first-seen order: ids A, B, A, C become A, B, C.
        // Each folder therefore appears once, in the order its first video was returned.
        LinkedHashSet<String> bucketIds = new LinkedHashSet<>();
        while (cursor.moveToNext()) {
            String bucketId = cursor.getString(0);
            bucketIds.add(bucketId);
        }
        cursor.close();
        Uri allVideosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        ArrayList<String> bucketIdList = new ArrayList<>(bucketIds);
        ArrayList<VideoFolder_Model> video_list = new ArrayList<>();

        for (int k = 0; k < bucketIdList.size(); k++) {
            // Sorting by DATE_MODIFIED descending makes the first row the bucket's newest video,
            // whose bucket name, path and size describe the folder.
            Cursor bucketCursor = getActivity().getContentResolver().query(allVideosUri, projection, MediaStore.Video.Media.BUCKET_ID + " =?", new String[]{bucketIdList.get(k)}, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
            // A bucket with no rows adds nothing, but k still advances, so ad entries follow the
            // bucket index rather than the number of folders added.
            if (bucketCursor.moveToNext()) {
                VideoFolder_Model videoFolder_model = new VideoFolder_Model();
                // column indexes follow the projection order
                String title = bucketCursor.getString(0);
                videoFolder_model.setVideoTitle(title);
                // The uri is the newest video's file path. setTotalVideo receives the row count,
                // which is the number of videos in the bucket (the adapter shows it), and
                // setVideoDuration receives that one file's SIZE (column 3).
                String uri = bucketCursor.getString(1);
                videoFolder_model.setVideoUri(Uri.parse(uri));
                String size = bucketCursor.getString(3);
                videoFolder_model.setVideoDuration(size);
                String count = String.valueOf(bucketCursor.getCount());
                videoFolder_model.setTotalVideo("" + count);

                // insert 0 for first time and null for repeated
                if (k % 5 == 0) {
                    if (k == 0) {
                        Big_Ad_Model mAdModel = new Big_Ad_Model();
                        mAdModel.setBig_ad("0");
                        videoArrayList.add(mAdModel);
                    } else {
                        videoArrayList.add(null);
                    }
                }
                videoArrayList.add(videoFolder_model);

            }
            // Each per-bucket cursor is closed whether or not it had a row.
            bucketCursor.close();
        }

        // One span makes a single full-width column. The span lookup reads the adapter field at
        // layout time, after it is assigned below.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case VideoFolder_Adapter.RECIPE:
                    case VideoFolder_Adapter.WITHOUT_NATIVE_AD:
                    case VideoFolder_Adapter.BIG_NATIVE_AD:
                        return 1;
                    default:
                        return -1;
                }
            }


        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter receives the mixed list, so its positions count ad entries as well as
        // folders.
        adapter = new VideoFolder_Adapter(getActivity(), videoArrayList);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Hidden before setAdapter, so the list replaces the loading view in the same main-thread
        // turn.
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter);

    }


    /**
     * Starts a new load on the big loader with a listener like getAD's, so every opened ad starts
     * one more load.
     */
    public void load_on_click() {
        custom_admob_native_ad_get_ad_BIG.loadNativeAd(getActivity());
        custom_admob_native_ad_get_ad_BIG.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {
                //make adapter.notifyDataSetChanged() call here
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdOpened() {
                load_on_click();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public NativeAd onAdLoaded(NativeAd nativeAd) {
                return null;
            }
        });
    }

    /**
     * Counterpart of load_on_click for the small loader, called when a small ad is opened.
     */
    public void load_on_click1() {
        custom_admob_native_ad_get_ad_SMALL.loadNativeAd(getActivity());
        custom_admob_native_ad_get_ad_SMALL.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {
                //make adapter.notifyDataSetChanged() call here
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdOpened() {
                load_on_click1();
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public NativeAd onAdLoaded(NativeAd nativeAd) {
                return null;
            }
        });
    }
}
