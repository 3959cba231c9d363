/*
 * Plays a local video whose path arrives as the "filePath" intent extra, and lets the user share
 * it, open it in another app, or go back to FirstActivity. Ads sit around the player: setupAds
 * fills a static ad card from prefs and loads a native ad chosen by the MEDIATION pref, and
 * reloadNativeAd requests a fresh one after an ad is opened. onBackPressed keeps a press counter
 * in prefs and, when it reaches the configured total, tries a full-screen ad or a dialog instead
 * of simply finishing. onCreate must read mediationType before setupAds, and onResume runs
 * setupAds again each time the screen returns.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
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

import java.io.File;
import java.util.EmptyStackException;


public class PlayActivity extends AppCompatActivity {
    public VideoView videoView;
    public String videoPath;
    public ImageView homeButton;
    public ImageView shareButton;
    public ImageView openButton;
    public LinearLayout nativeAdContainer;
    public RelativeLayout staticAdLayout;
    /**
     * Read once in onCreate; "0" picks AdMob and anything else Facebook, in both setupAds and
     * reloadNativeAd.
     */
    public String mediationType;
    public Custom_Full_Ad fullAd;
    public AppOpenManager appOpenManager;
    /**
     * Working copy of the AD_BACK_COUNT pref inside onBackPressed; the pref, not this field,
     * carries the count between screens.
     */
    public int backCount;



    public void onPrepared() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        staticAdLayout = findViewById(R.id.rl_static_ad);

        // Both ad managers are used only by onBackPressed.
        fullAd = new MyApplication().getmanagerFullAd();
        appOpenManager = MyApplication.appOpenManager;

        // Must be set before setupAds, which branches on it.
        mediationType = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");
        setupAds();
        ImageView playPauseButton = findViewById(R.id.ivPlayPause);
        homeButton =  findViewById(R.id.ivhome);
        shareButton =  findViewById(R.id.ivshare);
        openButton =  findViewById(R.id.ivVideoOpen);

        // With no extras videoPath stays null, and the share and open handlers below read it
        // later.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            videoPath = null;
        } else {
            videoPath = extras.getString("filePath");
        }

        videoView = findViewById(R.id.video_view);
        try {
            // Playback starts at once, and the MediaController supplies on-screen pause and seek
            // controls.
            Uri myUri = Uri.parse(videoPath);
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoURI(myUri);
            videoView.start();
        } catch (EmptyStackException e) {

        }
        videoView.requestFocus();

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("getPath",videoPath);

                File file = new File(videoPath);

                // The authority is the package name plus ".fileprovider" and has to match a
                // provider declared in the manifest; FileProvider throws IllegalArgumentException
                // for a file outside its configured paths.
                Uri videoURI = FileProvider.getUriForFile(PlayActivity.this,getPackageName()+".fileprovider",file);

                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, videoURI);
                // The type is fixed to video/mp4 whatever the file's extension.
                share.setType("video/mp4");
                startActivity(share);
            }
        });

        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                File file = new File(videoPath);

                // The extension is the text after the last dot, so "clip.mkv" gives "mkv"; a name
                // with no dot gives the whole name, because lastIndexOf returns -1 and adding 1
                // makes the start 0.
                String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
                // getMimeTypeFromExtension returns null for an unknown extension, so the intent
                // then carries a null type.
                String mimeType= MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                try {
                    Intent newIntent = new Intent();
                    newIntent.setAction(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri contentUri = FileProvider.getUriForFile(PlayActivity.this, getPackageName()+ ".fileprovider", file);
                        newIntent.setDataAndType(contentUri, mimeType);
                    } else {
                        newIntent.setDataAndType(Uri.fromFile(file), mimeType);
                    }
                    startActivityForResult(newIntent,12);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(PlayActivity.this, "No activity found to open this attachment.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlayActivity.this, FirstActivity.class);
                startActivity(intent);
                // Finishing means back from FirstActivity does not return to this player.
                finish();
            }
        });
    }


    /**
     * Runs from onCreate and again from every onResume, so each step must tolerate repeating:
     * texts are reset, images reloaded and listeners registered anew.
     */
    public final void setupAds() {
        //FOR STATIC AD COMMON CODE
        ImageView app_icon = findViewById(R.id.ad_static_app_icon);
        ImageView banner_img = findViewById(R.id.ad_static_media);
        TextView app_name = findViewById(R.id.ad_static_headline);
        TextView app_disc = findViewById(R.id.ad_static_body);
        LinearLayout llbanner = findViewById(R.id.ll_static_ad_inner);

        // Title and body come from prefs, with string resources as the fallback.
        app_name.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));
        app_disc.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));
        // Icon and banner images are a fixed base address plus a file name stored in prefs.
        Glide.with(this).load("https://images.adserver.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(app_icon);
        Glide.with(this).load("https://images.adserver.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(banner_img);

        String path = SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL);
        // Only the inner banner is hidden; the outer card stays visible and clickable.
        if (path.equals("")) {
            llbanner.setVisibility(View.GONE);
        }

        findViewById(R.id.rl_static_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path is read again at click time, so a pref change after setupAds still
                // applies.
                String path = SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        this.nativeAdContainer = findViewById(R.id.hscrollContainer2);

        // "0" selects AdMob, any other value selects Facebook
        if (mediationType.equals("0")) {
            // The AdMob branch reuses the shared instance on Splash_Screen and shows a cached ad,
            // while the Facebook branch creates a new instance each time and loads fresh.
            Splash_Screen.full_Native.loadNativeAdFromCache(this, nativeAdContainer, "11");
            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                public void onAdClosed() {
                }

                public void onAdFailedToLoad() {
                }

                public void onAdLeftApplication() {
                }

                // Opening the ad requests a fresh one through reloadNativeAd, which replaces this
                // listener.
                public void onAdOpened() {
                    reloadNativeAd(PlayActivity.this);
                }

                public void onAdLoaded() {
                    // Once a native ad loads, the static fallback card is hidden.
                    staticAdLayout.setVisibility(View.GONE);
                }
            });
        } else  {
            Splash_Screen.full_Native_FB = new Custom_Fb_Native_Ad();
            Splash_Screen.full_Native_FB.loadNativeAd(this, nativeAdContainer, "21");
            Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                public void onAdClosed() {
                }

                public void onAdFailedToLoad() {
                }

                public void onAdLeftApplication() {
                }

                public void onAdOpened() {
                   reloadNativeAd(PlayActivity.this);
                }

                public void onAdLoaded() {
                    staticAdLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Static, so listeners pass PlayActivity.this explicitly. It loads fresh rather than from
     * cache and installs listeners whose onAdOpened is empty, so only the first opening after
     * setupAds triggers a reload. In the AdMob branch onAdLoaded is empty too, so the static card
     * stays visible; only the Facebook branch hides it.
     */
    public static void reloadNativeAd(final PlayActivity activity) {
        if (activity.mediationType.equals("0")) {
            Splash_Screen.full_Native.loadNativeAd(activity, activity.nativeAdContainer, "11");


            Splash_Screen.full_Native.setMyNativeAdListener(new Custom_Admob_Native_Ad.MyAdViewAdListener() {
                public void onAdClosed() {
                }

                public void onAdFailedToLoad() {

                }

                public void onAdLeftApplication() {
                }

                public void onAdOpened() {
                }

                public void onAdLoaded() {

                }
            });
        } else {
            // Uses the Facebook instance that setupAds created, so in this branch setupAds must
            // have run first.
            Splash_Screen.full_Native_FB.loadNativeAd(activity, activity.nativeAdContainer, "21");


            Splash_Screen.full_Native_FB.setMyNativeAdListener(new Custom_Fb_Native_Ad.MyAdViewAdListener() {
                public void onAdClosed() {
                }

                public void onAdFailedToLoad() {
                }

                public void onAdLeftApplication() {
                }

                public void onAdOpened() {

                }

                public void onAdLoaded() {
                    activity.staticAdLayout.setVisibility(View.GONE);
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // The counter is kept in prefs under a shared key and defaults to 1. A value of 0 always
        // exits without an ad. With total 3: count 1 becomes 2 and exits, 2 becomes 3 and exits,
        // and 3 equals total, so an ad is tried and the count resets to 1. That branch calls
        // finish() only when no ad or dialog can show.
        backCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);
        if (backCount == 0) {
            finish();
        } else if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
            backCount = 1;
            // Playback stops before any ad or dialog so the video does not keep running beneath
            // it; this also runs when the branch ends in finish.
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }

            SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
            if (fullAd.isLoaded()) {
                fullAd.show_admob_full_Ad(this, "back");
            }else if (appOpenManager.isLoaded()){
                appOpenManager.show_admob_full_Ad(this, "back");
            } else if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp && !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                    && !Custom_Full_Ad.admob_mInterstitialAd_temp && !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp
                    && !Tadpaq_class.istadpaqAdLoad && !CommonFunction.isQurekaAdLoad) {
                new CommonFunction(this, "back").Qureka_Lite_dailog();
            } else {
                finish();
            }
        } else {
            backCount = backCount + 1;
            SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
            finish();
        }
    }

    @Override
    public void onPause() {
        // The pref reads "0" while this screen is paused and "1" while it is resumed, so both
        // lifecycle methods must keep writing it.
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen refreshes the static card and asks for a native ad again.
        setupAds();
        SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");
    }
}
