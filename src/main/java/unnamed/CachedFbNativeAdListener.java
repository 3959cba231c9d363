package unnamed;

import com.fd.sax.hd.videoplayer.exit.RecomendedAppsDialog;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;

/**
 * Listener of the cached FB native ad shown in the exit dialog: once it is opened, the dialog loads a new one.
 */
public class CachedFbNativeAdListener implements Custom_Fb_Native_Ad.MyAdViewAdListener {
    public final RecomendedAppsDialog screen;

    public CachedFbNativeAdListener(RecomendedAppsDialog screen) {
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
        screen.load_Native_ad_on_click();
    }

    @Override
    public void onAdLeftApplication() {
    }
}
