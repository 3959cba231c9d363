/*
 * Plays a randomly chosen remote video behind a live camera preview on a call-style screen, with
 * buttons to switch camera, mute and hang up. Playback starts one second after preparation, and
 * again one second after each resume, unless DownloadPlayActivity._adLoading is set. The app-open
 * ad listener sets that flag and pauses the video while an ad opens or shows, then restarts the
 * video when the ad closes. The camera is released in onPause and reopened in onResume, and
 * frontCamera decides which facing is reopened.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Fragments;

import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.CameraPreview;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.DownloadPlayActivity;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import java.util.Random;


public class ScreenSlidePageFragment extends Fragment  {
    public VideoView videoView;
    /**
     * Holds the currently open camera. It is set to null after each release, and onResume reopens
     * it only in that null state.
     */
    public Camera camera;

    public LinearLayout cameraView;

    public CameraPreview cameraPreview;
    public ImageView disconnectButton,speakerButton,swipeButton;
    /**
     * Boxed Boolean. The speaker button toggles it, and onPrepared applies it to a player that was
     * not yet ready when the button was tapped.
     */
    public Boolean muted = false;


    /**
     * Stays null until onPrepared runs. The speaker button checks for null before changing the
     * volume.
     */
    public MediaPlayer mediaPlayer;

    public LinearLayout ll_bg;
    /**
     * Changes only inside chooseCamera, and only when a camera with the other facing is found.
     */
    public boolean  frontCamera = true;
    public AppOpenManager appOpenManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.item_custom_adapter, container, false);

        videoView = rootView.findViewById(R.id.videoView);
        ll_bg=rootView.findViewById(R.id.ll_bg);

        load_open_app();
        // Index is drawn from 0 up to VIDEO_COUNT minus one; with the default of 50 that is 0 to
        // 49. A stored value of zero or less makes nextInt throw IllegalArgumentException.
        int videoNumber = new Random().nextInt(SharePrefUtils.getInt(Constant_ad.VIDEO_COUNT, 50));

        // File name is built from the index, for example index 7 gives video7.mp4 under the fixed
        // base path.
        videoView.setVideoURI(Uri.parse("http://api2.appserver.example/sax_player/" + "video" + videoNumber + ".mp4"));
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            // Hide the background and play the video after a short delay
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The player reference is kept only once preparation finishes, and the speaker
                // button depends on it; a mute tapped before that is applied here.
                mediaPlayer = mp;
                if (muted) {
                    mp.setVolume(0, 0);
                }


                // After the one-second delay the background is hidden and playback starts only if
                // no ad is loading. Otherwise the background stays visible.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (!DownloadPlayActivity._adLoading) {
                            ll_bg.setVisibility(View.GONE);

                            videoView.start();

                        }
                    }
                }, 1000);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {



            }
        });

        // The front camera is opened, matching frontCamera's initial true.
        camera = Camera.open(DownloadPlayActivity.ScreenSlidePageFragment.cameraId(Camera.CameraInfo.CAMERA_FACING_FRONT));
        camera.setDisplayOrientation(90);
         cameraView = rootView.findViewById(R.id.cPreview);
        // The preview view wraps the opened camera and is added to the layout before startPreview
        // is called.
        cameraPreview = new CameraPreview(getContext(), camera);
        cameraView.addView(cameraPreview);
        camera.startPreview();

        disconnectButton = rootView.findViewById(R.id.disconect);
        speakerButton = rootView.findViewById(R.id.speaker);
        swipeButton = rootView.findViewById(R.id.swipe);
        swipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing on single-camera devices. The current camera is stopped and
                // released first, because chooseCamera opens another camera and assigns it to the
                // same field.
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
        speakerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Volume is changed only when the player exists. Otherwise the new muted value
                // takes effect in onPrepared.
                if (muted) {
                    muted = false;
                    if (mediaPlayer != null)
                        mediaPlayer.setVolume(1, 1);
                    speakerButton.setImageResource(R.drawable.speaker);
                } else {
                    muted = true;
                    if (mediaPlayer != null)
                        mediaPlayer.setVolume(0, 0);
                    speakerButton.setImageResource(R.drawable.silent);
                }
            }
        });
        disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView != null)
                    videoView.stopPlayback();
                // Relies on the fragment still being attached, because getActivity is used without
                // a null check.
                getActivity().onBackPressed();
            }
        });

        return rootView;
    }
    /**
     * Switches to the first camera whose facing is the opposite of frontCamera. The caller must
     * already have released the old camera. If no such camera exists, camera stays null and
     * frontCamera keeps its value.
     */
    public void chooseCamera() {
        //if the camera preview is the front
        if(frontCamera){
            int cameraId = -1;
            //search for the back facing camera
            //get the number of cameras
            int numberOfCameras = Camera.getNumberOfCameras();
            //for every camera check
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    cameraId = i;
                    frontCamera = false;
                    break;
                }
            }
            // Example: on a device where index 0 is back-facing, switching away from the front
            // camera opens camera 0 and sets frontCamera to false.
            if(cameraId >= 0){
                //open the backFacingCamera
                //refresh the preview

                camera = Camera.open(cameraId);
                // Used For Proper Upright Camera.
                camera.setDisplayOrientation(90);

                cameraPreview.refreshCamera(camera);
            }
        }else {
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
            if(cameraId >= 0){
                camera = Camera.open(cameraId);
                // Used For Proper Upright Camera.
                camera.setDisplayOrientation(90);
                cameraPreview.refreshCamera(camera);
            }
        }
    }

    /**
     * Pauses the video only while DownloadPlayActivity._adLoading is set, and otherwise does
     * nothing.
     */
    public void ad_loading() {
        if(DownloadPlayActivity._adLoading)
        {
            if (videoView != null)
                videoView.pause();

        }
    }
    @Override
    public void onPause() {
        super.onPause();
        Log.e("getCalled","onPause");

        // Releases the camera while the screen is paused, leaving camera null so that onResume
        // reopens it.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        if (videoView != null)
            videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("getCalled","onResume");
        // The background is shown unless the video is already playing. One second later playback
        // resumes and the background hides, unless an ad is loading.
        ll_bg.setVisibility(View.VISIBLE);
        if (videoView.isPlaying()) {
            ll_bg.setVisibility(View.GONE);

        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!DownloadPlayActivity._adLoading) {
                    videoView.start();
                    ll_bg.setVisibility(View.GONE);
                } else {


                }
            }
        }, 1000);
        // camera is null only after onPause, so the first resume after onCreateView skips this
        // block. Later resumes reopen the facing that frontCamera names.
        if (camera == null) {

            camera = Camera.open(DownloadPlayActivity.ScreenSlidePageFragment.cameraId(frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK));
            // Used For Proper Upright Camera.
            camera.setDisplayOrientation(90);
            cameraPreview.refreshCamera(camera);
            Log.d("nu", "null");
        }

    }

    /**
     * Registers its listener on the shared MyApplication.appOpenManager. onAdOpened and
     * onAdShowing set _adLoading and pause the video, and onAdClosed restarts the video without
     * changing _adLoading.
     */
    public void load_open_app() {
        appOpenManager = MyApplication.appOpenManager;

        appOpenManager.setMyNativeAdListener(new AppOpenManager.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdOpened() {
                Log.e("open123", "ad opened");
                DownloadPlayActivity._adLoading=true;
                if (videoView != null)
                    videoView.pause();
            }

            @Override
            public void onAdShowing() {
                Log.e("open123", "ad show");
                DownloadPlayActivity._adLoading=true;
                if (videoView != null)
                    videoView.pause();
            }

            @Override
            public void onAdClosed() {
                if (videoView != null)
                    videoView.start();

            }

            @Override
            public void onAdLeftApplication() {

            }
        });



    }


}
