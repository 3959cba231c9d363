/*
 * Loads a Google Mobile Ads app-open ad and shows it when the app returns to the foreground or
 * when a screen asks for it, then carries out that screen's next step once the ad is dismissed.
 * The constructor hooks into every activity's lifecycle, so currentActivity follows the screen the
 * ad is shown over, and into the process lifecycle, so onStart runs on each return to the
 * foreground. Each show_admob_full_Ad overload stores the calling activity, an action string and
 * extras in fields, and the dismissal callback later reads them to start the next activity.
 * appOpenAd and loadTime hold at most one loaded ad.
 */
package com.fd.sax.hd.videoplayer.Utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fd.sax.hd.videoplayer.Activities.Privacypolicy_Action;
import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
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
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * The application passed to the constructor; it is the context for loading ads and for most
     * intents built after dismissal.
     */
    public MyApplication application;
    /**
     * The activity the ad is shown over, set on every activity start and resume; it can differ
     * from m_activity, which receives the navigation after dismissal.
     */
    public Activity currentActivity;
    /**
     * The loaded ad, or null when none has loaded yet or the last one was dismissed; together with
     * loadTime it decides isAdAvailable.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Wall-clock milliseconds at which appOpenAd was loaded; 0 until the first load.
     */
    public long loadTime = 0;
    /**
     * The activity given to the latest show_admob_full_Ad call; the dismissal callback starts the
     * next screen from it and, for some actions, finishes it.
     */
    public Activity m_activity;
    /**
     * Set only by the String overload and read by the cases that pass a file path or folder name;
     * it keeps its value through later calls that do not set it.
     */
    public String extraValue;
    /**
     * Optional receiver of ad events; every call to it is guarded by a null check, and each
     * setMyNativeAdListener call replaces it.
     */
    public MyAdViewAdListener adListener;
    /**
     * Set by the list overloads and read after dismissal: position by the video, recent and
     * downloaded cases, filter only by "recent_adapter".
     */
    public int position, filter;
    public ArrayList<VideoList_Model> videoList;
    /**
     * Starts as an empty list, so the cases that send it have a list even before any call supplies
     * one; the file-list overload replaces the reference.
     */
    public ArrayList<String> fileList = new ArrayList<>();

    /**
     * Chooses the step run after dismissal; it must be non-null when an ad is dismissed, because a
     * switch on a null String throws NullPointerException.
     */
    public String action;

    /**
     * Static, so shared by every instance of this class; true from the moment an ad is shown until
     * it is dismissed, and while true no other ad is shown.
     */
    public static boolean isAdShowing = false;


    /**
     * Registering for activity callbacks keeps currentActivity up to date; adding to
     * ProcessLifecycleOwner makes onStart run when the whole app moves to the foreground, not on
     * each activity start.
     */
    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Does nothing while a valid ad is held, so repeated calls do not stack loads; otherwise it
     * builds a new callback and starts one load.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load starts another load at once, and only then tells the
                        // listener of the failure.
                        fetchAd();
                        if (adListener != null) {
                            adListener.onAdFailedToLoad();
                        }
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The listener runs before appOpenAd and loadTime are set, so isLoaded()
                        // called inside onAdLoaded still reports the state from before this load.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        appOpenAd = ad;
                        loadTime = System.currentTimeMillis();
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
        // The ad unit id comes from shared preferences under Constant_ad.OPEN_AD with "" as the
        // default; onStart and the show_admob_full_Ad overloads check for an empty id before
        // showing.
        AppOpenAd.load(
                application,
                SharePrefUtils.getString(Constant_ad.OPEN_AD, ""),
                request,
                1,
                loadCallback);
    }

    /**
     * 14400000 = 4 h × 3600 s × 1000 ms, the millisecond scale of System.currentTimeMillis(). A
     * loadTime of 0 with a null ad is never available.
     */
    public boolean isAdAvailable() {
        // A loaded ad stays usable for 4 hours
        return appOpenAd != null && System.currentTimeMillis() - loadTime < 14400000L;
    }

    /**
     * Same result as isAdAvailable.
     */
    public boolean isLoaded() {
        return isAdAvailable();
    }


    /**
     * These empty bodies are required by ActivityLifecycleCallbacks; only start, resume and
     * destroy touch currentActivity.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared only when the current activity itself is destroyed, until the next start or
        // resume sets it again; an older screen destroyed later leaves it as it is.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }
    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Start and resume both set it, so the field holds whichever activity most recently
        // reached either state.
        this.currentActivity = activity;
    }
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }
    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }
    /**
     * Runs on each process ON_START, through the lifecycle adapter in this package. With no stored
     * ad unit id nothing happens; otherwise action is cleared to "" so that dismissing this
     * foreground ad only reloads and starts no screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d("AppOpenManager", "onStart");

        if (!SharePrefUtils.getString(Constant_ad.OPEN_AD, "").equals("")) {
            action = "";
            showAdIfAvailable();
        }
    }

    public void setMyNativeAdListener(MyAdViewAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Gates in order: no ad already showing, a valid ad held, Splash_Screen.isSplashLoading true,
     * then none of the six other-ad flags set. Example: an ad loaded an hour ago with the splash
     * flag false goes to fetchAd, which returns at once because that ad is still valid, so nothing
     * is shown or loaded. When only the other-ad flags block, the method returns without showing
     * or fetching.
     */
    public void showAdIfAvailable() {

        if (!isAdShowing) {
            if (isAdAvailable()) {

                if (Splash_Screen.isSplashLoading) {
                    {
                        // Also check if ad is loading at the time
                        if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp
                                && !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                                && !Custom_Full_Ad.admob_mInterstitialAd_temp
                                && !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp
                                && !Tadpaq_class.istadpaqAdLoad
                                && !CommonFunction.isQurekaAdLoad) {


                            FullScreenContentCallback fullScreenContentCallback =
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            if (adListener != null) {
                                                adListener.onAdClosed();
                                            }
                                            // Set the reference to null so isAdAvailable() returns
                                            // false.
                                            appOpenAd = null;
                                            // Clearing isAdShowing before fetchAd lets later shows
                                            // pass the first gate, and fetchAd starts a load now
                                            // because appOpenAd was just set to null.
                                            isAdShowing = false;
                                            fetchAd();
                                            // Each action string names the step taken from
                                            // m_activity after the ad closes; an unlisted string
                                            // reaches default and throws IllegalStateException
                                            // from inside the ad callback, so a new action needs
                                            // its own case here.
                                            switch (action) {
                                                // Opens the thank-you screen and finishes the
                                                // caller, which takes the caller off the back stack.
                                                case "exit_yes": {
                                                    Intent intent = new Intent(application, ThankYou_Screen.class);
                                                    m_activity.startActivity(intent);
                                                    m_activity.finish();
                                                    break;
                                                }
                                                // This case, like the other plain ones below, only
                                                // starts a screen and leaves the caller in the back
                                                // stack.
                                                case "first_back": {
                                                    Intent intent = new Intent(application, RecomendedAppsDialog.class);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                case "first_activity": {
                                                    Intent intent = new Intent(application, Gallery_Activity.class);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                case "SF_FB_Downloader": {
                                                    Intent intent = new Intent(application, FB_Downloader_Activity.class);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                // Starts nothing; it only finishes the caller.
                                                case "back": {
                                                    m_activity.finish();
                                                    break;
                                                }
                                                case "SF_Recent_whatsapp": {
                                                    Intent intent = new Intent(application, RecentWhatsAppsPager_Activity.class);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                case "downloaded_whatsapp_status": {
                                                    Intent intent = new Intent(application, Downloaded_WhatsAppStatus.class);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                // Both chatroom cases open the same list screen and
                                                // differ only in the "type" extra, "0" or "1".
                                                case "chatroom_fragment_0": {
                                                    Intent intent = new Intent(application, ChatRoomList_Activity.class);
                                                    intent.putExtra("type", "0");
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                case "chatroom_fragment_1": {
                                                    Intent intent = new Intent(application, ChatRoomList_Activity.class);
                                                    intent.putExtra("type", "1");
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                // VideoPlayerActivity receives the list through its
                                                // static setarray before the start, and only the
                                                // index goes as an extra; "allvideo_list_adapter"
                                                // does the same.
                                                case "video_list_adpater": {
                                                    VideoPlayerActivity.setarray(videoList);
                                                    Intent intent = new Intent(application, VideoPlayerActivity.class);
                                                    intent.putExtra("position", position);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                case "PlayActivity": {
                                                    Intent intent = new Intent(application, PlayActivity.class);
                                                    // PlayActivity gets extraValue as "filePath", so the
                                                    // String overload must have set it for this action.
                                                    intent.putExtra("filePath", extraValue);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                // Sets isSplashLoading to true before leaving the
                                                // splash flow, which showAdIfAvailable requires
                                                // before it will show any later ad.
                                                case "Splash": {
                                                    Splash_Screen.isSplashLoading = true;
                                                    Intent intent = new Intent(application, Privacypolicy_Action.class);
                                                    m_activity.startActivity(intent);
                                                    m_activity.finish();
                                                    break;
                                                }
                                                case "imagelist_adapter": {
                                                    Intent intent = new Intent(application, ImageDisplay.class);
                                                    intent.putExtra("folderName", extraValue);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                case "videoFodlerlist_adapter": {
                                                    Intent intent = new Intent(application, VideoListWise_Activity.class);
                                                    intent.putExtra("foldername", extraValue);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                case "allvideo_list_adapter": {
                                                    VideoPlayerActivity.setarray(videoList);
                                                    Intent intent = new Intent(application, VideoPlayerActivity.class);
                                                    intent.putExtra("position", position);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                case "recent_adapter": {
                                                    // Unlike the other cases, this intent is built from
                                                    // m_activity rather than application; it sends
                                                    // position as "current" plus filter.
                                                    Intent intent = new Intent(m_activity, RecentViewStoryActivity.class);
                                                    intent.putExtra("current", position);
                                                    intent.putExtra("filter", filter);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                // Both downloaded cases send the same fileList and
                                                // position to one viewer.
                                                case "downloaded_coll_videos": {
                                                    Intent intent = new Intent(application, DownloadedViewStatusActivity.class);
                                                    intent.putExtra("FileArray", fileList);
                                                    intent.putExtra("Position", position);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                case "downloaded_coll_images": {
                                                    Intent intent = new Intent(application, DownloadedViewStatusActivity.class);
                                                    intent.putExtra("FileArray", fileList);
                                                    intent.putExtra("Position", position);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }

                                                case "FB_filemanager": {
                                                    Intent intent = new Intent(application, FileManagerActivity.class);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                case "FB_How_To_Use": {
                                                    Intent intent = new Intent(application, How_To_Use.class);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }

                                                case "FB_mainpage": {

                                                    Intent intent = new Intent(application, MainPage.class);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                // Both call cases open DownloadPlayActivity with a
                                                // "from" extra; only the "random" one also finishes
                                                // the caller.
                                                case "randdom_activity": {

                                                    Intent intent = new Intent(application, DownloadPlayActivity.class);
                                                    intent.putExtra("from", "random");
                                                    m_activity.startActivity(intent);
                                                    m_activity.finish();
                                                    break;
                                                }
                                                case "live_call_activity": {

                                                    Intent intent = new Intent(application, DownloadPlayActivity.class);
                                                    intent.putExtra("from", "live");
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                case "download_play_activity_backpress": {
                                                    Intent intent = new Intent(application, Calling_Activity.class);
                                                    m_activity.startActivity(intent);
                                                    m_activity.finish();
                                                    break;
                                                }

                                                case "random_call_adapter": {
                                                    Intent intent = new Intent(application, Random_CallNow_Activity.class);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                case "live_call_adapter": {
                                                    Intent intent = new Intent(application, Live_CallNow_Activity.class);
                                                    m_activity.startActivity(intent);
                                                    break;
                                                }
                                                // Starts no screen; it only clears
                                                // Constant_ad.VIDEO_PLAY.
                                                case "download_play_activity": {

                                                    Constant_ad.VIDEO_PLAY = false;

                                                    break;
                                                }
                                                // "" is the value onStart sets, so a foreground ad
                                                // closes with no navigation.
                                                case "": {
                                                    break;
                                                }
                                                default:
                                                    throw new IllegalStateException("Unexpected value: " + action);
                                            }
                                        }

                                        // Reported through onAdFailedToLoad; appOpenAd and
                                        // isAdShowing are left as they were, so the held ad still
                                        // counts as available.
                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            if (adListener != null) {
                                                adListener.onAdFailedToLoad();
                                            }
                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            if (adListener != null) {
                                                adListener.onAdShowing();
                                            }
                                            // Set after the listener call; from here until
                                            // dismissal every showAdIfAvailable call goes to
                                            // fetchAd, which does nothing while this ad is still
                                            // valid.
                                            isAdShowing = true;
                                        }
                                    };
                            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                            // The callback is attached before show so every event of this showing
                            // reaches it; the ad appears over currentActivity, not m_activity, and
                            // the calling screen's next step waits for
                            // onAdDismissedFullScreenContent.
                            appOpenAd.show(currentActivity);
                        }
                    }
                } else {
                    fetchAd();
                }
            } else {
                fetchAd();
            }
        } else {
            fetchAd();
        }

    }

    /**
     * Navigation happens only in the dismissal callback, so if the id is empty or no ad gets
     * shown, this call starts no screen and the stored fields stay until overwritten.
     */
    public void show_admob_full_Ad(Activity activity, String action) {
        m_activity = activity;
        this.action = action;
        if (!SharePrefUtils.getString(Constant_ad.OPEN_AD, "").equals("")) {
            showAdIfAvailable();
        }
    }

    /**
     * Stores position, filter and videoList for the video and recent cases; fields it does not
     * take, such as extraValue and fileList, keep earlier values.
     */
    public void show_admob_full_Ad(Activity activity, String action, int position, int filter,
                                   ArrayList<VideoList_Model> videoList) {
        m_activity = activity;
        this.action = action;
        this.position = position;
        this.filter = filter;
        this.videoList = videoList;
        if (!SharePrefUtils.getString(Constant_ad.OPEN_AD, "").equals("")) {
            showAdIfAvailable();
        }
    }

    /**
     * Stores position and fileList for the downloaded cases; filter and videoList keep earlier
     * values.
     */
    public void show_admob_full_Ad(Activity activity, String action,
                                   int position, ArrayList<String> fileList) {
        m_activity = activity;
        this.action = action;
        this.position = position;
        this.fileList = fileList;
        if (!SharePrefUtils.getString(Constant_ad.OPEN_AD, "").equals("")) {
            showAdIfAvailable();
        }
    }

    /**
     * Stores name in extraValue for the cases that pass a path or folder name.
     */
    public void show_admob_full_Ad(Activity activity, String action, String name) {
        this.action = action;
        m_activity = activity;
        extraValue = name;
        if (!SharePrefUtils.getString(Constant_ad.OPEN_AD, "").equals("")) {
            showAdIfAvailable();
        }
    }


    /**
     * This class calls onAdLoaded, onAdFailedToLoad (also on a failed show), onAdClosed and
     * onAdShowing; it never calls onAdOpened or onAdLeftApplication.
     */
    public interface MyAdViewAdListener {
        void onAdLoaded();
        void onAdFailedToLoad();

        void onAdOpened();

        void onAdClosed();

        void onAdLeftApplication();

        void onAdShowing();
    }


}
