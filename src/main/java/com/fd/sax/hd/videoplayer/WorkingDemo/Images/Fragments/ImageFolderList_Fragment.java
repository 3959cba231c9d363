/*
 * Lists image folders from MediaStore in a two-column grid with native ad slots mixed in.
 * onCreateView checks the storage permission and, if it is granted, posts videoList to the main
 * thread; videoList resets the static list and calls getfolderList, which fills the list, sets the
 * span lookup and attaches the adapter. The list and both ad loaders are static fields, so every
 * instance of this fragment shares them. The ad listeners call notifyDataSetChanged when an ad
 * loads, so the grid rebinds its ad slots without being rebuilt.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Images.Fragments;

import android.Manifest;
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
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Adapters.ImageFolder_Adapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Models.ImageFolder_Model;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class ImageFolderList_Fragment extends Fragment {

    /**
     * Kept after onCreateView so that videoList, which runs later from a posted Runnable, can find
     * the recycler view.
     */
    public View rootView;

    public static final String POSITION = "position";
    /**
     * Request code passed to requestPermissions, so the permission result arrives tagged with 0.
     */
    public static final int PERMISSION_READ = 0;

    /**
     * Holds a mix of Big_Ad_Model, null ad placeholders and ImageFolder_Model entries in display
     * order; videoList replaces it with a new list before each fill.
     */
    public static ArrayList<Object> imageFolderListArray;
    public static Custom_Admob_Native_Ad_Get_Ad custom_admob_native_ad_get_ad_BIG;
    public static Custom_Admob_Native_Ad_Get_Ad custom_admob_native_ad_get_ad_SMALL;

    /**
     * Made visible while the folder list is built and hidden by getfolderList once the adapter is
     * ready.
     */
    public LinearLayout loadingLayout;

    public ImageFolderList_Fragment() {
        // Required empty public constructor
    }

    /**
     * Stays null until getfolderList runs, which is why every ad listener checks it before
     * refreshing.
     */
    public ImageFolder_Adapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;


    /**
     * Returns true only if read access is already granted; otherwise it starts the system request
     * and returns false, so the caller skips building the list in that pass. Needs the fragment to
     * be attached, since it uses getActivity.
     */
    public boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    PERMISSION_READ);

            return false;
        } else {
            return true;
        }
    }



    /**
     * Creates the shared big-ad loader, starts a load and registers a listener: a load refreshes
     * the grid, and an opened ad starts the next load through load_on_click.
     */
    public void getAD() {

        custom_admob_native_ad_get_ad_BIG = new Custom_Admob_Native_Ad_Get_Ad();
        custom_admob_native_ad_get_ad_BIG.loadNativeAd(getActivity());

        custom_admob_native_ad_get_ad_BIG.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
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
            public void onAdFailedToLoad() {
            }

            @Override
            public void onAdLoaded() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public NativeAd onAdLoaded(NativeAd nativeAd) {
                return null;
            }
        });

    }

    /**
     * Same as getAD but for the small-ad loader; an opened ad chains to load_on_click1.
     */
    public void getAD1() {

        custom_admob_native_ad_get_ad_SMALL = new Custom_Admob_Native_Ad_Get_Ad();
        custom_admob_native_ad_get_ad_SMALL.loadNativeAd(getActivity());

        custom_admob_native_ad_get_ad_SMALL.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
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
            public void onAdFailedToLoad() {
            }

            @Override
            public void onAdLoaded() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public NativeAd onAdLoaded(NativeAd nativeAd) {
                return null;
            }
        });

    }

    /**
     * Runs in two passes: first it collects each image's bucket id, then it queries each bucket
     * for its newest image. With five buckets A to E, the list becomes big ad, A, B, C, D, null,
     * E. i is the bucket index, so a bucket whose query returns no row still counts toward the
     * every-fourth spacing.
     */
    public void getfolderList() {
        // Column order matters: index 0 is the folder name and index 1 is the file path read
        // below.
        final String[] projection = {MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID};

        Cursor idCursor = getActivity().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns.BUCKET_ID},
                        null, null, null);

        // LinkedHashSet drops repeated bucket ids, since there is one row per image, and keeps the
        // order in which the buckets were first seen.
        LinkedHashSet<String> bucketIds = new LinkedHashSet<>();
        while (idCursor.moveToNext()) {
            String bucketId = idCursor.getString(0);
            bucketIds.add(bucketId);
        }
        idCursor.close();

        // Copied into a list so that buckets can be reached by index i, which also decides where
        // the ad slots go.
        ArrayList<String> bucketIdList = new ArrayList<>(bucketIds);

        for (int i = 0; i < bucketIdList.size(); i++) {

            // The bucket id is bound through the ? argument, and sorting by DATE_MODIFIED DESC
            // puts the newest image in the first row.
            Cursor cursor = getActivity().getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            projection,
                            MediaStore.Images.Media.BUCKET_ID + " =?",
                            new String[]{bucketIdList.get(i)},
                            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
                    );

            // only the most recently modified image of each bucket is used
            if (cursor.moveToNext()) {

                ImageFolder_Model folderModel = new ImageFolder_Model();

                folderModel.setimageTitle(cursor.getString(0));
                // Stores the DATA file path column parsed as a Uri, used as the folder's thumbnail
                // source.
                folderModel.setimageUri(Uri.parse(cursor.getString(1)));

                // an ad slot before every fourth folder; the first one is the big ad
                if (i % 4 == 0) {
                    if (i == 0) {
                        Big_Ad_Model bigAdModel = new Big_Ad_Model();
                        bigAdModel.setBig_ad("0");
                        imageFolderListArray.add(bigAdModel);
                    } else {
                        imageFolderListArray.add(null);
                    }
                }

                imageFolderListArray.add(folderModel);
            }
            // Closed for every bucket, including buckets that returned no row.
            cursor.close();

        }

        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Folder cells take one of the two columns, so two folders sit side by side; both
                // ad view types span the full width. This reads adapter, which is assigned below
                // before setAdapter, so it is set by the time layout asks for spans.
                switch (adapter.getItemViewType(position)) {
                    case ImageFolder_Adapter.RECIPE:
                        return 1;
                    case ImageFolder_Adapter.WITHOUT_NATIVE_AD:
                        return 2;
                    case ImageFolder_Adapter.BIG_NATIVE_AD:
                        return 2;
                    default:
                        return -1;
                }
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ImageFolder_Adapter(getActivity(), imageFolderListArray);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        loadingLayout.setVisibility(View.GONE);

        // Attached last, after the layout manager and the list are fully prepared.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reuses the big-ad loader that getAD created, so getAD must have run first. It starts a new
     * load and registers the same listener again, so each opened ad starts another load.
     */
    public void load_on_click() {
        custom_admob_native_ad_get_ad_BIG.loadNativeAd(getActivity());

        custom_admob_native_ad_get_ad_BIG.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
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
            public void onAdFailedToLoad() {
            }

            @Override
            public void onAdLoaded() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public NativeAd onAdLoaded(NativeAd nativeAd) {
                return null;
            }
        });

    }

    /**
     * Small-ad version of load_on_click; it needs getAD1 to have created the loader first.
     */
    public void load_on_click1() {
        custom_admob_native_ad_get_ad_SMALL.loadNativeAd(getActivity());

        custom_admob_native_ad_get_ad_SMALL.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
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
            public void onAdFailedToLoad() {
            }

            @Override
            public void onAdLoaded() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public NativeAd onAdLoaded(NativeAd nativeAd) {
                return null;
            }
        });

    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_video_folder, container, false);

        // Looked up before the permission check because the granted path shows it right away.
        loadingLayout = rootView.findViewById(R.id.ll_loading);

        if (checkPermission()) {
            loadingLayout.setVisibility(View.VISIBLE);
            // onCreateView runs on the main thread, so the posted videoList runs only after this
            // method returns and the view is in place.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    videoList();
                }
            });
        }

        // Ad loading starts whether or not the permission was granted.
        getAD();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Must run after onCreateView, because it reads rootView.
     */
    public void videoList() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.hasFixedSize();

        // A new list each time, so a repeat call does not append the folders a second time.
        imageFolderListArray = new ArrayList<>();
        getfolderList();
    }
}
