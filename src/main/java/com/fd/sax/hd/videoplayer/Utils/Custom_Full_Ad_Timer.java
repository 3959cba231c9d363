/*
 * Keeps one AdMob interstitial in a field, loading it with the ad unit id stored in shared
 * preferences and loading again after each dismissal. The constructor registers with the process
 * lifecycle and starts a first load only when both stored settings are present. When a load
 * succeeds, the ad is stored and full_admethod attaches its full-screen callbacks.
 * show_admob_full_Ad shows the stored ad, and isLoaded starts a new load when there is none. An
 * optional listener hears of loads, openings, closings and failures, and the static flag records
 * whether an ad is on screen.
 */
package com.fd.sax.hd.videoplayer.Utils;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Custom_Full_Ad_Timer implements LifecycleObserver {
    public final MyApplication application;
    /**
     * Set true when an ad is shown. Cleared when it is dismissed or when a load fails.
     */
    public static boolean admob_mInterstitialAd_temp = false;
    public InterstitialAd interstitialAd;
    public MyAdViewAdListener listener;


    public Custom_Full_Ad_Timer(MyApplication myApplication) {

        application = myApplication;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // The first load needs a non-zero minute value and a non-empty ad unit id. Without them
        // nothing loads here, though a later isLoaded call still starts a load.
        if (SharePrefUtils.getInt(Constant_ad.MINUTE, 0) != 0) {
            if (!SharePrefUtils.getString(Constant_ad.GOOGLE_FULL_AD, "").equals("")) {
                reload_admob_full_Ad(myApplication);
            }
        }
    }

    /**
     * Needs interstitialAd to be non-null, which holds because it is only called from onAdLoaded
     * right after the field is set.
     */
    public void full_admethod() {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {

                admob_mInterstitialAd_temp = false;
                if (listener != null) {
                    listener.onAdClosed();
                }
                // Starts the next load at once, so an ad can be ready the next time one is shown.
                reload_admob_full_Ad(application);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // The spent ad is dropped, so isLoaded reports false and starts a new load.
                interstitialAd = null;
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }

            }

            @Override
            public void onAdShowedFullScreenContent() {
                // An interstitial is shown only once, so it is dropped here and the next isLoaded
                // call loads a fresh one.
                interstitialAd = null;
                admob_mInterstitialAd_temp = true;
                Constant_ad.VIDEO_PLAY=false;
                if (listener != null) {
                    listener.onAdOpened();
                }

            }
        });
    }

    /**
     * Has a side effect: when no ad is held it starts an asynchronous load and still returns false
     * for this call.
     */
    public boolean isLoaded() {
        boolean isLoaded;
        if (interstitialAd != null) {
            isLoaded = true;
        } else {
            reload_admob_full_Ad(application);
            isLoaded = false;
        }
        return isLoaded;
    }

    /**
     * The load is asynchronous and its callbacks replace interstitialAd. If two loads overlap, the
     * one that finishes last sets the field.
     */
    public void reload_admob_full_Ad(Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, SharePrefUtils.getString(Constant_ad.GOOGLE_FULL_AD, ""), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {

                interstitialAd = ad;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                full_admethod();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load leaves nothing to show, so show_admob_full_Ad stays a no-op until
                // a later load succeeds.
                interstitialAd = null;
                admob_mInterstitialAd_temp = false;
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }
        });
    }

    public void setMyNativeAdListener(MyAdViewAdListener listener) {
        this.listener = listener;
    }


    /**
     * Unlike isLoaded, this returns quietly when nothing is loaded and does not start a load.
     */
    public void show_admob_full_Ad(Activity activity) {

        if (interstitialAd == null) {
            return;
        }

        interstitialAd.show(activity);


    }

    /**
     * Runs on ON_START of the whole app process through Custom_Full_Ad_Timer_LifecycleAdapter and
     * does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {


    }


    /**
     * This class calls only onAdLoaded, onAdOpened, onAdClosed and onAdFailedToLoad.
     * onAdFailedToLoad is also called when showing fails.
     */
    public interface MyAdViewAdListener {
        void onAdLoaded();

        void onAdOpened();

        void onAdClosed();

        void onAdFailedToLoad();

        void onAdLeftApplication();

        void onAdShowing();
    }
}
