package com.github.evtevia.Notification.Ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads banners and keeps the last loaded one of each kind (standard and adaptive AdMob) in a cache,
 * so that the next screen can place it again without a new load. Unit ids come from
 * Constant_ad.GOOGLE_BANNER and Constant_ad.FB_BANNER.
 */
public class Custom_Banner_Ad {

    public AdView adView;
    public AdView adaptiveAdView;

    /**
     * The last loaded standard banner, or null.
     */
    public AdView CheckAdCache() {
        return adView;
    }

    /**
     * The last loaded adaptive banner, or null.
     */
    public AdView Adaptive_CheckAdCache() {
        return adaptiveAdView;
    }

    public void loadNativeAdFromCache(Activity activity, ViewGroup container) {
        placeBanner(adView, container);
    }

    public void Adaptive_loadNativeAdFromCache(Activity activity, ViewGroup container) {
        placeBanner(adaptiveAdView, container);
    }

    public void reload_admob_banner_Ad(Activity activity, final ViewGroup container) {
        final AdView banner = new AdView(activity);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(SharePrefUtils.getString(Constant_ad.GOOGLE_BANNER, ""));
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView = banner;
                placeBanner(banner, container);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No banner: the container keeps what it holds.
            }
        });
        banner.loadAd(new AdRequest.Builder().build());
    }

    public void reload_admob_adpative_banner_Ad(Activity activity, final ViewGroup container) {
        final AdView banner = new AdView(activity);
        banner.setAdSize(getAdaptiveSize(activity, container));
        banner.setAdUnitId(SharePrefUtils.getString(Constant_ad.GOOGLE_BANNER, ""));
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adaptiveAdView = banner;
                placeBanner(banner, container);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No banner: the container keeps what it holds.
            }
        });
        banner.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The Facebook banner is not cached: each call loads a new one and shows it once loaded.
     */
    public void reload_fb_banner_Ad(Activity activity, final ViewGroup container) {
        final com.facebook.ads.AdView banner = new com.facebook.ads.AdView(activity,
                SharePrefUtils.getString(Constant_ad.FB_BANNER, ""), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        banner.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // No banner: the container keeps what it holds.
                banner.destroy();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                placeBanner(banner, container);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        banner.loadAd();
    }

    /**
     * The anchored adaptive size for the container's width, or the screen's width before the
     * container is laid out.
     */
    public static AdSize getAdaptiveSize(Activity activity, ViewGroup container) {
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        float widthPixels = container != null && container.getWidth() > 0 ? container.getWidth() : outMetrics.widthPixels;
        int adWidth = (int) (widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Moves the banner out of the container it was shown in before (a banner view has one parent)
     * into this one.
     */
    public static void placeBanner(View banner, ViewGroup container) {
        if (banner == null || container == null) {
            return;
        }
        if (banner.getParent() instanceof ViewGroup) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        container.removeAllViews();
        container.addView(banner);
        container.setVisibility(View.VISIBLE);
    }
}
