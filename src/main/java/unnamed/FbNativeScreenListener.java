package unnamed;

import com.fd.sax.hd.videoplayer.exit.ThankYou_Screen;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;

/**
 * Thank-you screen, FB native reload: a loaded ad takes the header's place; an opened ad is replaced by a new load.
 */
public class FbNativeScreenListener extends AdmobNativeLoadListener implements Custom_Fb_Native_Ad.MyAdViewAdListener {

    public FbNativeScreenListener(ThankYou_Screen screen) {
        super(screen);
    }
}
