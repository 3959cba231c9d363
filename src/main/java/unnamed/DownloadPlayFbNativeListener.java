package unnamed;

import android.view.View;

import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.DownloadPlayActivity;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;

/**
 * Listens to the Facebook native ad that DownloadPlayActivity loads again after one was opened.
 */
public class DownloadPlayFbNativeListener implements Custom_Fb_Native_Ad.MyAdViewAdListener {
	public final DownloadPlayActivity activity;

	public DownloadPlayFbNativeListener(DownloadPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		// The loaded native ad takes the place of the static house ad.
		activity.staticAdView.setVisibility(View.GONE);
	}

	@Override
	public void onAdFailedToLoad() {
	}

	@Override
	public void onAdOpened() {
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdLeftApplication() {
	}
}
