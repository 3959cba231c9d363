/*
 * Plays one downloaded status video from a content Uri passed in the launching intent, and offers
 * share, rate and delete actions around it. onCreate reads the Uri, wires the buttons and calls
 * setPlayer, which builds a looping ExoPlayer that starts paused; onPause and onStop pause it, and
 * onDestroy releases it. setupStaticAd shows a fallback card driven by preferences, plus a native
 * ad that hides the card once it loads. That step and the banner loading run again on every
 * onResume. Back presses share a counter kept in SharePrefUtils, which decides when to try a
 * full-screen ad before leaving.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.Random;

import unnamed.AdOpenedListener;

public class DownLoadedStatusVideoActivity extends AppCompatActivity {
    /**
     * Set only at the end of setPlayer and null before that, which is why every lifecycle method
     * checks it.
     */
    public SimpleExoPlayer player;
    public TextView titleText;
    public File videoFile;
    public LinearLayout shareLayout, rateAppLayout, deleteLayout;
    public Uri videoUri;
    /**
     * Replaced by a new Dialog on each call to deleteDialog; the cancel button dismisses whichever
     * one is current.
     */
    public Dialog dialog;
    public LinearLayout dialogAdLayout;
    /**
     * Created in onCreate, so deleteDialog must not run before onCreate has reached that point; it
     * supplies the ad shown inside the delete dialog.
     */
    public Custom_Fb_Native_Ad fbNativeAd;
    public ImageView logoImage;
    public FrameLayout frameLayout;
    public LinearLayout toolbarLayout, workLayout;
    public String title;
    public FirebaseAnalytics firebaseAnalytics;
    public LinearLayout bannerAdLayout, adContainer;
    public RelativeLayout staticAdLayout;
    /**
     * Working copy of the AD_BACK_COUNT preference. onBackPressed reloads it from preferences on
     * every press, so the stored value, not this field, carries the count from one press to the
     * next.
     */
    public int backCount;


    public Custom_Full_Ad fullAd;
    public Tadpaq_class tadpaqAd;

    /**
     * Builds a player for the given Uri, attaches it to the layout's player view and stores it in
     * the field. The view must already be inflated, because it is looked up here.
     */
    public void setPlayer(Uri uri) {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        // Keeps 1024 ms as both the minimum and maximum buffer. Playback starts after 500 ms are
        // buffered, and after 1024 ms following a rebuffer. Because time is prioritized over size
        // thresholds, these durations decide when loading starts and stops.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().
                setAllocator(new DefaultAllocator(true, 16)).
                setBufferDurationsMs(1024, 1024, 500, 1024).
                setTargetBufferBytes(-1).
                setPrioritizeTimeOverSizeThresholds(true).createDefaultLoadControl();
        // Built in a local variable and copied to the field only at the end, so the field stays
        // null if any step before that throws.
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getResources().getString(R.string.app_name)));

        MediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);

        player.prepare(mediaSource);
        // REPEAT_MODE_ALL loops the single source, so the video restarts on its own when it ends.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);

        PlayerView playerView = findViewById(R.id.playerview);
        playerView.setPlayer(player);
        // RESIZE_MODE_FILL ignores the video's aspect ratio and stretches it to the view's bounds.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        // Prepared but paused: nothing plays until something sets playWhenReady to true.
        player.setPlayWhenReady(false);
        this.player = player;
    }
    /**
     * Shows a fallback ad card built from stored preference strings, then asks the shared native
     * ad in Splash_Screen to fill adContainer, hiding the card once that ad loads. It is called
     * from onCreate and again from every onResume, so it runs twice when the screen first opens
     * and registers a new listener each time.
     */
    public final void setupStaticAd() {
        adContainer = findViewById(R.id.hscrollContainer2);
        staticAdLayout = findViewById(R.id.rl_static_ad);
        ImageView icon, image;
        TextView headline, body;
        LinearLayout innerLayout;
        icon = findViewById(R.id.ad_static_app_icon);
        image = findViewById(R.id.ad_static_media);
        headline = findViewById(R.id.ad_static_headline);
        body = findViewById(R.id.ad_static_body);
        innerLayout = findViewById(R.id.ll_static_ad_inner);


        // Each text falls back to a string resource when its preference is not set.
        headline.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));
        body.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));
        // Glide fetches both images from a fixed base address followed by the file names stored in
        // preferences.
        Glide.with(this).load("https://ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(icon);
        Glide.with(this).load("https://ads.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(image);

        String adPath = SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL);
        // An empty stored path hides only the card's inner layout; the card itself and its click
        // handler remain.
        if (adPath.equals("")) {
            innerLayout.setVisibility(View.GONE);
        }

        findViewById(R.id.rl_static_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is read again at click time, so a preference changed after setup takes
                // effect without rebuilding the card. If no app handles the Uri, the error is
                // logged and the click does nothing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL)));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });


        // A null cache means no ad is preloaded, so one is requested; otherwise the cached ad is
        // shown. Both branches register the same kind of listener, and it is set after the load
        // call.
        if (Splash_Screen.full_Native.CheckAdCache() == null) {
            Splash_Screen.full_Native.loadNativeAd(DownLoadedStatusVideoActivity.this, adContainer, "16");
            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    // A loaded native ad replaces the static card; on failure the card simply
                    // stays visible.
                    staticAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdOpened() {
                    // Opening the ad triggers reloadNativeAd, which loads a fresh ad into the same
                    // container and swaps in an AdOpenedListener.
                    reloadNativeAd(DownLoadedStatusVideoActivity.this);
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {

                }
            });

        } else {
            Splash_Screen.full_Native.loadNativeAdFromCache(DownLoadedStatusVideoActivity.this, adContainer, "16");
            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    staticAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdOpened() {
                    reloadNativeAd(DownLoadedStatusVideoActivity.this);
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {

                }
            });

        }
    }

    /**
     * Shows a non-cancelable dialog for deleting the current video, with a native ad from
     * fbNativeAd inside it. It depends on onCreate having set firebaseAnalytics, videoUri and
     * fbNativeAd. Back presses and outside taps cannot close it, and of its two buttons only
     * cancel calls dismiss.
     */
    public void deleteDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.delete_video_dialog);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // Clears the blur flag so the screen behind the dialog is not blurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);

        // Full width, and only as tall as the dialog's content.
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView delete = dialog.findViewById(R.id.txtDeleteVideo);
        TextView cancel = dialog.findViewById(R.id.txtDeleteDailogCancel);
        dialogAdLayout = dialog.findViewById(R.id.hscrollContainer);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Click", "delete_image_status_downloded");
                firebaseAnalytics.logEvent("delete_image_status_downloded", bundle);

                // videoUri is the FileProvider's content Uri: the provider deletes the file.
                getContentResolver().delete(videoUri, null, null);

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();


        // With no cached ad, one is requested and a listener is attached; with a cached ad, it is
        // placed directly and no listener is set.
        if (fbNativeAd.CheckAdCache() == null) {
            fbNativeAd.loadNativeAd(DownLoadedStatusVideoActivity.this, dialogAdLayout, "21");
            fbNativeAd.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                @Override
                public void onAdLoaded() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {

                }
            });

        } else {
            fbNativeAd.loadNativeAdCache(DownLoadedStatusVideoActivity.this, dialogAdLayout, "21");
        }

    }

    /**
     * Landscape always rotates to portrait first instead of leaving. A stored AD_BACK_COUNT of 0
     * makes back just finish. Otherwise each portrait back raises the count and finishes until the
     * count reaches AD_BACK_TOTAL_COUNT (both default to 1). At that point the count resets to 1
     * and an ad is tried, and finish() is called here only when none can show. Example with a
     * total of 3 and a count of 1: back finishes with count 2, back finishes with 3, then back
     * shows an ad and resets to 1.
     */
    @Override
    public void onBackPressed() {
        backCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);
        if (backCount == 0) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finish();
            }
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) >= SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
                backCount = 1;
                SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);

                // fullAd is tried first, then tadpaqAd, each shown with the "back" tag; neither
                // branch calls finish() itself.
                if (fullAd.isLoaded()) {
                    fullAd.show_admob_full_Ad(this, "back");
                } else if (tadpaqAd.isLoaded()) {
                    tadpaqAd.show_admob_full_Ad(this, "back");
                } else if (Custom_Admob_Full_Ad.admob_mInterstitialAd_temp || Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp || Custom_Full_Ad.admob_mInterstitialAd_temp || Custom_Full_Ad_Timer.admob_mInterstitialAd_temp || Tadpaq_class.istadpaqAdLoad || CommonFunction.isQurekaAdLoad) {
                    finish();
                } else {
                    CommonFunction commonFunction = new CommonFunction(this, "back");
                    commonFunction.Qureka_Lite_dailog();
                }
            } else {
                backCount++;
                SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
                finish();
            }
        }
    }

    /**
     * Runs only when the activity handles the orientation change itself instead of being
     * recreated. The toolbar is shown in portrait and hidden in landscape, and workLayout stays
     * hidden in both.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            toolbarLayout.setVisibility(View.VISIBLE);
            workLayout.setVisibility(View.GONE);

        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbarLayout.setVisibility(View.GONE);
            workLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Sets the screen up in a fixed order: the full-screen window and layout, then ad managers and
     * ads, analytics, the video Uri and buttons, and finally the player.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.downloaded_halfactivity);

        fullAd = new MyApplication().getmanagerFullAd();
        tadpaqAd = new MyApplication(this).getmanagerTadpaq_class();
        tadpaqAd.isLoaded();


        // Sets adContainer, which reloadNativeAd relies on later.
        setupStaticAd();

        bannerAdLayout = findViewById(R.id.bannerAd);
        // A stored banner type of "0" selects the standard banner, and any other value selects the
        // adaptive one. In each case a cached ad is placed if present, and otherwise a new one is
        // requested; onResume repeats this check.
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(DownLoadedStatusVideoActivity.this, bannerAdLayout);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(DownLoadedStatusVideoActivity.this, bannerAdLayout);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(DownLoadedStatusVideoActivity.this, bannerAdLayout);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(DownLoadedStatusVideoActivity.this, bannerAdLayout);
            }
        }



        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Click", "Open_hs_downlodedVideo");
        firebaseAnalytics.logEvent("Open_hs_downlodedVideo", bundle);
        fbNativeAd = new Custom_Fb_Native_Ad();


        // The launching intent must carry a "SongUrl" string extra; if the intent has no extras at
        // all, getExtras() returns null and this line throws.
        videoUri = Uri.parse(getIntent().getExtras().getString("SongUrl"));
        title = "Video Status";
        titleText = findViewById(R.id.title);
        titleText.setText(title);
        shareLayout = findViewById(R.id.ll_share_img);
        rateAppLayout = findViewById(R.id.ll_rate_app);
        deleteLayout = findViewById(R.id.ll_delete_img);
        frameLayout = findViewById(R.id.frame);
        toolbarLayout = findViewById(R.id.toolbar);
        workLayout = findViewById(R.id.ll_work);
        workLayout.setVisibility(View.GONE);

        // Runs after all views are found, since setPlayer looks up the player view itself.
        setPlayer(videoUri);


        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog();
            }
        });

        rateAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Click", "rate_hs_downlodedVideo");
                firebaseAnalytics.logEvent("rate_hs_downlodedVideo", bundle);
                // Opens the store listing built from this app's own package name.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Click", "share_hs_downlodedVideo");
                firebaseAnalytics.logEvent("share_hs_downlodedVideo", bundle);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                // videoUri is already the FileProvider's content Uri of the video.
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                // Grants the chosen receiver read access to the content Uri, which it could not
                // open otherwise.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // resolveActivity returns null when no installed app accepts a video share; in
                // that case a toast is shown instead of the chooser.
                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(shareIntent, "Share to"));
                } else {
                    Toast.makeText(DownLoadedStatusVideoActivity.this, "Trey Later..", Toast.LENGTH_SHORT).show();
                }
            }
        });



        logoImage = findViewById(R.id.img_logo);
        Random random = new Random();

        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("Click", "offer_click_hs_downlodedVideo");
                firebaseAnalytics.logEvent("offer_click_hs_downlodedVideo", bundle);

                // nextInt(4) yields 0 to 3, so after adding 1 the value is in the range 1 to 4.
                int randomNumber = random.nextInt(4) + 1;

                if (randomNumber == 1) {

                } else if (randomNumber == 2) {

                } else if (randomNumber == 3) {

                } else {

                }
            }
        });


    }

    /**
     * Requests a new native ad into activity.adContainer, which setupStaticAd must already have
     * set. It then replaces the shared listener with an AdOpenedListener for this activity and
     * leaves the static card untouched.
     */
    public static void reloadNativeAd(DownLoadedStatusVideoActivity activity) {
        Splash_Screen.full_Native.loadNativeAd(activity, activity.adContainer, "16");
        Splash_Screen.full_Native.setMyNativeAdListener(new AdOpenedListener(activity));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Frees the player's resources; a released player cannot be used again, which is why
            // this happens only at destroy.
            player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores "0" in AD_CHECK_RESUME while the screen is paused; onResume sets it back to "1".
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        if (player != null) {
            // Pauses without releasing, so playback keeps its position.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");

        // Refreshes the static card and the native ad every time the screen comes back.
        setupStaticAd();

        // Same banner selection as in onCreate. bannerAdLayout is already found there, because
        // onCreate always runs before the first onResume.
        if (SharePrefUtils.getString(Constant_ad.AD_BANNER_TYPE, "0").equals("0")) {
            if (Splash_Screen.custom_banner_ad.CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.loadNativeAdFromCache(DownLoadedStatusVideoActivity.this, bannerAdLayout);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_banner_Ad(DownLoadedStatusVideoActivity.this, bannerAdLayout);
            }
        } else {
            if (Splash_Screen.custom_banner_ad.Adaptive_CheckAdCache() != null) {
                Splash_Screen.custom_banner_ad.Adaptive_loadNativeAdFromCache(DownLoadedStatusVideoActivity.this, bannerAdLayout);
            } else {
                Splash_Screen.custom_banner_ad.reload_admob_adpative_banner_Ad(DownLoadedStatusVideoActivity.this, bannerAdLayout);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (player != null) {
            // Paused again here as well; the player is released only in onDestroy.
            player.setPlayWhenReady(false);
        }
    }
}
