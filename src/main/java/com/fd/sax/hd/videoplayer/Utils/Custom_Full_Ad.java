/*
 * Keeps one preloaded interstitial ad for the process and, once the user closes it, opens the
 * screen tied to the placement string the caller passed. The constructor starts the first load.
 * reload_admob_full_Ad stores each loaded ad and attaches the show and dismiss callbacks through
 * full_admethod. Callers poll isLoaded, which also starts a load when none is pending, then call a
 * show_admob_full_Ad overload that records the placement and its extras in fields the dismiss
 * callback reads later. readyToLoad keeps a second load from starting while one is pending, and a
 * static flag marks while this class's ad is on screen.
 */
package com.fd.sax.hd.videoplayer.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.Calling_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.ChatRoomList_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.DownloadPlayActivity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.Live_CallNow_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.Random_CallNow_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Home.Activities.Gallery_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Images.Activities.ImageDisplay;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities.FB_Downloader_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities.FileManagerActivity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities.How_To_Use;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities.MainPage;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities.PlayActivity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.RecentViewStoryActivity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.RecentWhatsAppsPager_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.WhatsApp_Downloaded.Downloaded_WhatsAppStatus;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.recent_status.DownloadedViewStatusActivity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Activities.VideoListWise_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Models.VideoList_Model;
import com.fd.sax.hd.videoplayer.WorkingDemo.Video.Player.VideoPlayerActivity;
import com.fd.sax.hd.videoplayer.exit.RecomendedAppsDialog;
import com.fd.sax.hd.videoplayer.exit.ThankYou_Screen;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class Custom_Full_Ad implements LifecycleObserver {
    public final MyApplication application;

    /**
     * Null until a load succeeds, and set back to null as soon as the ad shows or fails to show,
     * so a shown ad is never reused. While it is null, every show overload returns without doing
     * anything.
     */
    public InterstitialAd interstitialAd;
    public MyAdViewAdListener adListener;
    /**
     * True from the moment this class's ad appears until it is dismissed or a later load fails.
     * Every show overload refuses to show while it is true, and checks the matching flags of the
     * other helpers alongside it.
     */
    public static boolean admob_mInterstitialAd_temp = false;
    public Activity activity;
    /**
     * The dismiss callback switches on this value. Any string that is not one of its cases makes
     * closing the ad throw IllegalStateException.
     */
    public String adPlacement;
    /**
     * Holds a folder name for the folder and image-list placements, but a file path for
     * PlayActivity. Like the other extras, it keeps the value from the last show call that set it.
     */
    public String folderName;
    /**
     * Item index handed to the recent-status, downloaded-status and video player screens.
     */
    public int position;
    public ArrayList<String> fileArray = new ArrayList<>();

    public int filter;
    public ArrayList<VideoList_Model> videoList;
    /**
     * False only while a load started by reload_admob_full_Ad is pending, so repeated isLoaded
     * polling does not queue several requests. Every load, show and failure callback sets it back
     * to true.
     */
    public boolean readyToLoad = true;


    /**
     * Adding the observer to ProcessLifecycleOwner routes app foreground events to onStart. The
     * first load starts right away, so an ad can be ready before the first show.
     */
    public Custom_Full_Ad(MyApplication mApplication) {
        this.application = mApplication;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        reload_admob_full_Ad(mApplication);
    }

    /**
     * Installs the callbacks that drive navigation. These callbacks read adPlacement and the extra
     * fields only when the ad closes, so a show overload must set them first. Calling this while
     * interstitialAd is null throws NullPointerException.
     */
    public void full_admethod() {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal reopens both gates, so the next isLoaded or show call can proceed, and
                // it clears Constant_ad.isClick.
                readyToLoad = true;
                admob_mInterstitialAd_temp = false;
                Constant_ad.isClick = false;
                if (adListener != null) {
                    adListener.onAdClosed();
                }


                // interstitialAd was already cleared when the ad appeared, so a replacement load
                // starts here, before navigating.
                reload_admob_full_Ad(application);
                // Continue to the screen the placement asked for once the ad is closed
                switch (adPlacement) {
                    case "first_activity":
                        // The application context only names the target class. Starting the intent
                        // through the stored activity keeps the new screen in that activity's
                        // task.
                        Intent intent = new Intent(application, Gallery_Activity.class);
                        activity.startActivity(intent);
                        break;

                    case "chatroom_fragment_0":
                        Intent chat = new Intent(application, ChatRoomList_Activity.class);
                        chat.putExtra("type", "0");
                        activity.startActivity(chat);
                        break;

                    case "chatroom_fragment_1":
                        Intent chat1 = new Intent(application, ChatRoomList_Activity.class);
                        chat1.putExtra("type", "1");
                        activity.startActivity(chat1);
                        break;

                    case "exit_yes":
                        Intent thankyou = new Intent(application, ThankYou_Screen.class);
                        activity.startActivity(thankyou);
                        // Finishing after the start removes the calling screen, so pressing back
                        // on the thank-you screen does not return to it.
                        activity.finish();
                        break;

                    case "recent_adapter":
                        Intent recentStatus = new Intent(activity, RecentViewStoryActivity.class);
                        // position and filter come from the five-argument overload.
                        recentStatus.putExtra("current", position);
                        recentStatus.putExtra("filter", filter);
                        activity.startActivity(recentStatus);
                        break;

                    case "downloaded_coll_videos":
                        Intent viewVideoStatus = new Intent(application, DownloadedViewStatusActivity.class);
                        // FileArray and Position come from the four-argument overload. Both
                        // downloaded placements open the same screen with the same extras.
                        viewVideoStatus.putExtra("FileArray", fileArray);
                        viewVideoStatus.putExtra("Position", position);
                        activity.startActivity(viewVideoStatus);
                        break;

                    case "downloaded_coll_images":
                        Intent viewImageStatus = new Intent(application, DownloadedViewStatusActivity.class);
                        viewImageStatus.putExtra("FileArray", fileArray);
                        viewImageStatus.putExtra("Position", position);
                        activity.startActivity(viewImageStatus);
                        break;

                    case "videoFodlerlist_adapter":
                        Intent videoFolderList1 = new Intent(application, VideoListWise_Activity.class);
                        videoFolderList1.putExtra("foldername", folderName);
                        activity.startActivity(videoFolderList1);
                        break;

                    case "video_list_adpater":
                    case "allvideo_list_adapter":
                        // Both list placements share one path. The list goes to
                        // VideoPlayerActivity through its static setter before the start, and only
                        // the index travels in the intent.
                        VideoPlayerActivity.setarray(videoList);
                        Intent videoi1 = new Intent(application, VideoPlayerActivity.class);
                        videoi1.putExtra("position", position);
                        activity.startActivity(videoi1);
                        break;

                    case "PlayActivity":
                        Intent playact = new Intent(application, PlayActivity.class);
                        // Here folderName carries a file path, set by the three-argument overload.
                        playact.putExtra("filePath", folderName);
                        activity.startActivity(playact);
                        break;

                    case "SF_FB_Downloader":
                        Intent rec1 = new Intent(application, FB_Downloader_Activity.class);
                        activity.startActivity(rec1);
                        break;

                    case "FB_mainpage":
                        Intent rec = new Intent(application, MainPage.class);
                        activity.startActivity(rec);
                        break;

                    case "FB_filemanager":
                        Intent rec2 = new Intent(application, FileManagerActivity.class);
                        activity.startActivity(rec2);
                        break;

                    case "FB_How_To_Use":
                        Intent rec3 = new Intent(application, How_To_Use.class);
                        activity.startActivity(rec3);
                        break;

                    case "first_back":
                        Intent notification = new Intent(application, RecomendedAppsDialog.class);
                        activity.startActivity(notification);
                        break;

                    case "back":
                        // This placement opens nothing and only finishes the calling activity.
                        activity.finish();
                        break;

                    case "downloaded_whatsapp_status":
                        Intent download_whatsapp = new Intent(application, Downloaded_WhatsAppStatus.class);
                        activity.startActivity(download_whatsapp);
                        break;

                    case "SF_Recent_whatsapp":
                        Intent recent_whatsapp = new Intent(application, RecentWhatsAppsPager_Activity.class);
                        activity.startActivity(recent_whatsapp);
                        break;

                    case "randdom_activity":
                        Intent intent_random1 = new Intent(application, DownloadPlayActivity.class);
                        intent_random1.putExtra("from", "random");
                        activity.startActivity(intent_random1);
                        // Unlike live_call_activity, which opens the same screen, this placement
                        // also finishes the caller.
                        activity.finish();
                        break;

                    case "random_call_adapter":
                        Intent intent_random = new Intent(application, Random_CallNow_Activity.class);
                        activity.startActivity(intent_random);
                        break;

                    case "live_call_adapter":
                        Intent intent_live = new Intent(application, Live_CallNow_Activity.class);
                        activity.startActivity(intent_live);
                        break;

                    case "live_call_activity":
                        Intent intent_notifi = new Intent(application, DownloadPlayActivity.class);
                        intent_notifi.putExtra("from", "live");
                        activity.startActivity(intent_notifi);
                        break;

                    case "download_play_activity":
                        // Opens nothing; it only clears Constant_ad.VIDEO_PLAY and leaves the
                        // caller on screen.
                        Constant_ad.VIDEO_PLAY = false;
                        break;

                    case "download_play_activity_backpress":
                        Intent intent_noti = new Intent(application, Calling_Activity.class);
                        activity.startActivity(intent_noti);
                        activity.finish();
                        break;
                    case "imagelist_adapter":
                        Intent imageDisplay = new Intent(application, ImageDisplay.class);
                        imageDisplay.putExtra("folderName", folderName);
                        activity.startActivity(imageDisplay);
                        break;

                    // The blank placement: the ad closes and the user stays where they were.
                    case "":
                        break;
                    default:
                        // This throws inside the ad SDK's dismiss callback, after the reload has
                        // already started.
                        throw new IllegalStateException("Unexpected value: " + adPlacement);

                }

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {

                // The spent ad is dropped, so isLoaded reports false and starts a new load. No
                // navigation happens, so callers learn of the failure only through
                // onAdFailedToLoad.
                interstitialAd = null;
                readyToLoad = true;
                Log.e("call", "call_new failed to show");
                if (adListener != null) {
                    adListener.onAdFailedToLoad();
                }

            }

            @Override
            public void onAdShowedFullScreenContent() {

                // Clearing the ad on show, not on dismiss, lets isLoaded start the next load while
                // this ad is still on screen. Meanwhile the static flag set below blocks every
                // show overload.
                interstitialAd = null;
                readyToLoad = true;
                admob_mInterstitialAd_temp = true;
                if (adListener != null) {
                    adListener.onAdOpened();
                }
            }
        });
    }

    /**
     * Returns whether an ad is cached. When none is cached and no load is pending, it starts one
     * as a side effect. So the first call after a failure returns false even if that retry later
     * succeeds.
     */
    public boolean isLoaded() {
        if (interstitialAd == null) {
            if (readyToLoad) {
                Log.e("call", "call_new loading new ads");
                reload_admob_full_Ad(application);

            }
            return false;
        }
        Log.e("call", "call_new null");
        return true;
    }

    /**
     * Reached through Custom_Full_Ad_LifecycleAdapter. It only logs, so foreground events neither
     * load nor show an ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d("AppOpenManager", "onStart");

    }


    /**
     * The parameter shadows the application field. readyToLoad is cleared before the request so
     * that isLoaded starts no parallel load. The ad unit id is read from SharePrefUtils on every
     * call, so a newly stored id is used on the next load.
     */
    public void reload_admob_full_Ad(Context application) {
        readyToLoad = false;
        Log.e("call", "call_new ads");
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(application, SharePrefUtils.getString(Constant_ad.GOOGLE_FULL_AD, ""), request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                readyToLoad = true;
                Log.e("call", "call_new loaded");
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The content callback belongs to the ad object, so it must be attached again to
                // every newly loaded ad.
                full_admethod();

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // No retry is scheduled here; the next isLoaded call starts one. Clearing
                // admob_mInterstitialAd_temp means this class's flag no longer blocks any show
                // overload.
                readyToLoad = true;
                interstitialAd = null;
                admob_mInterstitialAd_temp = false;
                if (adListener != null) {
                    adListener.onAdFailedToLoad();
                }
            }
        });
    }


    /**
     * Only one listener is held; a new one replaces the previous one, and every callback checks it
     * for null first.
     */
    public void setMyNativeAdListener(MyAdViewAdListener mAdViewListener) {
        this.adListener = mAdViewListener;
    }

    /**
     * onAdFailedToLoad is also called when a loaded ad fails to show, so listeners receive both
     * failures through the same callback.
     */
    public interface MyAdViewAdListener {
        void onAdLoaded();

        void onAdFailedToLoad();

        void onAdLeftApplication();

        void onAdOpened();

        void onAdClosed();

        void onAdShowing();
    }


    /**
     * Does nothing when no ad is cached, and only a shown and then dismissed ad ever reaches the
     * placement switch. So a caller that must navigate regardless has to check isLoaded and open
     * the target itself when it is false.
     */
    public void show_admob_full_Ad(Activity activity, String placement) {

        if (interstitialAd == null) {
            return;
        }
        // Placement and activity are stored before the gate check, so even a refused show
        // overwrites the values left by a previous call.
        this.adPlacement = placement;
        this.activity = activity;
        // The ad shows only if none of these static flags is set. A refused show only logs and
        // keeps the ad cached for the next attempt.
        if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp &&
                !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                && !admob_mInterstitialAd_temp && !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp
                && !Tadpaq_class.istadpaqAdLoad && !CommonFunction.isQurekaAdLoad) {
            interstitialAd.show(activity);
            return;
        } else {
            Log.e("call", "ad not show");
            return;

        }
    }

    /**
     * Variant for placements that read folderName, namely the folder list, image list and
     * PlayActivity paths.
     */
    public void show_admob_full_Ad(Activity activity, String placement, String folderName) {
        if (interstitialAd == null) {
            return;
        }
        this.adPlacement = placement;
        this.activity = activity;
        this.folderName = folderName;
        if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp &&
                !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                && !admob_mInterstitialAd_temp && !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp
                && !Tadpaq_class.istadpaqAdLoad && !CommonFunction.isQurekaAdLoad) {
            interstitialAd.show(activity);
            return;
        } else {
            Log.e("call", "ad not show");
            return;
        }


    }

    /**
     * Variant for the recent-status and video list placements. filter and videoList are stored for
     * the dismiss switch, which reads filter for recent_adapter and videoList for the video list
     * placements.
     */
    public void show_admob_full_Ad(Activity activity, String placement, int position, int filter, ArrayList<VideoList_Model> videoList) {
        if (interstitialAd == null) {
            return;
        }
        this.adPlacement = placement;
        this.activity = activity;
        this.position = position;
        this.filter = filter;
        this.videoList = videoList;
        if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp &&
                !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                && !admob_mInterstitialAd_temp && !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp
                && !Tadpaq_class.istadpaqAdLoad && !CommonFunction.isQurekaAdLoad) {
            interstitialAd.show(activity);
            return;
        } else {
            Log.e("call", "ad not show");
            return;

        }
    }


    /**
     * Variant for the downloaded_coll placements. It stores the caller's list itself, and the
     * dismiss switch passes that list on as the FileArray extra.
     */
    public void show_admob_full_Ad(Activity activity, String placement, int position, ArrayList<String> file_array) {
        if (interstitialAd == null) {
            return;
        }
        this.adPlacement = placement;
        this.activity = activity;
        this.position = position;
        this.fileArray = file_array;
        if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp &&
                !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                && !admob_mInterstitialAd_temp && !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp
                && !Tadpaq_class.istadpaqAdLoad && !CommonFunction.isQurekaAdLoad) {
            interstitialAd.show(activity);
            return;
        } else {
            Log.e("call", "ad not show");
            return;

        }

    }


}
