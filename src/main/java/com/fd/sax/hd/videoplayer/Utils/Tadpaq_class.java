/*
 * Loads and shows a full-screen video ad through the Tapdaq SDK and, once the ad is closed, sends
 * the user to the screen the caller asked for. load_ad stores an activity and initialises the SDK.
 * The init listener then requests a video, and the ad listener sets loaded when the video arrives.
 * Each show_admob_full_Ad overload, when an ad is loaded, saves an action string plus any extras
 * in fields, then shows the video if none of several static ad flags is set. didClose clears
 * loaded, starts a new initialise-and-load cycle and switches on the saved action to launch an
 * activity with those extras.
 */
package com.fd.sax.hd.videoplayer.Utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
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
import com.tapdaq.sdk.STATUS;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.TapdaqConfig;
import com.tapdaq.sdk.adnetworks.TDMediatedNativeAd;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListenerBase;
import com.tapdaq.sdk.listeners.TMInitListener;

import java.util.ArrayList;

/**
 * Fields written by the last show call are read later by didClose. A second show call made before
 * the first ad closes therefore overwrites the destination and extras of the first.
 */
public class Tadpaq_class implements LifecycleObserver {
    /**
     * Serves as the Context for most of the intents built in didClose, so navigation does not
     * depend on which activity created them.
     */
    public final MyApplication application;
    /**
     * Set to true by didLoad and back to false by didClose or didFailToDisplay. Every show
     * overload checks it before doing anything.
     */
    public boolean loaded = false;
    public MyAdViewAdListener adListener;
    /**
     * activity comes from load_ad and is what the SDK receives for initialise, loadVideo and
     * showVideo. currentActivity comes from the latest show call and is the one that starts or
     * finishes screens after the ad closes.
     */
    public Activity activity, currentActivity;
    /**
     * action picks the branch in didClose. folderName is read only by the imagelist_adapter and
     * videoFodlerlist_adapter branches.
     */
    public String action, folderName;
    public ArrayList<String> fileArray = new ArrayList<>();
    /**
     * filter is read only by the recent_adapter branch. position is used by the recent, video list
     * and downloaded-collection branches.
     */
    public int filter, position;
    /**
     * Static, so it is shared by every instance. It is raised by willDisplay or didDisplay and
     * lowered by didInitialise or didFailToDisplay. While it is raised, every show overload skips
     * showVideo.
     */
    public static boolean istadpaqAdLoad = false;
    /**
     * Handed to VideoPlayerActivity.setarray in the two video-list branches rather than sent as an
     * intent extra.
     */
    public ArrayList<VideoList_Model> videoList;

    //............interstetial ad .......//
    public Tadpaq_class(MyApplication application) {
        this.application = application;
        // Registers this object as an observer of the whole app process lifecycle, not of a single
        // activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }


    //   return loaded variable value
    public boolean isLoaded() {
        if (loaded) {
            return true;
        } else {
            return false;
        }
    }

    // store the activity and start loading the ad
    public void load_ad(Activity activity) {
        // The init listener passes this stored field, not the argument, to loadVideo, and the show
        // overloads pass it to showVideo. This call must therefore come first.
        this.activity = activity;
        reload_Tadpaq_full_Ad(activity);
    }

    /**
     * Loading is chained: initialise reports to TapdaqInitListener, whose didInitialise calls
     * loadVideo, and didLoad then sets loaded. Each call runs the whole chain again.
     */
    public void reload_Tadpaq_full_Ad(Activity activity) {
        //Read and configure our TapdaqConfig

        TapdaqConfig config = Tapdaq.getInstance().config();
        // The consent and age values are put on the config before initialise so the SDK receives
        // them at start-up.
        config.setUserSubjectToGDPR(STATUS.TRUE);
        config.setConsentStatus(STATUS.TRUE);
        config.setAgeRestrictedUserStatus(STATUS.FALSE);

        Tapdaq.getInstance()
                .initialize(
                        activity,
                        "YOUR_TAPDAQ_APP_ID",
                        "YOUR_TAPDAQ_CLIENT_KEY",
                        config,
                        new TapdaqInitListener());

    }

    /**
     * Pass null, or never call this, to get no callbacks; every callback checks for null first.
     */
    public void setMyNativeAdListener(MyAdViewAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This is the only overload that starts a reload when no ad is loaded. In that case it stores
     * neither action nor activity, so nothing happens on screen until a later call finds loaded
     * true.
     */
    public void show_admob_full_Ad(Activity activity, String action) {

        if (loaded) {
            this.currentActivity = activity;
            this.action = action;

            // Shows only when no other full-screen ad flag and no Tapdaq display flag is raised.
            // If one is raised, the fields are already overwritten but no ad appears, so didClose
            // and its navigation do not run for this call.
            if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp &&
                    !Custom_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp &&
                    !istadpaqAdLoad &&
                    !CommonFunction.isQurekaAdLoad) {
                // Uses the "default" placement, the same one loaded in didInitialise.
                Tapdaq.getInstance().showVideo(this.activity, "default", new TapdaqAdListener());
            }
        } else {
            //  if full add not load then reload ad
            reload_Tadpaq_full_Ad(activity);
        }
    }

    /**
     * Used for actions that need a folder name. Unlike the two-argument overload, it returns
     * without reloading when no ad is loaded.
     */
    public void show_admob_full_Ad(Activity activity, String action, String folderName) {
        if (loaded) {
            this.action = action;
            this.currentActivity = activity;
            this.folderName = folderName;

            if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp &&
                    !Custom_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp &&
                    !istadpaqAdLoad &&
                    !CommonFunction.isQurekaAdLoad) {
                Tapdaq.getInstance().showVideo(this.activity, "default", new TapdaqAdListener());
            }
        } else {
            return;
        }
    }

    /**
     * Supplies the extras for recent_adapter (position and filter) and for the two video-list
     * branches (position and videoList).
     */
    public void show_admob_full_Ad(Activity activity, String action, int position, int filter, ArrayList<VideoList_Model> videoList) {
        if (loaded) {
            this.action = action;
            this.currentActivity = activity;
            this.position = position;
            this.filter = filter;
            this.videoList = videoList;

            if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp &&
                    !Custom_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp &&
                    !istadpaqAdLoad &&
                    !CommonFunction.isQurekaAdLoad) {
                Tapdaq.getInstance().showVideo(this.activity, "default", new TapdaqAdListener());
            }
        } else {
            return;
        }

    }

    public void show_admob_full_Ad(Activity activity, String action, String docFolder, String fileName, String childpath) {
        if (loaded) {

            this.action = action;
            this.currentActivity = activity;

            if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp &&
                    !Custom_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp &&
                    !istadpaqAdLoad &&
                    !CommonFunction.isQurekaAdLoad) {
                Tapdaq.getInstance().showVideo(this.activity, "default", new TapdaqAdListener());

            }
        } else {
            return;
        }
    }


    /**
     * Supplies fileArray and position, which the downloaded_coll_images and downloaded_coll_videos
     * branches send as the "FileArray" and "Position" extras.
     */
    public void show_admob_full_Ad(Activity activity, String action, int position, ArrayList<String> fileArray) {
        if (loaded) {

            this.action = action;
            this.currentActivity = activity;
            this.position = position;
            this.fileArray = fileArray;

            if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp &&
                    !Custom_Full_Ad.admob_mInterstitialAd_temp &&
                    !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp &&
                    !istadpaqAdLoad &&
                    !CommonFunction.isQurekaAdLoad) {
                Tapdaq.getInstance().showVideo(this.activity, "default", new TapdaqAdListener());
            }
        } else {

            return;
        }
    }


    public class TapdaqInitListener extends TMInitListener {

        @Override
        public void didInitialise() {
            super.didInitialise();
            // A new TapdaqAdListener is created for the load. Lowering istadpaqAdLoad here reopens
            // the show gate after the previous ad has been through a full reload cycle.
            Tapdaq.getInstance().loadVideo(activity, "default", new TapdaqAdListener());
            istadpaqAdLoad = false;

            if (adListener != null) {
                adListener.didInitialise();
            }

        }

        @Override
        public void didFailToInitialise(TMAdError tmAdError) {
            // An init failure is reported as onAdFailedToLoad. loaded keeps its current value.
            super.didFailToInitialise(tmAdError);
            if (adListener != null) {
                adListener.onAdFailedToLoad();
            }
        }
    }

    /**
     * A separate instance is created for each load and each show, but all instances read and write
     * the same outer fields.
     */
    public class TapdaqAdListener implements TMAdListenerBase {

        @Override
        public void didLoad() {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }

        }

        @Override
        public void didLoad(TDMediatedNativeAd ad) {

        }

        /**
         * A load failure leaves loaded false. Nothing reloads until reload_Tadpaq_full_Ad runs
         * again, for example from the two-argument show overload.
         */
        @Override
        public void didFailToLoad(TMAdError tmAdError) {

        }

        @Override
        public void didDisplay() {
            istadpaqAdLoad = true;
        }

        @Override
        public void willDisplay() {
            // willDisplay and didDisplay both raise the flag, so other show calls are blocked
            // whichever of the two arrives first.
            istadpaqAdLoad = true;
        }

        @Override
        public void didFailToDisplay(TMAdError tmAdError) {
            // Lowering both flags lets the two-argument show overload reload on its next call,
            // because it finds loaded false.
            istadpaqAdLoad = false;
            loaded = false;
            if (adListener != null) {
                adListener.didFailToDisplay();
            }
        }

        @Override
        public void didRefresh() {

        }

        @Override
        public void didFailToRefresh(TMAdError tmAdError) {

        }

        @Override
        public void didClose() {
            // Resets the shared click flag in Constant_ad when the ad is dismissed.
            Constant_ad.isClick = false;
            loaded = false;

            if (adListener != null) {
                adListener.onAdClosed();
            }

            // The next ad starts loading before navigation. Until didLoad arrives, loaded stays
            // false, so show calls made on the new screen return without showing.
            reload_Tadpaq_full_Ad(activity);

            // action must not be null here, since switching on a null String throws
            // NullPointerException. An empty string does nothing, and an unknown value throws
            // IllegalStateException. Example: with action "recent_adapter", position 3 and filter
            // 1, RecentViewStoryActivity starts with current=3 and filter=1.
            switch (action) {
                case "first_activity":
                    Intent intent_gallery_activity = new Intent(application, Gallery_Activity.class);
                    currentActivity.startActivity(intent_gallery_activity);
                    break;
                case "FB_How_To_Use":
                    Intent intent_Howtouse = new Intent(application, How_To_Use.class);
                    currentActivity.startActivity(intent_Howtouse);
                    break;
                case "downloaded_whatsapp_status":
                    Intent status_downloaded = new Intent(application, Downloaded_WhatsAppStatus.class);
                    currentActivity.startActivity(status_downloaded);
                    break;
                case "imagelist_adapter":
                    Intent imagedisplay = new Intent(application, ImageDisplay.class);
                    imagedisplay.putExtra("folderName", folderName);
                    currentActivity.startActivity(imagedisplay);
                    break;
                case "live_call_activity":
                    Intent live_intent = new Intent(application, DownloadPlayActivity.class);
                    live_intent.putExtra("from", "live");
                    currentActivity.startActivity(live_intent);
                    break;
                case "download_play_activity":
                    // Opens no screen; it only clears the shared VIDEO_PLAY flag so the calling
                    // screen can carry on.
                    Constant_ad.VIDEO_PLAY = false;
                    break;
                case "download_play_activity_backpress":
                    Intent calling_activity = new Intent(application, Calling_Activity.class);
                    currentActivity.startActivity(calling_activity);
                    // The screen that showed the ad is finished after the new one starts, so Back
                    // does not return to it.
                    currentActivity.finish();
                    break;
                case "back":
                    currentActivity.finish();
                    break;
                case "chatroom_fragment_0":
                    Intent new_intent = new Intent(application, ChatRoomList_Activity.class);
                    new_intent.putExtra("type", "0");
                    currentActivity.startActivity(new_intent);
                    break;
                case "chatroom_fragment_1":
                    Intent pop_intent = new Intent(application, ChatRoomList_Activity.class);
                    pop_intent.putExtra("type", "1");
                    currentActivity.startActivity(pop_intent);
                    break;
                case "recent_adapter":
                    // This branch alone builds its intent from currentActivity instead of the
                    // application context.
                    Intent intent = new Intent(currentActivity, RecentViewStoryActivity.class);
                    intent.putExtra("current", position);
                    intent.putExtra("filter", filter);
                    currentActivity.startActivity(intent);
                    break;
                case "video_list_adpater":
                    // The list is passed through a static setter before the activity starts. Only
                    // the position goes in the intent.
                    VideoPlayerActivity.setarray(videoList);
                    Intent videolist_intent = new Intent(application, VideoPlayerActivity.class);
                    videolist_intent.putExtra("position", position);
                    currentActivity.startActivity(videolist_intent);
                    break;
                case "allvideo_list_adapter":
                    VideoPlayerActivity.setarray(videoList);
                    Intent allvideo_intent = new Intent(application, VideoPlayerActivity.class);
                    allvideo_intent.putExtra("position", position);
                    currentActivity.startActivity(allvideo_intent);
                    break;
                case "exit_yes":
                    Intent exit_intent = new Intent(application, ThankYou_Screen.class);
                    currentActivity.startActivity(exit_intent);
                    currentActivity.finish();
                    break;
                case "SF_FB_Downloader":
                    Intent fb_downloader = new Intent(application, FB_Downloader_Activity.class);
                    currentActivity.startActivity(fb_downloader);
                    break;
                case "SF_Recent_whatsapp":
                    Intent recent_whatsapp = new Intent(application, RecentWhatsAppsPager_Activity.class);
                    currentActivity.startActivity(recent_whatsapp);
                    break;
                case "FB_mainpage":
                    Intent main_intent = new Intent(application, MainPage.class);
                    currentActivity.startActivity(main_intent);
                    break;
                case "random_call_adapter":
                    Intent random_call = new Intent(application, Random_CallNow_Activity.class);
                    currentActivity.startActivity(random_call);
                    break;
                case "downloaded_coll_images":
                    Intent intent_downloadedView = new Intent(application, DownloadedViewStatusActivity.class);
                    intent_downloadedView.putExtra("FileArray", fileArray);
                    intent_downloadedView.putExtra("Position", position);
                    currentActivity.startActivity(intent_downloadedView);
                    break;
                case "downloaded_coll_videos":
                    Intent intent_downloadedViewVideo = new Intent(application, DownloadedViewStatusActivity.class);
                    intent_downloadedViewVideo.putExtra("FileArray", fileArray);
                    intent_downloadedViewVideo.putExtra("Position", position);
                    currentActivity.startActivity(intent_downloadedViewVideo);
                    break;
                case "live_call_adapter":
                    Intent livecall = new Intent(application, Live_CallNow_Activity.class);
                    currentActivity.startActivity(livecall);
                    break;
                case "FB_filemanager":
                    Intent filemanager = new Intent(application, FileManagerActivity.class);
                    currentActivity.startActivity(filemanager);
                    break;
                case "videoFodlerlist_adapter":
                    // Logs the folder name at error level before opening the folder's video list.
                    Log.e("getFolderName2", folderName);
                    Intent videofolder = new Intent(application, VideoListWise_Activity.class);
                    videofolder.putExtra("foldername", folderName);
                    currentActivity.startActivity(videofolder);
                    break;
                case "randdom_activity":
                    Intent randdom_activity = new Intent(application, DownloadPlayActivity.class);
                    randdom_activity.putExtra("from", "random");
                    currentActivity.startActivity(randdom_activity);
                    // The source screen is closed, matching the download_play_activity_backpress
                    // branch.
                    currentActivity.finish();
                    break;
                case "first_back":
                    Intent recommended = new Intent(application, RecomendedAppsDialog.class);
                    currentActivity.startActivity(recommended);
                    break;
                // An empty action means the caller wanted the ad without any navigation
                // afterwards.
                case "":
                    break;
                default:
                    // Any action string not listed above crashes at this point when the ad closes.
                    throw new IllegalStateException("Unexpected value: " + action);
            }
        }

        @Override
        public void didClick() {

        }
    }

    /**
     * Lets a screen react to SDK events. didInitialise and onAdFailedToLoad follow the init
     * result, onAdLoaded follows didLoad, didFailToDisplay follows a display failure, and
     * onAdClosed follows dismissal, just before the reload and navigation.
     */
    public interface MyAdViewAdListener {

        public void onAdClosed();

        public void onAdFailedToLoad();

        public void onAdLeftApplication();

        public void onAdOpened();

        public void onAdLoaded();

        public void didInitialise();

        public void didFailToDisplay();
    }
}
