package unnamed;

import android.view.View;

import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Fragments.Status_Fragments;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;

/**
 * Listener of a reloaded native ad on Status_Fragments: a loaded ad hides the static one; other
 * events do nothing, so an opened reload starts no further load.
 */
public class FragmentAdListener implements Custom_Admob_Native_Ad.MyAdViewAdListener {
    public final Status_Fragments fragment;

    public FragmentAdListener(Status_Fragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        fragment.staticAdLayout.setVisibility(View.GONE);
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
