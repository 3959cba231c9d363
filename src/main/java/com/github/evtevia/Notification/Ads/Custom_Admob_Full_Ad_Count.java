/*
 * Holds an interstitial from the older object-based AdMob API whose unit ID is read from
 * SharePrefUtils under Constant_ad.GOOGLE_FULL_AD_COUNT. reload_admob_full_Ad creates a new ad
 * object, attaches an AdListener that passes SDK events on to the optional listener, and requests
 * an ad. show_admob_full_Ad only displays the ad once the SDK says loading has finished.
 */
package com.github.evtevia.Notification.Ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Custom_Admob_Full_Ad_Count {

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
        // The field is set before loading begins, so a non-null object alone does not mean an ad
        // is ready; the SDK check covers that.
        return interstitialAd != null && interstitialAd.isLoaded();
    }


    public void setMyNativeAdListener(MyAdViewAdListener listener) {
        this.listener = listener;
    }


    public void reload_admob_full_Ad(Context context) {

        // A new object is built on every reload and replaces the previous one.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(SharePrefUtils.getString(Constant_ad.GOOGLE_FULL_AD_COUNT,""));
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

            @Override
            public void onAdLeftApplication() {
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void show_admob_full_Ad(Context context) {
        // Does nothing before the first reload, or while a load is pending or after it has failed.
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded())
                interstitialAd.show();
        }
    }

}
