package unnamed;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;

/**
 * The home screen's FB native ad: a loaded ad takes the place of the header and the static
 * ad; an opened one starts the next load.
 */
public class FbNativeAdOpenListener extends NativeAdOpenListener implements Custom_Fb_Native_Ad.MyAdViewAdListener {

    public FbNativeAdOpenListener(FirstActivity activity) {
        super(activity);
    }
}
