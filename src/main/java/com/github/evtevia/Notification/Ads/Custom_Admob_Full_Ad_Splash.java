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

/**
 * The splash interstitial (unit id under Constant_ad.GOOGLE_FULL_AD_SPLASH), built like
 * Custom_Admob_Full_Ad but with its own showing flag.
 */
public class Custom_Admob_Full_Ad_Splash {

    public InterstitialAd interstitialAd;
    public MyAdViewAdListener listener;
    /**
     * True from the moment a splash ad shows until it is dismissed or a later load fails; the
     * other ad managers check it so that two full-screen ads never overlap.
     */
    public static boolean admob_mInterstitialAd_splash_temp = false;

    public interface MyAdViewAdListener {

        void onAdLoaded();

        void onAdFailedToLoad();

        void onAdOpened();

        void onAdLeftApplication();

        void onAdClosed();
    }

    public boolean isLoaded() {
        return interstitialAd != null;
    }

    public void setMyNativeAdListener(MyAdViewAdListener listener) {
        this.listener = listener;
    }

    public void reload_admob_full_Ad(Context context) {
        InterstitialAd.load(context, SharePrefUtils.getString(Constant_ad.GOOGLE_FULL_AD_SPLASH, ""), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        admob_mInterstitialAd_splash_temp = false;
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
                        interstitialAd = null;
                        admob_mInterstitialAd_splash_temp = true;
                        if (listener != null) {
                            listener.onAdOpened();
                        }
                    }
                });
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
                admob_mInterstitialAd_splash_temp = false;
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }
        });
    }

    /**
     * Does nothing when no ad is loaded or the loaded one was already shown.
     */
    public void show_admob_full_Ad(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }
}
