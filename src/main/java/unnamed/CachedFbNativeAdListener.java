package unnamed;

import com.fd.sax.hd.videoplayer.exit.RecomendedAppsDialog;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;

/**
 * Listener of the cached FB native ad shown in the exit dialog: once it is opened, the dialog loads a new one.
 */
public class CachedFbNativeAdListener extends CachedNativeAdListener implements Custom_Fb_Native_Ad.MyAdViewAdListener {

    public CachedFbNativeAdListener(RecomendedAppsDialog screen) {
        super(screen);
    }
}
