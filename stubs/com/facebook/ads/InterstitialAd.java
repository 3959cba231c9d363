// Stand-in for Facebook Audience Network's com.facebook.ads.InterstitialAd: loads no ad; every
// load reports onError on the main Looper, as with no network, so show() has nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        NoFill.report(this, adListener);
    }

    /** Never true: no stand-in ad is ever filled. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing and returns false, since no ad is loaded. */
    public boolean show() {
        return false;
    }
}
