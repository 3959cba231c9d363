package unnamed;

import android.view.View;

import com.fd.sax.hd.videoplayer.exit.ThankYou_Screen;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;

/**
 * Thank-you screen, cached FB native ad: a shown ad takes the header's place; once opened, a new one is loaded.
 */
public class FbCachedNativeListener implements Custom_Fb_Native_Ad.MyAdViewAdListener {
    public final ThankYou_Screen screen;

    public FbCachedNativeListener(ThankYou_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        screen.img_header.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
        ThankYou_Screen.loadNativeAd(screen);
    }

    @Override
    public void onAdLeftApplication() {
    }
}
