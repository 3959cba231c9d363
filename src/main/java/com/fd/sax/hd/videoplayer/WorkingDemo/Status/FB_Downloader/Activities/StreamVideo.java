/*
 * Streams a video from the "video_url" intent extra, showing a cancelable buffering dialog until
 * the VideoView is prepared and then starting playback. Ads follow the same pattern as the local
 * player: loadAds fills a static ad card from prefs and shows a cached native ad chosen by the
 * MEDIATION pref, and onBackPressed uses a prefs counter to decide when to try a full-screen ad.
 * onCreate replaces the static card's click handler, and onResume runs loadAds again, which
 * restores the prefs-based one.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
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

import java.util.EmptyStackException;


public class StreamVideo extends Activity {

	public String videoUrl;
	public VideoView videoView;
	/**
	 * Shown in onCreate and dismissed in onPrepared; since it is cancelable, the user can also
	 * close it sooner.
	 */
	public ProgressDialog bufferDialog;
	public String mediationType;
	public RelativeLayout staticAdLayout;
	public Custom_Full_Ad fullAd;
	public AppOpenManager appOpenManager;
	public int backCount;


	/**
	 * Unlike PlayActivity, both branches load from cache and opening an ad triggers no reload.
	 */
	public final void loadAds(){
		LinearLayout nativeAdContainer = findViewById(R.id.hscrollContainer2);
		ImageView app_icon = findViewById(R.id.ad_static_app_icon);
		ImageView banner_img = findViewById(R.id.ad_static_media);
		TextView app_name = findViewById(R.id.ad_static_headline);
		TextView app_disc = findViewById(R.id.ad_static_body);
		LinearLayout llbanner = findViewById(R.id.ll_static_ad_inner);

		app_name.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_TITLE, getString(R.string.ad_static_name)));
		app_disc.setText(SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BODY, getString(R.string.ad_static_disc)));
		Glide.with(this).load("https://images.adserver.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_ICON, "")).into(app_icon);
		Glide.with(this).load("https://images.adserver.example/our_ads_images/" + SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_BANNER_ICON, "")).into(banner_img);

		String path = SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL);
		if (path.equals("")){
			llbanner.setVisibility(View.GONE);
		}

		findViewById(R.id.rl_static_ad).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String path = SharePrefUtils.getString(Constant_ad.AD_STATIC_AD_PATH, Constant_ad.AD_STATIC_URL);
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(path)));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			}
		});

		// "0" selects AdMob, any other value selects Facebook
		if (mediationType.equals("0")) {
			Splash_Screen.full_Native.loadNativeAdFromCache(this, nativeAdContainer, "11");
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
					staticAdLayout.setVisibility(View.GONE);
				}
			});
		} else  {
			// No instance is created here, so this branch relies on Splash_Screen.full_Native_FB
			// already existing.
			Splash_Screen.full_Native_FB.loadNativeAdCache(this, nativeAdContainer,"21");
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
					staticAdLayout.setVisibility(View.GONE);
				}
			});
		}
	}

	/**
	 * Same counter rule as PlayActivity: 0 finishes, reaching AD_BACK_TOTAL_COUNT resets to 1 and
	 * tries an ad, and any other value increments and finishes. With total 2, count 1 becomes 2
	 * and finishes; the next press sees 2, resets to 1 and tries an ad. The ad branch here never
	 * calls finish itself, so with no ad loaded and a flag set the press only stops playback and
	 * resets the count.
	 */
	@Override
	public void onBackPressed() {
		backCount = SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1);
		if (backCount == 0) {
			finish();
		} else if (SharePrefUtils.getInt(Constant_ad.AD_BACK_COUNT, 1) == SharePrefUtils.getInt(Constant_ad.AD_BACK_TOTAL_COUNT, 1)) {
			backCount = 1;
			SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);

			if (fullAd.isLoaded()) {
				if (videoView.isPlaying()) {
					videoView.stopPlayback();
				}
				fullAd.show_admob_full_Ad(this, "back");
			}else if (appOpenManager.isLoaded()){
				if (videoView.isPlaying()) {
					videoView.stopPlayback();
				}
				appOpenManager.show_admob_full_Ad(this, "back");
			} else {
				if (videoView.isPlaying()) {
					videoView.stopPlayback();
				}
				if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp && !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
						&& !Custom_Full_Ad.admob_mInterstitialAd_temp && !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp
						&& !Tadpaq_class.istadpaqAdLoad && !CommonFunction.isQurekaAdLoad) {
					new CommonFunction(this, "back").Qureka_Lite_dailog();
				}

			}
		} else {
			backCount = backCount + 1;
			SharePrefUtils.putInt(Constant_ad.AD_BACK_COUNT, backCount);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_view);
		// A missing extra leaves videoUrl null.
		videoUrl = getIntent().getStringExtra("video_url");
		videoView = findViewById(R.id.streaming_video);

		// This must be read before loadAds, which branches on it.
		mediationType = SharePrefUtils.getString(Constant_ad.MEDIATION, "0");

		staticAdLayout = findViewById(R.id.rl_static_ad);
		loadAds();

		// These are used only in onBackPressed, so assigning them after loadAds is enough.
		fullAd = new MyApplication().getmanagerFullAd();
		appOpenManager = MyApplication.appOpenManager;

		//set up progress dialog
		bufferDialog = new ProgressDialog(this);
		bufferDialog.setTitle("Video Stream");
		bufferDialog.setMessage("Buffering...");
		bufferDialog.setIndeterminate(false);
		bufferDialog.setCancelable(true);
		// The dialog appears before the URI is set, so it covers the whole buffering time.
		bufferDialog.show();
		//set up MediaController
		try {
			Uri videoUri = Uri.parse(videoUrl);
			videoView.setMediaController(new MediaController(this));
			videoView.setVideoURI(videoUri);

		} catch (EmptyStackException e) {
		}
		videoView.requestFocus();
		// Playback starts only once the stream is prepared, not right after setVideoURI as in
		// PlayActivity, and the dialog closes at the same moment.
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			// Close the progress dialog and play the video
			public void onPrepared(MediaPlayer mp) {
				bufferDialog.dismiss();
				videoView.start();
			}
		});

		// This replaces the click handler that loadAds set on the same view. onResume runs loadAds
		// again, which puts the prefs-based handler back.
		staticAdLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.placeholder")));
			}
		});
	}

	@Override
	public void onPause() {
		SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "0");
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		loadAds();
		SharePrefUtils.putString(Constant_ad.AD_CHECK_RESUME, "1");
	}
}
