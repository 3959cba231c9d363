package unnamed;

import com.fd.sax.hd.videoplayer.exit.RecomendedAppsDialog;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;

/**
 * Native ad listener of the exit dialog's fresh FB load: once the ad is opened, a new one is loaded.
 */
public class LoadedFbNativeAdListener implements Custom_Fb_Native_Ad.MyAdViewAdListener {
    public final RecomendedAppsDialog screen;

    public LoadedFbNativeAdListener(RecomendedAppsDialog screen) {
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
