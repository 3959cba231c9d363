/*
 * Wraps an interstitial built with the older object-based AdMob InterstitialAd API, using the unit
 * ID stored in SharePrefUtils under Constant_ad.GOOGLE_FULL_AD_BACK. reload_admob_full_Ad builds a
 * fresh ad object, wires an AdListener that relays SDK events to the optional listener, and starts
 * loading. show_admob_full_Ad shows the ad only after the SDK reports it loaded.
 */
package com.github.evtevia.Notification.Ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Custom_Admob_Full_Ad_Back {

    public InterstitialAd interstitialAd;
    public MyAdViewAdListener listener;

    public interface MyAdViewAdListener {

        void onAdLoaded();

        void onAdFailedToLoad();

        void onAdOpened();

        void onAdClosed();

        void onAdLeftApplication();

    }

    public boolean isLoaded() {
        // The object exists as soon as a reload starts, so the SDK's own isLoaded check is what
        // separates a finished load from a pending one.
        return interstitialAd != null && interstitialAd.isLoaded();
    }


    public void setMyNativeAdListener(MyAdViewAdListener listener) {
        this.listener = listener;
    }


    public void reload_admob_full_Ad(Context context) {

        // Each reload replaces the previous ad object in the field.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(SharePrefUtils.getString(Constant_ad.GOOGLE_FULL_AD_BACK,""));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdOpened() {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdClosed() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            // Left empty, so the listener's onAdLeftApplication is not called from here.
            @Override
            public void onAdLeftApplication() {
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void show_admob_full_Ad(Context context) {
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded())
                interstitialAd.show();
        }
    }

}
