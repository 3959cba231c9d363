// Stands in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdListener): the event
// listener of an ad. It holds the old form onAdFailedToLoad(int) (the old InterstitialAd calls it)
// and the newer onAdFailedToLoad(LoadAdError) (AdLoader calls it).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
