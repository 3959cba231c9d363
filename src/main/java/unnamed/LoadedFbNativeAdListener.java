package unnamed;

import com.fd.sax.hd.videoplayer.exit.RecomendedAppsDialog;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;

/**
 * Native ad listener of the exit dialog's fresh FB load: once the ad is opened, a new one is loaded.
 */
public class LoadedFbNativeAdListener extends LoadedNativeAdListener implements Custom_Fb_Native_Ad.MyAdViewAdListener {

    public LoadedFbNativeAdListener(RecomendedAppsDialog screen) {
        super(screen);
    }
}
