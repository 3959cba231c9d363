/*
 * Builds a one-column chat-room list of ten entries mixed with ad slots and shows it in a
 * RecyclerView. The "type" intent extra picks the adapter: "0" uses LiveCall_Adapter and any other
 * value uses RandomList_Adapter. onCreate checks storage read permission and then, at once or
 * after the grant, calls videoList. videoList sets the layout manager, fills the static
 * ChatRoomListArray through loadDataService, then starts a native ad load whose completion
 * refreshes whichever adapter is active. onBackPressed keeps a back-press counter in shared
 * preferences and, on the counted press, tries a full-screen ad instead of finishing.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities;

import static com.fd.sax.hd.videoplayer.Utils.CommonFunction.isQurekaAdLoad;
import static com.github.evtevia.Notification.Ads.Constant_ad.AD_BACK_COUNT;
import static com.github.evtevia.Notification.Ads.Constant_ad.AD_BACK_TOTAL_COUNT;
import static com.github.evtevia.Notification.Ads.Constant_ad.AD_CHECK_RESUME;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.Big_Ad_Model;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Adapters.LiveCall_Adapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Adapters.RandomList_Adapter;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Models.ChatroomList_Model;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad_Get_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;


public class ChatRoomList_Activity extends AppCompatActivity {

    /**
     * Loaders for the big and small native ads. Being static, they belong to the class rather than
     * one activity instance. getAD creates the BIG one and getAD1 the SMALL one.
     */
    public static Custom_Admob_Native_Ad_Get_Ad custom_admob_native_ad_get_ad_BIG, custom_admob_native_ad_get_ad_SMALL;
    public static final String POSITION = "position";
    /**
     * Request code passed to requestPermissions in checkPermission and matched in
     * onRequestPermissionsResult.
     */
    public static final int PERMISSION_READ = 0;
    /**
     * Read from the "type" extra in onCreate. The value "0" selects the live-call adapter and
     * every other value the random-list adapter. It must be non-null before videoList,
     * loadDataService or any ad listener runs, since each calls type.equals.
     */
    public String type;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public RandomList_Adapter randomListAdapter;
    public LiveCall_Adapter liveCallAdapter;
    public LinearLayout loadingLayout;
    /**
     * Mixed entries in display order: Big_Ad_Model for the first ad slot, null for later ad slots,
     * and ChatroomList_Model for rooms.
     */
    public static ArrayList<Object> ChatRoomListArray;

    /**
     * Local copy of the AD_BACK_COUNT preference, which persists between launches.
     */
    public int backPressCount;
    public Custom_Full_Ad customFullAd;
    public AppOpenManager appOpenManager;


    /**
     * Returns true only when the permission is already granted. Otherwise it starts an
     * asynchronous request and returns false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    public boolean checkPermission() {
        int readPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (readPermissionCheck == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The list that onCreate left unbuilt is built once the read permission is granted.
        if (requestCode == PERMISSION_READ && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            videoList();
        }
    }

    /**
     * Indexed by the loop counter in loadDataService, so it needs at least ten entries or
     * randomTitles[i] throws.
     */
    public String[] randomTitles = {"Model", "Stranger", "Desi Chat", "Hollywood", "Conference", "Girls Only",
            "Regional", "Adult", "dating", "Bollywood"};

    /**
     * Creates the BIG loader, starts a load, then attaches a listener. A finished load refreshes
     * the current adapter, and an opened ad triggers load_on_click to fetch the next one.
     */
    public void getAD() {
        custom_admob_native_ad_get_ad_BIG = new Custom_Admob_Native_Ad_Get_Ad();
        custom_admob_native_ad_get_ad_BIG.loadNativeAd(ChatRoomList_Activity.this);
        custom_admob_native_ad_get_ad_BIG.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public NativeAd onAdLoaded(NativeAd mNativeAd) {
                return null;
            }

            // Both adapters are created in loadDataService before videoList calls getAD, so the
            // one chosen by type exists here.
            @Override
            public void onAdLoaded() {
                if (type.equals("0")) {
                    liveCallAdapter.notifyDataSetChanged();
                } else {
                    randomListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAdOpened() {
                load_on_click();
            }
        });
    }

    /**
     * Same flow as getAD but for the SMALL loader, and an opened ad reloads through
     * load_on_click1.
     */
    public void getAD1() {
        custom_admob_native_ad_get_ad_SMALL = new Custom_Admob_Native_Ad_Get_Ad();
        custom_admob_native_ad_get_ad_SMALL.loadNativeAd(ChatRoomList_Activity.this);
        custom_admob_native_ad_get_ad_SMALL.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public NativeAd onAdLoaded(NativeAd mNativeAd) {
                return null;
            }

            @Override
            public void onAdLoaded() {
                if (type.equals("0")) {
                    liveCallAdapter.notifyDataSetChanged();
                } else {
                    randomListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAdOpened() {
                load_on_click1();
            }
        });
    }

    /**
     * Appends to ChatRoomListArray and never clears it, so videoList resets the list first. Worked
     * result for i = 0..9: [big, v0, v1, null, v2, v3, null, v4, v5, null, v6, v7, null, v8, v9],
     * which is 15 entries: 10 rooms plus 5 ad slots. The mContext argument is not read.
     */
    public void loadDataService(Context mContext) {
        for (int i = 0; i < 10; i++) {
            ChatroomList_Model videoModel = new ChatroomList_Model();
            // Id is zero-based, while the count and video number below are one-based. For example,
            // id "0" has count "1" and video1.
            videoModel.setId(i + "");
            videoModel.setName("");
            videoModel.setVideoUrl("http://api2.videos.example/sax_player/video" + (i + 1) + ".mp4");
            videoModel.setRandom_title(randomTitles[i]);
            videoModel.setCount(String.valueOf(i + 1));
            // An ad slot precedes every other item; the first slot holds the big ad.
            if (i % 2 == 0) {
                if (i == 0) {
                    Big_Ad_Model bigAdModel = new Big_Ad_Model();
                    bigAdModel.setBig_ad("0");
                    ChatRoomListArray.add(bigAdModel);
                } else {
                    ChatRoomListArray.add(null);
                }
            }
            ChatRoomListArray.add(videoModel);
        }
        // The loading layout made visible in onCreate is hidden only once the chosen adapter is
        // built here.
        if (type.equals("0")) {
            liveCallAdapter = new LiveCall_Adapter(this, ChatRoomListArray);
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setAdapter(liveCallAdapter);
        } else {
            randomListAdapter = new RandomList_Adapter(this, ChatRoomListArray);
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setAdapter(randomListAdapter);
        }
    }

    /**
     * Reuses the existing BIG loader and replaces its listener with an equivalent one. Each opened
     * ad schedules another load through this same method; it is a callback, not direct recursion.
     */
    public void load_on_click() {
        custom_admob_native_ad_get_ad_BIG.loadNativeAd(ChatRoomList_Activity.this);
        custom_admob_native_ad_get_ad_BIG.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public NativeAd onAdLoaded(NativeAd mNativeAd) {
                return null;
            }

            @Override
            public void onAdLoaded() {
                if (type.equals("0")) {
                    liveCallAdapter.notifyDataSetChanged();
                } else {
                    randomListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAdOpened() {
                load_on_click();
            }
        });
    }

    /**
     * Counterpart of load_on_click for the SMALL loader, re-entered each time its ad opens.
     */
    public void load_on_click1() {
        custom_admob_native_ad_get_ad_SMALL.loadNativeAd(ChatRoomList_Activity.this);
        custom_admob_native_ad_get_ad_SMALL.setMyNativeAdListener(new Custom_Admob_Native_Ad_Get_Ad.MyAdViewAdListener() {
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public NativeAd onAdLoaded(NativeAd mNativeAd) {
                return null;
            }

            @Override
            public void onAdLoaded() {
                if (type.equals("0")) {
                    liveCallAdapter.notifyDataSetChanged();
                } else {
                    randomListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAdOpened() {
                load_on_click1();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A missing preference counts as 1.
        backPressCount = SharePrefUtils.getInt(AD_BACK_COUNT, 1);
        // A stored count of 0 always finishes without any ad.
        if (backPressCount == 0) {
            finish();
        } else if (SharePrefUtils.getInt(AD_BACK_COUNT, 1) == SharePrefUtils.getInt(AD_BACK_TOTAL_COUNT, 1)) {
            backPressCount = 1;
            SharePrefUtils.putInt(AD_BACK_COUNT, backPressCount);

            if (customFullAd.isLoaded()) {
                customFullAd.show_admob_full_Ad(this, "back");
            }else if(appOpenManager.isLoaded()){
                appOpenManager.show_admob_full_Ad(this, "back");
            } else if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp ||
                    Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                    || Custom_Full_Ad.admob_mInterstitialAd_temp ||
                    Custom_Full_Ad_Timer.admob_mInterstitialAd_temp ||
                    Tadpaq_class.istadpaqAdLoad || isQurekaAdLoad) {

            } else {
                new CommonFunction(ChatRoomList_Activity.this, "back").Qureka_Lite_dailog();
            }

        } else {
            // Below the total, the press raises the stored count and closes the screen.
            backPressCount++;
            SharePrefUtils.putInt(AD_BACK_COUNT, backPressCount);
            finish();
        }
    }

    @Override
    public void onPause() {
        // AD_CHECK_RESUME is "0" while paused and "1" while resumed. It is written before super
        // here and after super in onResume.
        SharePrefUtils.putString(AD_CHECK_RESUME, "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharePrefUtils.putString(AD_CHECK_RESUME, "1");

    }

    public Dialog dialog1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fragment_video_folder);

        // The full-ad manager comes from a new MyApplication instance, while the app-open manager
        // is a static field. Both are needed by onBackPressed.
        customFullAd = new MyApplication().getmanagerFullAd();
        appOpenManager = MyApplication.appOpenManager;

        FirebaseAuth.getInstance();

        // getStringExtra yields null when the extra is absent, and the later type.equals calls
        // would then throw.
        type = getIntent().getStringExtra("type");
        loadingLayout = findViewById(R.id.ll_loading);
        // The list is built now when read permission is already held at creation. Otherwise this
        // requests it under PERMISSION_READ and onRequestPermissionsResult builds it.
        if (checkPermission()) {
            loadingLayout.setVisibility(View.VISIBLE);
            // Posting to the main looper runs videoList in a later message after onCreate returns,
            // so the loading layout set just above is shown first.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    videoList();
                }
            });

        }
    }

    /**
     * Sets a one-column grid whose span lookup gives every known view type a span of 1. It then
     * rebuilds the list and starts the big ad load. It runs after permission is held, either from
     * onCreate or from the permission callback.
     */
    public void videoList() {
        recyclerView = findViewById(R.id.recycler_view);
        if (type.equals("0")) {
            gridLayoutManager = new GridLayoutManager(ChatRoomList_Activity.this, 1);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The lookup reads liveCallAdapter at layout time, which comes after
                    // loadDataService below has created it.
                    switch (liveCallAdapter.getItemViewType(position)) {
                        case LiveCall_Adapter.RECIPE:
                            return 1;
                        case LiveCall_Adapter.WITHOUT_NATIVE_AD:
                            return 1;
                        case LiveCall_Adapter.BIG_NATIVE_AD:
                            return 1;
                        default:
                            return -1;
                    }
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            gridLayoutManager = new GridLayoutManager(ChatRoomList_Activity.this, 1);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Same single-span mapping for the random-list adapter's view types.
                    switch (randomListAdapter.getItemViewType(position)) {
                        case RandomList_Adapter.RECIPE:
                            return 1;
                        case RandomList_Adapter.WITHOUT_NATIVE_AD:
                            return 1;
                        case RandomList_Adapter.BIG_NATIVE_AD:
                            return 1;
                        default:
                            return -1;
                    }
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        // A fresh list on each call keeps a repeated call from duplicating rows, because
        // loadDataService only appends.
        ChatRoomListArray = new ArrayList<>();
        loadDataService(ChatRoomList_Activity.this);

        // Called after loadDataService so the adapter that onAdLoaded refreshes already exists.
        getAD();
    }
}
