package unnamed;

import android.view.View;

import com.fd.sax.hd.videoplayer.exit.ThankYou_Screen;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;

/**
 * Thank-you screen, cached AdMob native ad: a shown ad takes the header's place; once opened, the screen loads a new one.
 */
public class AdmobCachedNativeListener implements Custom_Admob_Native_Ad.MyAdViewAdListener {
    public final ThankYou_Screen screen;

    public AdmobCachedNativeListener(ThankYou_Screen screen) {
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
        screen.load_Native_ad_on_click();
    }

    @Override
    public void onAdLeftApplication() {
    }
}
