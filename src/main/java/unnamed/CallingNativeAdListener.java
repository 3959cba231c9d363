package unnamed;

import android.view.View;

import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.Calling_Activity;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;

/**
 * Listens to the AdMob native ad that Calling_Activity loads again after one was opened.
 */
public class CallingNativeAdListener implements Custom_Admob_Native_Ad.MyAdViewAdListener {
	public final Calling_Activity activity;

	public CallingNativeAdListener(Calling_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		// The loaded native ad takes the place of the header picture and the static house ad.
		activity.headerImage.setVisibility(View.GONE);
		activity.staticAdLayout.setVisibility(View.GONE);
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
