package unnamed;

import com.fd.sax.hd.videoplayer.exit.ThankYou_Screen;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;

/**
 * Thank-you screen, cached FB native ad: a shown ad takes the header's place; once opened, a new one is loaded.
 */
public class FbCachedNativeListener extends AdmobNativeLoadListener implements Custom_Fb_Native_Ad.MyAdViewAdListener {

    public FbCachedNativeListener(ThankYou_Screen screen) {
        super(screen);
    }
}
