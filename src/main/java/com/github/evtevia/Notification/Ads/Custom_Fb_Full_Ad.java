/*
 * Wraps one Facebook interstitial: reload_fb_full_Ad builds a new ad for the fixed key and starts
 * its load, and show_fb_full_Ad displays it only when isLoaded reports it ready. The SDK callbacks
 * are forwarded to the listener, mapping display to opened, dismissal to closed and a click to
 * left-application; the listener may be null, and every forward checks for that.
 */
package com.github.evtevia.Notification.Ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook interstitial: reload_fb_full_Ad loads one, show_fb_full_Ad shows it once it is loaded.
 */
public class Custom_Fb_Full_Ad {

    public InterstitialAd interstitialAd;
    public MyAdViewAdListener listener;

    public interface MyAdViewAdListener {

        void onAdLoaded();

        void onAdFailedToLoad();

        void onAdOpened();

        void onAdClosed();

        void onAdLeftApplication();

    }

    public void setMyNativeAdListener(MyAdViewAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        // False before the first reload and while a load is still pending or has failed.
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    public void reload_fb_full_Ad(Context context) {
        // Each call replaces the field with a fresh ad, so isLoaded and show_fb_full_Ad see only
        // the latest one.
        interstitialAd = new InterstitialAd(context, Custom_Ad_Key.KEY_FACEBOOK_FULL);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // onError reports load failures; the message is logged before the listener hears
                // of it.
                Log.e("Custom_Fb_Full_Ad", "onError: " + adError.getErrorMessage());
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (listener != null) {
                    listener.onAdLeftApplication();
                }
            }
        });
        interstitialAd.loadAd();
    }

    /** Does nothing when no ad is loaded. */
    public void show_fb_full_Ad(Activity activity) {
        if (isLoaded()) {
            interstitialAd.show();
        }
    }
}
