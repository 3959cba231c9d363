package unnamed;

import com.fd.sax.hd.videoplayer.exit.RecomendedAppsDialog;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;

/**
 * Listener of the cached AdMob native ad shown in the exit dialog: once it is opened, the dialog loads a new one.
 */
public class CachedNativeAdListener implements Custom_Admob_Native_Ad.MyAdViewAdListener {
    public final RecomendedAppsDialog screen;

    public CachedNativeAdListener(RecomendedAppsDialog screen) {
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
