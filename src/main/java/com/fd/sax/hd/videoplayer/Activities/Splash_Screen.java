package com.fd.sax.hd.videoplayer.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.fd.sax.hd.videoplayer.R;
import com.fd.sax.hd.videoplayer.Utils.AppOpenManager;
import com.fd.sax.hd.videoplayer.Utils.MyApplication;
import com.github.evtevia.Notification.Ads.Custom_Ad_Call_Api;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;
import com.github.evtevia.Notification.Ads.Custom_Banner_Ad;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;

/**
 * Launcher: holds the ad wrappers that every screen shares, asks the server for the ad settings
 * and, after a short wait, goes on to the consent screen, through the app-open ad when one is
 * loaded (its "Splash" action leads to the same screen).
 */
public class Splash_Screen extends AppCompatActivity {

    public static Custom_Admob_Native_Ad full_Native = new Custom_Admob_Native_Ad();
    public static Custom_Fb_Native_Ad full_Native_FB = new Custom_Fb_Native_Ad();
    public static Custom_Banner_Ad custom_banner_ad = new Custom_Banner_Ad();
    /**
     * False while the splash waits, so the app-open ad does not cover it; true again once the
     * splash hands on.
     */
    public static boolean isSplashLoading = true;

    public static final int SPLASH_DELAY = 3000;

    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable next = new Runnable() {
        @Override
        public void run() {
            goNext();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        isSplashLoading = false;
        Custom_Ad_Call_Api.loadDataService(this);
        handler.postDelayed(next, SPLASH_DELAY);
    }

    public void goNext() {
        isSplashLoading = true;
        AppOpenManager appOpenManager = MyApplication.appOpenManager;
        if (appOpenManager != null && appOpenManager.isLoaded()) {
            appOpenManager.show_admob_full_Ad(this, "Splash");
        } else {
            startActivity(new Intent(this, Privacypolicy_Action.class));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(next);
        super.onDestroy();
    }
}
