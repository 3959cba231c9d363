package unnamed;

import com.fd.sax.hd.videoplayer.exit.ThankYou_Screen;

/**
 * Thank-you screen, AdMob native reload: a loaded ad takes the header's place; an opened ad is replaced by a new load.
 */
public class AdmobNativeScreenListener extends AdmobNativeLoadListener {

    public AdmobNativeScreenListener(ThankYou_Screen screen) {
        super(screen);
    }
}
