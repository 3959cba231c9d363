/*
 * Shows two kinds of dialog: an ad dialog whose close button then opens a screen chosen by an
 * action string, and a plain loading spinner. Each constructor stores the activity and action,
 * plus whatever extras that action later reads: a folder path, a position with filter and video
 * list, or a list of file paths. Qureka_Lite_dailog builds and shows the ad dialog. It keeps the
 * dialog and a loading flag in static fields shared by all instances, and records resume state in
 * shared preferences. checkBetweenTime separately stores in preferences whether the current clock
 * time falls inside an HH:mm window, and the loading dialog is shown and dismissed through the one
 * static dialog1.
 */
package com.fd.sax.hd.videoplayer.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fd.sax.hd.videoplayer.R;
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
import com.github.evtevia.Notification.Ads.SharePrefUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * One instance is built per navigation, and the action fixed at construction decides which screen
 * opens when the ad dialog is closed.
 */
public class CommonFunction {

    /**
     * Hosts both dialogs and launches every intent started from the close button.
     */
    public Activity activity;
    /**
     * action must match a switch label or be "", otherwise closing the dialog throws
     * IllegalStateException; folderName is set only by the (activity, action, path) constructor.
     */
    public String action, folderName;
    /**
     * Both default to 0; recent_adapter sends both, while the video and downloaded cases send only
     * position.
     */
    public int position,filter;
    /**
     * Passed to VideoPlayerActivity.setarray before the player starts, and position indexes into
     * it.
     */
    public ArrayList<VideoList_Model> videoList;
    /**
     * True from the moment the ad dialog is built until its close button is pressed.
     */
    public static boolean isQurekaAdLoad = false;
    public static boolean istadpaqAdLoad;
    /**
     * Static, so each new call replaces the dialog seen by every instance.
     */
    public static Dialog Qureka_dialog1;

    /**
     * Starts empty, so the downloaded_coll cases send an empty list unless the file-list
     * constructor replaced it.
     */
    public ArrayList<String> fileArray = new ArrayList<>();


    /**
     * For actions that need no extras, such as plain screen launches or "back".
     */
    public CommonFunction(Activity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    /**
     * path becomes folderName, which PlayActivity, videoFodlerlist_adapter and imagelist_adapter
     * send on.
     */
    public CommonFunction(Activity activity, String action, String path) {
        this.action = action;
        this.activity = activity;
        this.folderName = path;
    }

    /**
     * Used by the video-list and recent_adapter actions, which read position, filter and
     * videoList.
     */
    public CommonFunction(Activity activity, String action, int position, int filter, ArrayList<VideoList_Model> videoList) {
        this.action = action;
        this.activity = activity;
        this.position = position;
        this.filter = filter;
        this.videoList = videoList;
    }

    /**
     * Used by the downloaded_coll actions, which send fileArray and position.
     */
    public CommonFunction(Activity activity, String action, int position, ArrayList<String> fileArray) {
        this.action = action;
        this.activity = activity;
        this.position = position;
        this.fileArray = fileArray;
    }

    /**
     * Keeps only activity and action, so folderName stays null and position reads 0.
     */
    public CommonFunction(Activity activity, String action, String path,String path1,String path2) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Writes 1 to AD_NATIVE_TIME_BETWEEN when the current time lies strictly between start_time
     * and end_time, else 0; both times must be HH:mm on one day with start before end, so a span
     * like 22:00 to 02:00 never matches.
     */
    public static void checkBetweenTime(String start_time,String end_time) {

        try {
            //start time
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
            Date starttime = sdf1.parse(start_time);
            Calendar c1 = Calendar.getInstance();
            c1.setTime(starttime);
            // The same one-day shift is applied to all three times, so the comparison depends only
            // on the clock times.
            c1.add(Calendar.DATE, 1);

            //end time
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date datetime2 = sdf.parse(end_time);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(datetime2);
            calendar2.add(Calendar.DATE, 1);


            // current Time
            String parsedDate = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            Date someDate = formatter.parse(parsedDate);
            Calendar calendar3 = Calendar.getInstance();
            calendar3.setTime(someDate);
            calendar3.add(Calendar.DATE, 1);
            Date now = calendar3.getTime();
            // Both checks are strict: with 09:00 to 17:00, a time of 12:30 stores 1, but exactly
            // 09:00 or 17:00 stores 0.
            if (now.after(c1.getTime()) && now.before(calendar2.getTime())){
                SharePrefUtils.putInt(Constant_ad.AD_NATIVE_TIME_BETWEEN,1);
            }else{
                SharePrefUtils.putInt(Constant_ad.AD_NATIVE_TIME_BETWEEN,0);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            SharePrefUtils.putInt(Constant_ad.AD_NATIVE_TIME_BETWEEN,0);
        }
    }

    /**
     * Builds a non-cancelable, titleless dialog so the user can leave it only through the close
     * button or by following the banner.
     */
    public void Qureka_Lite_dailog() {
        isQurekaAdLoad = true;
        Qureka_dialog1 = new Dialog(activity);
        Qureka_dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Qureka_dialog1.setCancelable(false);
        Qureka_dialog1.setContentView(R.layout.dialog_qureka_lite);
        Window window = Qureka_dialog1.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the dim flag so the screen behind the dialog is not darkened.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        // Full width and wrapped height, with a transparent window so only the layout's own
        // background shows.
        Qureka_dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Qureka_dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        ImageView btnExit = Qureka_dialog1.findViewById(R.id.close_btn);
        RelativeLayout qureka_ll = Qureka_dialog1.findViewById(R.id.qureka_ll);
        if (Qureka_dialog1 != null) {
            // "0" is stored while the dialog is up; the close button later sets "1".
            SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
            Qureka_dialog1.show();
        }

        // nextInt(5) + 1 gives 1 to 5, picking one of the first five banner drawables.
        int randomNum = new Random().nextInt(5) + 1;


        if (randomNum == 1) {
            qureka_ll.setBackground(activity.getResources().getDrawable(R.drawable.qureka_lite_full_1));
        } else if (randomNum == 2) {
            qureka_ll.setBackground(activity.getResources().getDrawable(R.drawable.qureka_lite_full_2));
        } else if (randomNum == 3) {
            qureka_ll.setBackground(activity.getResources().getDrawable(R.drawable.qureka_lite_full_3));
        } else if (randomNum == 4) {
            qureka_ll.setBackground(activity.getResources().getDrawable(R.drawable.qureka_lite_full_4));
        } else if (randomNum == 5) {
            qureka_ll.setBackground(activity.getResources().getDrawable(R.drawable.qureka_lite_full_5));
        } else if (randomNum == 6) {
            qureka_ll.setBackground(activity.getResources().getDrawable(R.drawable.qureka_lite_full_6));
        } else {
            qureka_ll.setBackground(activity.getResources().getDrawable(R.drawable.qureka_lite_full_1));
        }

        // A banner tap opens the URL stored under AD_QUREKA, restricted to the Chrome package, and
        // leaves the dialog open with resume state still "0".
        qureka_ll.setOnClickListener(v -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(SharePrefUtils.getString(Constant_ad.AD_QUREKA,""))
            ).setPackage("com.android.chrome"));

            if (Qureka_dialog1 != null) {
                SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
            }
        });
        // Closing sets resume state to "1", dismisses the dialog and clears the loading flag
        // before any navigation runs.
        btnExit.setOnClickListener(view -> {
            if (Qureka_dialog1 != null) {
                SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");
                Qureka_dialog1.dismiss();
                isQurekaAdLoad = false;
            }
            // Reset on every close, including when the dialog reference is null.
            Constant_ad.isClick = false;

            // Each action string maps to one destination, and the extras it sends come from
            // whichever constructor built this instance.
            switch (action) {
                case "first_activity":
                    Intent intent2 = new Intent(activity, Gallery_Activity.class);
                    activity.startActivity(intent2);
                    break;
                case "SF_FB_Downloader":
                    Intent intent3 = new Intent(activity, FB_Downloader_Activity.class);
                    activity.startActivity(intent3);
                    break;
                case "SF_Recent_whatsapp":
                    Intent intent4 = new Intent(activity, RecentWhatsAppsPager_Activity.class);
                    activity.startActivity(intent4);
                    break;
                // Sends folderName as "filePath", so this action needs the path constructor.
                case "PlayActivity":
                    Intent intent7 = new Intent(activity, PlayActivity.class);
                    intent7.putExtra("filePath", folderName);
                    activity.startActivity(intent7);
                    break;
                // The image and video variants start the same screen with the same extras.
                case "downloaded_coll_images":
                    Intent intent8 = new Intent(activity, DownloadedViewStatusActivity.class);
                    intent8.putExtra("FileArray", fileArray);
                    intent8.putExtra("Position", position);
                    activity.startActivity(intent8);
                    break;
                case "downloaded_coll_videos":
                    Intent intent9 = new Intent(activity, DownloadedViewStatusActivity.class);
                    intent9.putExtra("FileArray", fileArray);
                    intent9.putExtra("Position", position);
                    activity.startActivity(intent9);
                    break;
                case "live_call_adapter":
                    Intent intent6 = new Intent(activity, Live_CallNow_Activity.class);
                    activity.startActivity(intent6);
                    break;
                // Sends position as "current" together with filter.
                case "recent_adapter":
                    Intent intent5 = new Intent(activity, RecentViewStoryActivity.class);
                    intent5.putExtra("current", position);
                    intent5.putExtra("filter", filter);
                    activity.startActivity(intent5);
                    break;
                // Finishes the current screen after starting the thank-you screen, so back does
                // not return to it.
                case "exit_yes":
                    Intent intent = new Intent(activity, ThankYou_Screen.class);
                    activity.startActivity(intent);
                    activity.finish();
                    break;
                // Only finishes the current screen, with nothing new started.
                case "back":
                    activity.finish();
                    break;
                case "FB_mainpage":
                    Intent intent10 = new Intent(activity, MainPage.class);
                    activity.startActivity(intent10);
                    break;
                case "FB_How_To_Use":
                    Intent intent11 = new Intent(activity, How_To_Use.class);
                    activity.startActivity(intent11);
                    break;
                case "FB_filemanager":
                    Intent intent12 = new Intent(activity, FileManagerActivity.class);
                    activity.startActivity(intent12);
                    break;
                case "random_call_adapter":
                    Intent intent13 = new Intent(activity, Random_CallNow_Activity.class);
                    activity.startActivity(intent13);
                    break;
                case "videoFodlerlist_adapter":
                    Log.e("getFolderName2", folderName);
                    Intent intent14 = new Intent(activity, VideoListWise_Activity.class);
                    intent14.putExtra("foldername", folderName);
                    activity.startActivity(intent14);
                    break;
                // The list goes through a static setter instead of the intent, so setarray must
                // run before startActivity.
                case "video_list_adpater":
                    VideoPlayerActivity.setarray(videoList);
                    Intent intent15 = new Intent(activity, VideoPlayerActivity.class);
                    intent15.putExtra("position", position);
                    activity.startActivity(intent15);
                    break;
                case "allvideo_list_adapter":
                    VideoPlayerActivity.setarray(videoList);
                    Intent intent16 = new Intent(activity, VideoPlayerActivity.class);
                    intent16.putExtra("position", position);
                    activity.startActivity(intent16);
                    break;
                // Starts no screen; it only clears the VIDEO_PLAY flag.
                case "download_play_activity":
                    Constant_ad.VIDEO_PLAY = false;
                    break;
                case "downloaded_whatsapp_status":
                    Intent intent18 = new Intent(activity, Downloaded_WhatsAppStatus.class);
                    activity.startActivity(intent18);
                    break;
                case "imagelist_adapter":
                    Intent intent19 = new Intent(activity, ImageDisplay.class);
                    intent19.putExtra("folderName", folderName);
                    activity.startActivity(intent19);
                    break;
                // The two chatroom actions differ only in the "type" extra, "0" or "1".
                case "chatroom_fragment_0": {
                    Intent intent20 = new Intent(activity, ChatRoomList_Activity.class);
                    intent20.putExtra("type", "0");
                    activity.startActivity(intent20);
                    break;
                }
                case "chatroom_fragment_1": {
                    Intent intent21 = new Intent(activity, ChatRoomList_Activity.class);
                    intent21.putExtra("type", "1");
                    activity.startActivity(intent21);
                    break;
                }
                // Finishes the current screen after starting Calling_Activity.
                case "download_play_activity_backpress": {
                    Intent intent22 = new Intent(activity, Calling_Activity.class);
                    activity.startActivity(intent22);
                    activity.finish();
                    break;
                }
                // Opens the same player as randdom_activity with "from" set to "live", but leaves
                // the current screen running.
                case "live_call_activity": {
                    Intent intent23 = new Intent(activity, DownloadPlayActivity.class);
                    intent23.putExtra("from", "live");
                    activity.startActivity(intent23);
                    break;
                }
                case "randdom_activity": {
                    Intent intent24 = new Intent(activity, DownloadPlayActivity.class);
                    intent24.putExtra("from", "random");
                    activity.startActivity(intent24);
                    activity.finish();
                    break;
                }
                case "first_back": {
                    Intent intent25 = new Intent(activity, RecomendedAppsDialog.class);
                    activity.startActivity(intent25);
                    break;
                }
                // An empty action just closes the dialog.
                case "":
                    break;
                // This throws inside the click listener, so an unknown action fails only when the
                // close button is pressed.
                default:
                    throw new IllegalStateException("Unexpected value: " + action);
            }
        });
    }

    /**
     * Shared by every caller: show and dismiss act on whichever loading dialog was created last.
     */
    public static Dialog dialog1;

    /**
     * Creates a non-cancelable, titleless loading dialog, so only dismiss_loading_dailog closes
     * it.
     */
    public static void show_loading_dailog(Context context) {
        dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setCancelable(false);
        dialog1.setContentView(R.layout.loading_dialog);
        Window window = dialog1.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Makes the animation view visible explicitly whatever the layout's default.
        LottieAnimationView lottie = dialog1.findViewById(R.id.lottieAnimationView);
        lottie.setVisibility(View.VISIBLE);

        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        // Wraps both sides so the transparent window is only as large as the animation.
        dialog1.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (dialog1 != null) {
            dialog1.show();
        }
    }

    /**
     * Does nothing if show_loading_dailog was never called.
     */
    public static void dismiss_loading_dailog() {
        if (dialog1 != null) {
            dialog1.dismiss();
        }

    }
    
}
