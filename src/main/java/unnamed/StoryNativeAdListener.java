package unnamed;

import android.view.View;

import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.RecentViewStoryActivity;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;

/**
 * Listener of a reloaded native ad on RecentViewStoryActivity: a loaded ad hides the static one; other
 * events do nothing, so an opened reload starts no further load.
 */
public class StoryNativeAdListener implements Custom_Admob_Native_Ad.MyAdViewAdListener {
    public final RecentViewStoryActivity activity;

    public StoryNativeAdListener(RecentViewStoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.staticAdLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
    }
}
