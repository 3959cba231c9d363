// Stands in for the Google Mobile Ads SDK (com.google.android.gms.ads.FullScreenContentCallback):
// the show events of a full-screen ad. The stand-in never loads an ad, so none is ever shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
