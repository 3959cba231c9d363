/*
 * Loads an app-open ad and shows it over the activity it was built with, using the same four-hour
 * expiry and show gates as AppOpenManager but with no activity tracking and no navigation after
 * dismissal. The constructor registers nothing, so onStart runs on ON_START only if a caller adds
 * this object as a lifecycle observer; showAdIfAvailable can also be called directly. Its static
 * isAdShowing is separate from AppOpenManager's, so each class tracks only its own ad.
 */
package com.fd.sax.hd.videoplayer.Utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fd.sax.hd.videoplayer.Activities.Splash_Screen;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.SharePrefUtils;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager_Splash implements LifecycleObserver {

    /**
     * Context given to the constructor; used for loading, and for showing only when it is an
     * Activity.
     */
    public final Context application;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long loadTime = 0;
    public MyAdViewAdListener adListener;

    public static boolean isAdShowing = false;

    public AppOpenManager_Splash(Context context) {
        this.application = context;
    }

    /**
     * Returns while a valid ad is held; otherwise starts one load with a new callback.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load only notifies the listener; no new load starts until fetchAd runs
                // again.
                if (adListener != null)
                    adListener.onAdFailedToLoad();
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The listener runs before appOpenAd and loadTime are set, so isLoaded() inside
                // onAdLoaded still reports the earlier state.
                if (adListener != null)
                    adListener.onAdLoaded();
                appOpenAd = ad;
                loadTime = System.currentTimeMillis();
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application, SharePrefUtils.getString(Constant_ad.OPEN_AD, ""), request,
                1, loadCallback);
    }

    public boolean isAdAvailable() {
        // A loaded ad stays usable for 4 hours
        return appOpenAd != null && System.currentTimeMillis() - loadTime < 14400000L;
    }

    public boolean isLoaded() {
        return isAdAvailable();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }

    public void setMyNativeAdListener(MyAdViewAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Same gate order as AppOpenManager, but the other-ad check covers only four flags, and here
     * every failed gate, that check included, ends in fetchAd, which does nothing while a valid ad
     * is held. Example: a valid ad with any of the four flags set leads to fetchAd returning at
     * once, so nothing is shown.
     */
    public void showAdIfAvailable() {

        if (!isAdShowing) {
            if (isAdAvailable()) {
                if (Splash_Screen.isSplashLoading) {

                    // Also check if ad is loading at the time
                    if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp && !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp && !Custom_Full_Ad.admob_mInterstitialAd_temp && !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp) {

                        FullScreenContentCallback fullScreenContentCallback =
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        if (adListener != null)
                                            adListener.onAdClosed();
                                        // Set the reference to null so isAdAvailable() returns
                                        // false.
                                        appOpenAd = null;
                                        // isAdShowing is cleared before fetchAd, which starts a
                                        // load now because appOpenAd was just set to null.
                                        isAdShowing = false;
                                        fetchAd();
                                    }

                                    // A failed show is reported as a load failure; the ad is kept
                                    // and isAdShowing stays as it was.
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        if (adListener != null)
                                            adListener.onAdFailedToLoad();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        if (adListener != null)
                                            adListener.onAdShowing();
                                        // Until dismissal, further showAdIfAvailable calls go
                                        // straight to fetchAd.
                                        isAdShowing = true;
                                    }
                                };
                        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                        // Shown over the screen this instance was made with, the only activity it
                        // knows; made with another context, it has none to show over.
                        if (application instanceof Activity) {
                            appOpenAd.show((Activity) application);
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

        } else {
            fetchAd();
        }
    }

    /**
     * onAdOpened and onAdLeftApplication are never called by this class.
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
