package unnamed;

import android.view.View;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;

/**
 * The home screen's FB native ad: a loaded ad takes the place of the header and the static
 * ad; an opened one starts the next load.
 */
public class FbNativeAdOpenListener implements Custom_Fb_Native_Ad.MyAdViewAdListener {
    public final FirstActivity activity;

    public FbNativeAdOpenListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.headerImage.setVisibility(View.GONE);
        activity.staticAdView.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad() {
    }

    @Override
    public void onAdOpened() {
        FirstActivity.loadMediationNativeAd(activity);
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
    }
}
