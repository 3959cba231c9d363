/*
 * Lists the videos in MediaStore's external video collection in one scrolling list with ad entries
 * mixed in, and fills a banner slot. Once read access is granted, videoList resets the two static
 * lists, getVideos reads the rows into them and builds the adapter, and then getAD starts a native
 * ad load whose callback refreshes that adapter. The plain list holds only videos, while the
 * second list holds the same videos with an ad entry before every fifth one, and the adapter
 * receives both. Loading starts from onCreateView, from the permission result, or from
 * setUserVisibleHint when no adapter exists yet.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Video.Fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.Big_Ad_Model;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Adapters.AllVideoList_Adapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Models.VideoList_Model;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.gms.ads.nativead.NativeAd;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AllVideo_Fragment extends Fragment {

    /**
     * Kept after inflation so the permission result and setUserVisibleHint can later load the list
     * into the same view.
     */
    public View rootView;
    public static final int PERMISSION_READ = 0;
    public LinearLayout ll_banner;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    /**
     * Stays null until getVideos first runs; setUserVisibleHint uses that null to tell whether the
     * list was loaded, and the ad callbacks call notifyDataSetChanged on it.
     */
    public AllVideoList_Adapter adapter;

    /**
     * Static, so all instances share it; videoList replaces both lists with new empty ones before
     * each load.
     */
    public static ArrayList<VideoList_Model> videoArrayList;
    /**
     * Mixed list: a Big_Ad_Model or a null ad entry sits between VideoList_Model items, with the
     * spacing set in getVideos.
     */
    public static ArrayList<Object> videoArrayList_ad;

    /**
     * getAD replaces this with a new loader on each call, and load_on_click reuses it to fetch the
     * next ad.
     */
    public static Custom_Admob_Native_Ad_Get_Ad custom_admob_native_ad_get_ad_BIG;
    public static Custom_Admob_Native_Ad_Get_Ad custom_admob_native_ad_get_ad_SMALL;

    public static AllVideo_Fragment newInstance(String param1, String param2) {
        AllVideo_Fragment fragment = new AllVideo_Fragment();
        return fragment;
    }

    public AllVideo_Fragment() {
        // Required empty public constructor
    }

    /**
     * Turns a byte count given as a decimal string into size text with at most two decimals. m is
     * in kilobytes, and the unit is the first of KB or MB where the value is under 1024, with GB
     * as the last step. Example: "5242880" gives m = 5120, which is not under 1024, then 5120 /
     * 1024 = 5, so "5 MB"; "1500" gives 1.46484375, shown as "1.46 KB". A null or non-numeric
     * string throws from parseDouble.
     */
    public final String main_size(String size) {
        String hrSize = null;

        double m = Double.parseDouble(size) / 1024;

        DecimalFormat dec = new DecimalFormat("#.##");
        // FLOOR cuts off extra digits instead of rounding half up, so 1.999 shows as "1.99" rather
        // than "2".
        dec.setRoundingMode(RoundingMode.FLOOR);

        if (m < 1024) {
            hrSize = dec.format(m).concat(" KB");
        } else if (m / 1024 < 1024) {
            hrSize = dec.format(m / 1024).concat(" MB");
        } else {
            hrSize = dec.format(m / 1024 / 1024).concat(" GB");
        }
        return hrSize;
    }


    /**
     * Returns true when read access is already granted. Otherwise it starts the system request
     * with code PERMISSION_READ and returns false, so callers load nothing now; the outcome
     * arrives later in a permission result callback.
     */
    public boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ);
            return false;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_all_video_, container, false);

        // The banner slot is filled here and again in onResume, which runs after this on first
        // display. Type "0", which is also the default when the preference is unset, picks the
        // standard banner, and any other value picks the adaptive one. In both cases a cached ad
        // is shown if one exists; otherwise a new load into ll_banner starts.
        ll_banner = rootView.findViewById(R.id.bannerAd);
        ///banner ad
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(getActivity(), ll_banner);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(getActivity(), ll_banner);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(getActivity(), ll_banner);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(getActivity(), ll_banner);
            }
        }

        // Posting to the main looper defers the load until after onCreateView has returned, and it
        // still runs on the main thread. Without permission nothing loads here.
        if (checkPermission()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    videoList(rootView);
                }
            });
        }
        return rootView;
    }

    /**
     * Reads all external video rows with no filter and no sort order, fills both lists, then
     * builds the layout manager and the adapter. It must run after videoList has created the lists
     * and found recyclerView, because it adds to the first and sets the adapter on the second.
     */
    public void getVideos() {
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DATE_MODIFIED,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DURATION,

                },
                null, null,
                null
        );
        int i = 0;
        // A null cursor or an empty result still leads to an adapter being built over empty lists.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                try {
                    do {
                        VideoList_Model video = new VideoList_Model();

                        // column indexes follow the projection order
                        String id = cursor.getString(0);
                        video.set_ID(id);

                        String size = cursor.getString(1);

                        // A null or non-numeric SIZE throws here, and the catch below then ends
                        // the loop, keeping the rows added so far.
                        size = main_size(size);
                        video.setSIZE(size);


                        String dateModified = cursor.getString(2);

                        String dateFormat = "dd-MM-yyyy";
                        // DATE_MODIFIED is in seconds since the epoch while Date takes
                        // milliseconds, hence the factor 1000: 1000000000 seconds becomes
                        // 1000000000000 ms. The date is formatted in the device's default time
                        // zone.
                        String convertedDate = new SimpleDateFormat(dateFormat).format(new Date((Long.parseLong(dateModified)) * 1000));

                        video.setDATE(convertedDate);


                        String path = cursor.getString(3);

                        video.setDATA(path);

                        String displayName = cursor.getString(4);


                        video.setDISPLAY_NAME(displayName);


                        video.setDURATION("");


                        // The position is this video's index in the plain list, not in the mixed
                        // list.
                        video.setPosition(i);

                        // insert 0 for first time and null for repeated
                        if (i % 5 == 0) {
                            if (i == 0) {
                                Big_Ad_Model mAdModel = new Big_Ad_Model();
                                mAdModel.setBig_ad("0");
                                videoArrayList_ad.add(mAdModel);
                            } else {
                                videoArrayList_ad.add(null);
                            }
                        }

                        videoArrayList.add(video);
                        videoArrayList_ad.add(video);

                        i++;
                    } while (cursor.moveToNext());
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
            cursor.close();
        }

        // A span count of 1 makes the grid a single column, so each item takes the full width.
        gridLayoutManager = new GridLayoutManager(getContext(), 1);

        // The lookup reads the adapter field when layout asks for spans, and that happens only
        // after setAdapter below has run.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter.getItemViewType(position)) {
                    case AllVideoList_Adapter.RECIPE:
                    case AllVideoList_Adapter.WITHOUT_NATIVE_AD:
                    case AllVideoList_Adapter.BIG_NATIVE_AD:
                        return 1;
                    default:
                        return -1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter receives both the plain list and the mixed list with its ad entries.
        adapter = new AllVideoList_Adapter(getActivity(), videoArrayList,videoArrayList_ad);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.setAdapter(adapter);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission in the result is checked, and an empty grant array, as for a
        // cancelled request, is ignored.
        if (requestCode == PERMISSION_READ && grantResults.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(getActivity().getApplicationContext(), "Please allow storage permission", Toast.LENGTH_LONG).show();
            } else {
                // Granted: loads into the view kept from onCreateView.
                videoList(rootView);
            }
        }
    }


    @Override
    public void onResume() {
        // Repeats the banner choice from onCreateView on every resume, so the slot gets a cached
        // or newly loaded ad again after the user returns to the screen.
        super.onResume();

        //banner AD
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(getActivity(), ll_banner);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(getActivity(), ll_banner);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(getActivity(), ll_banner);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(getActivity(), ll_banner);
            }
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Marked visible once its view is made and before its list is loaded, it loads the list
        // as onCreateView does, with read access granted.
        if (isVisibleToUser && rootView != null && adapter == null && checkPermission()) {
            videoList(rootView);
        }
    }

    /**
     * Resets both static lists, reads the videos and builds the adapter, then starts the ad load.
     * getAD must come second because its callbacks refresh the adapter that getVideos creates.
     * Calling this again rebuilds everything from a new query.
     */
    public void videoList(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        videoArrayList = new ArrayList<>();
        videoArrayList_ad = new ArrayList<>();

        getVideos();
        getAD();


    }

    /**
     * Starts a big native ad load and registers a listener. A loaded ad refreshes the adapter so
     * ad rows bind again, and an opened ad calls load_on_click to fetch the next one.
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
     * Follows the same pattern as getAD for the small ad loader, where an opened ad leads to
     * load_on_click1.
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
     * Starts a new load on the big ad loader and installs a listener like getAD's, so each opened
     * ad starts one more load.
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
     * Counterpart of load_on_click for the small ad loader, called when a small ad is opened.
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
