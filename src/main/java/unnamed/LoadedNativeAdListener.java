package unnamed;

import com.fd.sax.hd.videoplayer.exit.RecomendedAppsDialog;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;

/**
 * Native ad listener of the exit dialog's fresh AdMob load: once the ad is opened, a new one is loaded.
 */
public class LoadedNativeAdListener implements Custom_Admob_Native_Ad.MyAdViewAdListener {
    public final RecomendedAppsDialog screen;

    public LoadedNativeAdListener(RecomendedAppsDialog screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
        RecomendedAppsDialog.loadNativeAd(screen);
    }

    @Override
    public void onAdLeftApplication() {
    }
}
