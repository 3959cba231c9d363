package unnamed;

import android.view.View;

import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.DownLoadedStatusVideoActivity;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;

/**
 * Listener of a reloaded native ad on DownLoadedStatusVideoActivity: a loaded ad hides the static one; other
 * events do nothing, so an opened reload starts no further load.
 */
public class AdOpenedListener implements Custom_Admob_Native_Ad.MyAdViewAdListener {
    public final DownLoadedStatusVideoActivity activity;

    public AdOpenedListener(DownLoadedStatusVideoActivity activity) {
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
