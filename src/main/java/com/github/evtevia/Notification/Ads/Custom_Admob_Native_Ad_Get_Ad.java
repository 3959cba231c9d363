/*
 * Requests one AdMob native ad through an AdLoader and keeps it in the nativeAd field without
 * showing it; callers read it back through CheckAdCache or get_Ad_From_Cache and bind it
 * themselves. Each successful load destroys the ad it replaces, so at most one ad is held. The
 * listener is read only when a callback fires, so it may be set before or after loadNativeAd.
 */
package com.github.evtevia.Notification.Ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads an AdMob native ad (unit id under Constant_ad.GOOGLE_NATIVE) only into its cache; the list
 * adapters take it from CheckAdCache and bind it into their own rows.
 */
public class Custom_Admob_Native_Ad_Get_Ad {

    /**
     * Replaced on each successful load; a reference kept from an earlier read points to a
     * destroyed ad after the next load.
     */
    public NativeAd nativeAd;
    public MyAdViewAdListener listener;

    /**
     * onAdLoaded(NativeAd) hands over the new ad as well; what it returns is not used.
     */
    public interface MyAdViewAdListener {

        void onAdLoaded();

        NativeAd onAdLoaded(NativeAd nativeAd);

        void onAdFailedToLoad();

        void onAdOpened();

        void onAdLeftApplication();

        void onAdClosed();
    }

    public void setMyNativeAdListener(MyAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * The last loaded ad, or null when none has loaded yet.
     */
    public NativeAd CheckAdCache() {
        return nativeAd;
    }

    public NativeAd get_Ad_From_Cache() {
        return CheckAdCache();
    }

    public void loadNativeAd(Activity activity) {
        // The unit id is read from the ad settings each time a load starts, so a changed setting
        // applies from the next load on.
        AdLoader adLoader = new AdLoader.Builder(activity, SharePrefUtils.getString(Constant_ad.GOOGLE_NATIVE, ""))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = ad;
                        if (listener != null) {
                            // The ad-carrying callback runs before the plain one, so a listener
                            // can store the ad in the first and use it in the second.
                            listener.onAdLoaded(ad);
                            listener.onAdLoaded();
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure leaves the cached ad untouched, so CheckAdCache still returns
                        // the previous ad, if any.
                        if (listener != null) {
                            listener.onAdFailedToLoad();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        if (listener != null) {
                            listener.onAdOpened();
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
                        if (listener != null) {
                            listener.onAdLeftApplication();
                        }
                    }
                })
                .build();
        // Returns at once; the callbacks above fire later.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
