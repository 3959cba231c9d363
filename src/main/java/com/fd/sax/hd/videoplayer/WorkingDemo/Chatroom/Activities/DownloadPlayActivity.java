/*
 * Runs a swipeable feed of pages, each playing a randomly numbered remote video while showing the
 * device camera's live preview, with ads placed around the feed. The activity keeps a growing list
 * of page fragments that its pager adapter serves by index, and appends ten more whenever the user
 * nears the end. Page changes and back presses advance counters kept in SharePrefUtils. When a
 * counter reaches its stored limit, a full-screen ad is shown, and the shared
 * Constant_ad.VIDEO_PLAY flag tells pages to hold their video while the ad is up. A native ad
 * loads into nativeAdView, with a static house ad that is hidden once the native ad loads.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.CameraPreview;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.fd.sax.hd.videoplayer.Utils.ZoomOutPageTransformer;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Models.ChatroomList_Model;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.DownloadPlayAdmobNativeListener;
import unnamed.DownloadPlayFbNativeListener;

/**
 * Holds the page list, pager and ad objects for the feed; the nested fragment and adapter classes
 * read and change this state, and the static Constant_ad.VIDEO_PLAY flag links ad display to video
 * playback across them.
 */
public class DownloadPlayActivity extends FragmentActivity {

    public static ArrayList<ChatroomList_Model> rooms = new ArrayList<>();
    /**
     * Number of pages created per add_data call, both at start-up and each time the user nears the
     * end.
     */
    private static final int NUM_PAGES = 10;
    public ViewPager2 viewPager;
    public FragmentStateAdapter pagerAdapter;
    public int pageIndex = 0;
    /**
     * Backing list for ScreenPagerAdapter; it only grows, and the adapter returns these same
     * instances, so index i here is pager position i.
     */
    public final List<Fragment> fragments = new ArrayList<>();


    public static boolean _adLoading = false;
    /**
     * Mirror of the COUNT preference, used while deciding whether a page change shows an ad.
     */
    public int playCount;
    /**
     * Mirror of the AD_BACK_COUNT preference, used by onBackPressed.
     */
    public int backCount;
    public Custom_Full_Ad fullAd;
    public AppOpenManager appOpenManager;
    public String mediation;
    public LinearLayout nativeAdView;
    public RelativeLayout staticAdView;
    /**
     * Value of the "from" intent extra; "live" makes leaving a plain finish, while any other value
     * opens Calling_Activity first.
     */
    public String fromSource;
    public String carListAsString;

    /**
     * Appends NUM_PAGES fresh page fragments to fragments. Their views are built only when the
     * pager binds them, so each page opens its camera and picks its random video at that point.
     */
    public void add_data() {


        for (int i = 0; i < NUM_PAGES; i++) {
            ScreenSlidePageFragment page = new ScreenSlidePageFragment();
            fragments.add(page);
        }


        // On the first call from onCreate the adapter does not exist yet, so the notify is
        // skipped. Later calls tell the adapter of the pages added at the end (a full refresh
        // would rebind the page on screen while it is being scrolled to).
        if (pagerAdapter != null) {
            pagerAdapter.notifyItemRangeInserted(fragments.size() - NUM_PAGES, NUM_PAGES);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_play);

        // "0" selects the cached native ad in setupStaticAd and loadMediationNativeAd; any other
        // value selects the other native ad class.
        mediation = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");

        fullAd = new MyApplication().getmanagerFullAd();
        appOpenManager = MyApplication.appOpenManager;
        // Read once here; onBackPressed compares it with "live".
        fromSource = getIntent().getStringExtra("from");

        ImageView btnBack = findViewById(R.id.iv_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Fills the static house ad and starts the native ad load; onResume calls this again, so
        // the ad area is rebuilt on each return.
        setupStaticAd();

        // Runs before the adapter is built, so the adapter's first getItemCount already sees ten
        // pages and the notify inside add_data is skipped.
        add_data();
        // These handlers read viewPager only when clicked, by which time the assignment further
        // down in onCreate has run.
        findViewById(R.id.img_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(position);
            }
        });
        findViewById(R.id.img_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the lower bound, since position 0 has no previous page.
                if (viewPager.getCurrentItem() != 0) {
                    int position = viewPager.getCurrentItem() - 1;
                    viewPager.setCurrentItem(position);
                }
            }
        });

        viewPager = findViewById(R.id.mViewpager);
        pagerAdapter = new ScreenPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(new ZoomOutPageTransformer());


        // Each page selection drives two things: growing the list near its end, and the
        // interstitial counter.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Appends NUM_PAGES more pages when the selected position comes within 3 of
                // the page count. For example, position 8 with 10 pages gives 11 > 10,
                // so ten pages are added.
                if (position + 3 > fragments.size()) {
                    add_data();
                }


                // Selections of page 0 do not advance the ad counter.
                if (position != 0) {

                    // Show a full-screen ad once every AD_COUNT page changes
                    playCount = SharePrefUtils.getInt(Constant_ad.COUNT, 1);
                    // With the defaults COUNT 1 and AD_COUNT 2, the first counted change stores
                    // COUNT 2. The second finds 2 == 2, resets COUNT to 1 and tries an ad. With
                    // AD_COUNT 3, an ad is tried on every third change. The counter lives in
                    // preferences, so it carries over between visits.
                    if (SharePrefUtils.getInt(Constant_ad.COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
                        playCount = 1;
                        SharePrefUtils.putInt(Constant_ad.COUNT, playCount);
                        // createFragment only returns fragments.get(position), so this is the page
                        // instance already on screen, not a new one.
                        Fragment fragment = pagerAdapter.createFragment(viewPager.getCurrentItem());
                        // The preloaded full-screen ad is tried first, then the app-open ad. When
                        // neither is ready, no ad is shown and VIDEO_PLAY is cleared so pages keep
                        // playing.
                        if (fullAd.isLoaded()) {
                            // VIDEO_PLAY must be set before ad_loading, which pauses the video
                            // only while the flag is true.
                            Constant_ad.VIDEO_PLAY = true;
                            if (fragment instanceof ScreenSlidePageFragment) {
                                ((ScreenSlidePageFragment) fragment).ad_loading();
                            }
                            fullAd.show_admob_full_Ad(DownloadPlayActivity.this, "download_play_activity");
                        } else if (appOpenManager.isLoaded()) {
                            Constant_ad.VIDEO_PLAY = true;
                            if (fragment instanceof ScreenSlidePageFragment) {
                                ((ScreenSlidePageFragment) fragment).ad_loading();
                            }
                            appOpenManager.show_admob_full_Ad(DownloadPlayActivity.this, "download_play_activity");
                        } else {
                            Constant_ad.VIDEO_PLAY = false;
                        }
                    } else {
                        // Not yet at the limit, so the counter moves one step closer and is stored
                        // for the next change.
                        playCount = playCount + 1;
                        SharePrefUtils.putInt(Constant_ad.COUNT, playCount);
                        Constant_ad.VIDEO_PLAY = false;
                    }
                }

                pageIndex++;
            }
        });
    }

    @Override
    public void onPause() {
        // AD_CHECK_RESUME holds "1" while this activity is resumed and "0" once it pauses.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the static and native ad area on every return, including the first resume right
        // after onCreate.
        setupStaticAd();
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");
    }

    /**
     * One feed page, which plays a remote video in videoView and shows a live camera preview
     * inside cameraView. The camera is opened in onCreateView or onResume and released in onPause
     * or onDestroyView.
     */
    public static class ScreenSlidePageFragment extends Fragment {

        public VideoView videoView;
        public CameraPreview cameraPreview;
        public Camera camera;
        public LinearLayout cameraView;
        public ImageView swipeButton, disconnectButton, speakerButton;
        /**
         * Which way the open camera faces. It is seeded from the CAMERA_VIEW preference and
         * flipped by chooseCamera only when a camera of the other facing is found.
         */
        public boolean frontCamera = true;
        /**
         * True when sound is off; mirrors VIDEO_SOUND, where 0 means sound on and any other value
         * means muted.
         */
        public Boolean muted = false;
        /**
         * Set only in onPrepared, so it is null until the video is ready and the speaker handler
         * checks it.
         */
        public MediaPlayer mediaPlayer;
        public AppOpenManager openAppManager;
        public LinearLayout ll_bg;

        /**
         * Pauses only when VIDEO_PLAY is already true, so callers set the flag first; it does
         * nothing for a page whose view has not been built yet, because videoView is still null.
         */
        public void ad_loading() {
            if (Constant_ad.VIDEO_PLAY) {
                if (videoView != null) {
                    videoView.pause();
                }
            }
        }

        /**
         * The id of the first camera facing that way; the first camera when none does.
         */
        public static int cameraId(int facing) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == facing) {
                    return i;
                }
            }
            // On a device with only one back camera, asking for the front facing returns 0, so
            // that back camera is opened instead.
            return 0;
        }

        /**
         * Switches to the other facing: from front it looks for the first back camera, and from
         * back for the first front camera. The caller has already released the old camera, so when
         * no camera of the wanted facing exists, camera stays null and frontCamera keeps its
         * value. The chosen facing is written to CAMERA_VIEW, which onCreateView and onResume of
         * this and later pages read.
         */
        public void chooseCamera() {
            if (frontCamera) {
                int cameraId = -1;
                int numberOfCameras = Camera.getNumberOfCameras();
                for (int i = 0; i < numberOfCameras; i++) {
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraId = i;
                        frontCamera = false;
                        break;
                    }
                }
                if (cameraId >= 0) {
                    camera = Camera.open(cameraId);
                    // Rotates the preview by 90 degrees, as every camera open in this class does.
                    camera.setDisplayOrientation(90);
                    cameraPreview.refreshCamera(camera);
                    // Any CAMERA_VIEW value other than "front_view" is treated by its readers as
                    // the back camera.
                    SharePrefUtils.putString(Constant_ad.CAMERA_VIEW, "back_camera");
                }
            } else {
                int cameraId = -1;
                int numberOfCameras = Camera.getNumberOfCameras();
                for (int i = 0; i < numberOfCameras; i++) {
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraId = i;
                        frontCamera = true;
                        break;
                    }
                }
                if (cameraId >= 0) {
                    camera = Camera.open(cameraId);
                    camera.setDisplayOrientation(90);
                    cameraPreview.refreshCamera(camera);
                    SharePrefUtils.putString(Constant_ad.CAMERA_VIEW, "front_view");
                }
            }
        }

        /**
         * Hooks this page's video to the shared AppOpenManager. While the app-open ad opens or
         * shows, the listener sets VIDEO_PLAY and pauses the video; when the ad closes, it clears
         * the flag and restarts the video.
         */
        public void load_open_app() {
            openAppManager = MyApplication.appOpenManager;
            openAppManager.setMyNativeAdListener(new AppOpenManager.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() { }

                @Override
                public void onAdFailedToLoad() { }

                @Override
                public void onAdLeftApplication() { }

                @Override
                public void onAdClosed() {
                    // Clears the flag before starting, so the delayed start in onPrepared and the
                    // check in onResume also treat playback as allowed.
                    Constant_ad.VIDEO_PLAY = false;
                    if (videoView != null) {
                        videoView.start();
                    }
                }

                @Override
                public void onAdOpened() {
                    Constant_ad.VIDEO_PLAY = true;
                    if (videoView != null) {
                        videoView.pause();
                    }
                }

                @Override
                public void onAdShowing() {
                    Constant_ad.VIDEO_PLAY = true;
                    if (videoView != null) {
                        videoView.pause();
                    }
                }
            });
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.item_custom_adapter, container, false);
            videoView = root.findViewById(R.id.videoView);
            ll_bg = root.findViewById(R.id.ll_bg);
            // Registered before the video is prepared, so the pause and resume hooks exist before
            // playback starts.
            load_open_app();

            // Number of remote videos to choose from; 50 when the preference is unset.
            int count = SharePrefUtils.getInt(Constant_ad.VIDEO_COUNT, 50);

            // nextInt returns 0 to count - 1, for example 0 to 49 with the default; a stored count
            // of 0 or less makes nextInt throw IllegalArgumentException.
            int videoNumber = new Random().nextInt(count);

            // Each page draws its own number, so neighbouring pages can repeat a video.
            videoView.setVideoURI(Uri.parse("http://api2.media-host.example/sax_player/video"+videoNumber+".mp4"));
            videoView.requestFocus();

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer = mp;
                    // VIDEO_SOUND 0 gives full volume and the speaker icon; any other value gives
                    // volume 0 and the silent icon.
                    muted = SharePrefUtils.getInt(Constant_ad.VIDEO_SOUND, 0) != 0;
                    if (SharePrefUtils.getInt(Constant_ad.VIDEO_SOUND, 0) == 0) {
                        mediaPlayer.setVolume(1, 1);
                        speakerButton.setImageResource(R.drawable.speaker);
                    } else {
                        mediaPlayer.setVolume(0, 0);
                        speakerButton.setImageResource(R.drawable.silent);
                    }
                    // The check runs one second later on the main thread. If an ad has set
                    // VIDEO_PLAY by then, the video and its ll_bg cover are left alone, and
                    // onAdClosed or onResume start playback later.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!Constant_ad.VIDEO_PLAY) {
                                ll_bg.setVisibility(View.GONE);
                                videoView.start();
                            }
                        }
                    }, 1000);
                }
            });

            // Completion has no action, so the video is not looped here.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) { }
            });

            // Any stored value other than "front_view" opens the back camera; with nothing stored,
            // the front camera is used.
            frontCamera = SharePrefUtils.getString(Constant_ad.CAMERA_VIEW, "front_view").equals("front_view");
            if (frontCamera) {
                camera = Camera.open(cameraId(Camera.CameraInfo.CAMERA_FACING_FRONT));
            } else {
                camera = Camera.open(cameraId(Camera.CameraInfo.CAMERA_FACING_BACK));
            }
            camera.setDisplayOrientation(90);

            cameraView = root.findViewById(R.id.cPreview);
            // The preview view is added to the cPreview container once. onResume and chooseCamera
            // later pass new camera objects to this same preview through refreshCamera.
            cameraPreview = new CameraPreview(getContext(), camera);
            cameraView.addView(cameraPreview);
            camera.startPreview();

            disconnectButton = root.findViewById(R.id.disconect);
            speakerButton = root.findViewById(R.id.speaker);
            swipeButton = root.findViewById(R.id.swipe);

            // With a single camera there is nothing to switch to, so the current one is kept.
            // Otherwise it is fully released first, because chooseCamera opens a new one.
            swipeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Camera.getNumberOfCameras() > 1) {
                        if (camera != null) {
                            camera.stopPreview();
                            camera.setPreviewCallback(null);
                            camera.release();
                            camera = null;
                        }
                        chooseCamera();
                    }
                }
            });

            // Toggles sound and persists it to VIDEO_SOUND, so the choice carries over to pages
            // prepared later.
            speakerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (muted) {
                        muted = false;
                        // mediaPlayer is only assigned in onPrepared; before that, onPrepared
                        // applies the VIDEO_SOUND stored here.
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(1, 1);
                        }
                        SharePrefUtils.putInt(Constant_ad.VIDEO_SOUND, 0);
                        speakerButton.setImageResource(R.drawable.speaker);
                    } else {
                        muted = true;
                        if (mediaPlayer != null) {
                            mediaPlayer.setVolume(0, 0);
                        }
                        SharePrefUtils.putInt(Constant_ad.VIDEO_SOUND, 1);
                        speakerButton.setImageResource(R.drawable.silent);
                    }
                }
            });

            // Stops this page's video and then runs the activity's onBackPressed, so leaving
            // through this button goes through the same back counter as the back key.
            disconnectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (videoView != null) {
                        videoView.stopPlayback();
                    }
                    getActivity().onBackPressed();
                }
            });

            return root;
        }


        /**
         * Releases the camera on pause, stopping the preview and clearing its callback before
         * release; onResume reopens it.
         */
        @Override
        public void onPause() {
            super.onPause();
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }

            if (videoView != null) {
                videoView.pause();
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // A page that the pager built but never resumed still holds the camera opened in
            // onCreateView, as onPause never ran for it.
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // Shows the ll_bg cover first, then hides it when the video is already playing or is
            // started just below.
            ll_bg.setVisibility(View.VISIBLE);
            if (videoView.isPlaying()) {
                ll_bg.setVisibility(View.GONE);
            }
            // While an ad is up, VIDEO_PLAY is true and the video is not started here; onAdClosed
            // restarts it.
            if (!Constant_ad.VIDEO_PLAY) {
                videoView.start();
                ll_bg.setVisibility(View.GONE);
            }
            // camera is null after onPause or after a switch found no matching camera. It is then
            // reopened with the stored facing and handed to the existing preview.
            if (camera == null) {
                frontCamera = SharePrefUtils.getString(Constant_ad.CAMERA_VIEW, "front_view").equals("front_view");
                if (frontCamera) {
                    camera = Camera.open(cameraId(Camera.CameraInfo.CAMERA_FACING_FRONT));
                } else {
                    camera = Camera.open(cameraId(Camera.CameraInfo.CAMERA_FACING_BACK));
                }

                camera.setDisplayOrientation(90);
                cameraPreview.refreshCamera(camera);
            }
        }
    }

    /**
     * Serves pages straight from the activity's fragments list. Returning the stored instances
     * lets the activity reach a page through createFragment, and the count grows as add_data
     * appends.
     */
    public class ScreenPagerAdapter extends FragmentStateAdapter {
        public ScreenPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    /**
     * Back handling compares AD_BACK_COUNT (default 1) with AD_BACK_TOTAL_COUNT (default 1), and a
     * stored count of 0 leaves at once without ads. Otherwise, a back press that does not hit the
     * total increments the count and leaves. One that hits it resets the count to 1 and shows an
     * ad instead of leaving.
     */
    @Override
    public void onBackPressed() {
        backCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);
        if (backCount == 0) {
            // "live" simply finishes; any other source opens Calling_Activity before finishing.
            if (fromSource.equals("live")) {
                finish();
            } else {
                startActivity(new Intent(DownloadPlayActivity.this, Calling_Activity.class));
                finish();
            }
        } else {
            if (fromSource.equals("live")) {
                // Gets the current page instance from the stored list. Its video is also paused
                // directly, since ad_loading pauses only while VIDEO_PLAY is set.
                Fragment fragment = pagerAdapter.createFragment(viewPager.getCurrentItem());
                if (fragment instanceof ScreenSlidePageFragment) {
                    ((ScreenSlidePageFragment) fragment).ad_loading();
                    ((ScreenSlidePageFragment) fragment).videoView.pause();
                }
                // Example with AD_BACK_TOTAL_COUNT 3 and the count at 1: the first back press
                // stores 2 and leaves, the next stores 3 and leaves, and the third finds 3 == 3,
                // resets to 1 and shows an ad.
                if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
                    backCount = 1;
                    SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);

                    // Ad order is the full-screen ad, then the app-open ad. If neither is ready
                    // but one of the listed flags is set, nothing is shown; only when all are
                    // clear does the CommonFunction dialog open. In this branch the activity does
                    // not finish.
                    if (fullAd.isLoaded()) {
                        fullAd.show_admob_full_Ad(DownloadPlayActivity.this, "back");
                    } else if (appOpenManager.isLoaded()) {
                        appOpenManager.show_admob_full_Ad(DownloadPlayActivity.this, "back");
                    } else if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp || Custom_Full_Ad.admob_mInterstitialAd_temp || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad || CommonFunction.isQurekaAdLoad) {

                    } else {
                        new CommonFunction(this, "back").Qureka_Lite_dailog();
                    }
                } else {
                    backCount = backCount + 1;
                    SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
                    finish();
                }
            } else {
                // Same flow as the "live" branch with its own placement label, except that leaving
                // opens Calling_Activity first.
                Fragment fragment = pagerAdapter.createFragment(viewPager.getCurrentItem());
                if (fragment instanceof ScreenSlidePageFragment) {
                    ((ScreenSlidePageFragment) fragment).ad_loading();
                    ((ScreenSlidePageFragment) fragment).videoView.pause();
                }
                if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
                    backCount = 1;
                    SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);

                    if (fullAd.isLoaded()) {
                        fullAd.show_admob_full_Ad(DownloadPlayActivity.this, "download_play_activity_backpress");
                    } else if (appOpenManager.isLoaded()) {
                        appOpenManager.show_admob_full_Ad(DownloadPlayActivity.this, "download_play_activity_backpress");
                    } else if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp || Custom_Full_Ad.admob_mInterstitialAd_temp || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad || CommonFunction.isQurekaAdLoad) {

                    } else {
                        new CommonFunction(this, "download_play_activity_backpress").Qureka_Lite_dailog();
                    }
                } else {
                    backCount = backCount + 1;
                    SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
                    startActivity(new Intent(DownloadPlayActivity.this, Calling_Activity.class));
                    finish();
                }
            }
        }
    }


    /**
     * Binds the house ad from preferences and starts the native ad. Title and body fall back to
     * string resources, and both images load through Glide from a fixed base address plus file
     * names stored in preferences.
     */
    public final void setupStaticAd() {
        nativeAdView = findViewById(R.id.mNativeView);
        staticAdView = findViewById(R.id.rl_static_ad);

        ImageView staticAdIcon, staticAdBanner;
        TextView staticAdTitle, staticAdBody;
        LinearLayout layout_static;
        staticAdIcon = findViewById(R.id.ad_static_app_icon);
        staticAdBanner = findViewById(R.id.ad_static_media);
        staticAdTitle = findViewById(R.id.ad_static_headline);
        staticAdBody = findViewById(R.id.ad_static_body);
        layout_static = findViewById(R.id.ll_static_ad_inner);
        staticAdTitle.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));
        staticAdBody.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));
        Glide.with(DownloadPlayActivity.this).load("https://api2.media-host.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(staticAdIcon);

        Glide.with(DownloadPlayActivity.this).load("https://api2.media-host.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(staticAdBanner);

        // An empty stored path hides the inner static layout; when no path is stored,
        // Constant_ad.AD_STATIC_URL is used.
        if (SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL).equals("")) {
            layout_static.setVisibility(View.GONE);
        }

        findViewById(R.id.rl_static_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A path that no installed app can open raises ActivityNotFoundException, which is
                // caught so the tap does nothing instead of crashing.
                try {
                    DownloadPlayActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL))));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // Both branches hide the static ad once the native ad loads, so the static ad stays
        // visible while no native ad has loaded. Opening the ad calls loadMediationNativeAd to
        // fill the slot again.
        if (mediation.equals("0")) {
            Splash_Screen.full_Native.loadNativeAdFromCache(DownloadPlayActivity.this, nativeAdView, "16");
            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    staticAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {
                    loadMediationNativeAd(DownloadPlayActivity.this);
                }

                @Override
                public void onAdClosed() {

                }
            });
        } else {
            // This branch creates a new native ad object on each call and stores it in
            // Splash_Screen.full_Native_FB, while the other branch reuses the cached one.
            Splash_Screen.full_Native_FB = new Custom_Fb_Native_Ad();
            Splash_Screen.full_Native_FB.loadNativeAd(DownloadPlayActivity.this, nativeAdView, "21");
            Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    staticAdView.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {
                    loadMediationNativeAd(DownloadPlayActivity.this);

                }

                @Override
                public void onAdClosed() {

                }
            });
        }
    }

    /**
     * Reloads the native slot for the given activity using its stored mediation choice and
     * nativeAdView, then installs the listener classes from the unnamed package on the ad object.
     */
    public static void loadMediationNativeAd(DownloadPlayActivity activity) {
        if (activity.mediation.equals("0")) {
            Splash_Screen.full_Native.loadNativeAdFromCache(activity, activity.nativeAdView, "16");
            Splash_Screen.full_Native.setMyNativeAdListener(new DownloadPlayAdmobNativeListener(activity));
        } else {
            Splash_Screen.full_Native_FB.loadNativeAd(activity, activity.nativeAdView, "21");
            Splash_Screen.full_Native_FB.setMyNativeAdListener(new DownloadPlayFbNativeListener(activity));
        }
    }
}
