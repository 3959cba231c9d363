package com.github.evtevia.Notification.Ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fd.sax.hd.videoplayer.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Loads an AdMob native ad (unit id under Constant_ad.GOOGLE_NATIVE), keeps the last loaded one in
 * a cache and places it in a container. The type picks the layout: "16" the big one, any other
 * ("11", "13") the small bordered one. A null container only fills the cache.
 */
public class Custom_Admob_Native_Ad {

    public NativeAd nativeAd;
    public MyAdViewAdListener listener;

    public interface MyAdViewAdListener {

        void onAdLoaded();

        void onAdFailedToLoad();

        void onAdOpened();

        void onAdLeftApplication();

        void onAdClosed();
    }

    /**
     * The callbacks read this field when they fire, so the listener may be set after the load
     * call, as the callers do.
     */
    public void setMyNativeAdListener(MyAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * The last loaded ad, or null when none has loaded yet.
     */
    public NativeAd CheckAdCache() {
        return nativeAd;
    }

    public void loadNativeAd(final Activity activity, final ViewGroup container, final String type) {
        AdLoader adLoader = new AdLoader.Builder(activity, SharePrefUtils.getString(Constant_ad.GOOGLE_NATIVE, ""))
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = ad;
                        if (container != null) {
                            showNativeAd(activity, ad, container, type);
                        }
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The cached ad, if any, stays usable.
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
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Places the cached ad in the container; does nothing when the cache is empty.
     */
    public void loadNativeAdFromCache(Activity activity, ViewGroup container, String type) {
        if (nativeAd != null && container != null) {
            showNativeAd(activity, nativeAd, container, type);
        }
    }

    /**
     * Inflates the layout for type into the container, binds the ad's assets and shows the ad part
     * in place of the static one.
     */
    public static void showNativeAd(Activity activity, NativeAd ad, ViewGroup container, String type) {
        boolean big = "16".equals(type);
        View root = LayoutInflater.from(activity).inflate(big ? R.layout.admob_native_layout_16_for_list
                : R.layout.admob_native_layout_11_with_border_for_list, container, false);
        NativeAdView adView = root.findViewById(R.id.ad_view);
        MediaView mediaView = root.findViewById(R.id.ad_media);
        TextView headlineView = root.findViewById(R.id.ad_headline);
        TextView bodyView = root.findViewById(R.id.ad_body);
        Button callToActionView = root.findViewById(R.id.ad_call_to_action);
        ImageView iconView = root.findViewById(R.id.ad_app_icon);

        adView.setMediaView(mediaView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        adView.setIconView(iconView);
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);

        headlineView.setText(ad.getHeadline());
        bodyView.setText(ad.getBody());
        if (ad.getCallToAction() == null) {
            callToActionView.setVisibility(View.GONE);
        } else {
            callToActionView.setText(ad.getCallToAction());
        }
        if (ad.getIcon() == null) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setImageDrawable(ad.getIcon().getDrawable());
        }
        root.findViewById(R.id.ad_price).setVisibility(View.GONE);
        root.findViewById(R.id.ad_store).setVisibility(View.GONE);
        root.findViewById(R.id.ad_stars).setVisibility(View.GONE);
        root.findViewById(R.id.ad_advertiser).setVisibility(View.GONE);

        root.findViewById(big ? R.id.rl_static_layout_16 : R.id.rl_static_layout_11).setVisibility(View.GONE);
        root.findViewById(big ? R.id.rl_main_native_ad_16 : R.id.rl_main_native_ad_11).setVisibility(View.VISIBLE);
        adView.setNativeAd(ad);

        container.removeAllViews();
        container.addView(root);
        container.setVisibility(View.VISIBLE);
    }
}
