// Stands in for the Google Mobile Ads SDK
// (com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback): the outcome of
// InterstitialAd.load; with the stand-in it is always onAdFailedToLoad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
