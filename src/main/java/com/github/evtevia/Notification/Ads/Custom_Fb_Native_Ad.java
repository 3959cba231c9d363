package com.github.evtevia.Notification.Ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.fd.sax.hd.videoplayer.R;

/**
 * Facebook native ad in a container. Callers set the listener right after loadNativeAd, so every
 * outcome reaches the listener later, on the main thread. A loaded ad stays cached for
 * CheckAdCache and loadNativeAdCache.
 */
public class Custom_Fb_Native_Ad {

    public NativeAd nativeAd;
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

    /** The cached ad, or null when none has loaded yet. */
    public NativeAd CheckAdCache() {
        return nativeAd;
    }

    /**
     * Loads a new ad and shows it in container. type names the slot ("21"); this one layout
     * serves it.
     */
    public void loadNativeAd(final Context context, final ViewGroup container, String type) {
        final NativeAd newAd = new NativeAd(context, Custom_Ad_Key.KEY_FACEBOOK_NATIVE_FULL);
        newAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Custom_Fb_Native_Ad", "onError: " + adError.getErrorMessage());
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                nativeAd = newAd;
                inflateAd(context, container, newAd);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }
        });
        newAd.loadAd();
    }

    /**
     * Shows the cached ad in container, or loads a new one when nothing is cached.
     */
    public void loadNativeAdCache(Context context, ViewGroup container, String type) {
        if (nativeAd == null) {
            loadNativeAd(context, container, type);
            return;
        }
        inflateAd(context, container, nativeAd);
        // Posted, so the listener that callers set right after this call hears it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void inflateAd(Context context, ViewGroup container, NativeAd ad) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        View adView = LayoutInflater.from(context).inflate(R.layout.fb_native_ad_layout_3_with_border, container, false);
        container.addView(adView);
        container.setVisibility(View.VISIBLE);

        ((TextView) adView.findViewById(R.id.native_ad_title)).setText(ad.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(ad.getAdBodyText());
        ((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(ad.getAdSocialContext());
        ((TextView) adView.findViewById(R.id.native_ad_sponsored_label)).setText(ad.getSponsoredTranslation());
        Button callToAction = adView.findViewById(R.id.native_ad_call_to_action);
        callToAction.setText(ad.getAdCallToAction());
        ad.registerViewForInteraction(adView, (MediaView) adView.findViewById(R.id.native_ad_media));
    }
}
