/*
 * Loads one AdMob interstitial using the unit ID read from SharePrefUtils under
 * Constant_ad.GOOGLE_FULL_AD, shows it on demand and forwards its events to an optional listener.
 * reload_admob_full_Ad must succeed before show_admob_full_Ad does anything, and its load callback
 * stores the ad and attaches the full-screen callback through full_admethod. The interstitialAd
 * field is the shared state: it is set on load and cleared on show, on a failed show or on a
 * failed load.
 */
package com.github.evtevia.Notification.Ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Custom_Admob_Full_Ad {

    public InterstitialAd interstitialAd;
    public MyAdViewAdListener listener;
    /**
     * Static, so every instance shares it; it stays true from the moment any instance shows an ad
     * until an ad is dismissed or a load fails.
     */
    public static boolean admob_mInterstitialAd_temp = false;

    /**
     * This class calls every method except onAdLeftApplication, and it calls onAdFailedToLoad for
     * failed shows as well as failed loads.
     */
    public interface MyAdViewAdListener {

        void onAdLoaded();

        void onAdFailedToLoad();

        void onAdOpened();

        void onAdClosed();

        void onAdLeftApplication();

    }

    /**
     * A non-null ad means it is loaded and not yet shown, because the field is cleared on show, on
     * a failed show and on load failure.
     */
    public boolean isLoaded() {
        if (interstitialAd != null) {
            return true;
        } else {
            return false;
        }
    }


    public void setMyNativeAdListener(MyAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Requires interstitialAd to be non-null, so its only call is in onAdLoaded, right after the
     * ad is stored.
     */
    public void full_admethod() {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                admob_mInterstitialAd_temp = false;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // The spent ad is dropped, so isLoaded reports false.
                interstitialAd = null;
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                interstitialAd = null;
                admob_mInterstitialAd_temp = true;
                if (listener != null) {
                    listener.onAdOpened();
                }
            }
        });
    }

    public void reload_admob_full_Ad(Context context) {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, SharePrefUtils.getString(Constant_ad.GOOGLE_FULL_AD,""), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // The ad is stored before the listener runs, so isLoaded already returns true
                // inside the listener's onAdLoaded.
                interstitialAd = ad;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                full_admethod();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
                admob_mInterstitialAd_temp = false;
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }
        });
    }

    public void show_admob_full_Ad(Activity context) {
        if (interstitialAd == null) {
            return;
        }
        interstitialAd.show(context);
    }
}
