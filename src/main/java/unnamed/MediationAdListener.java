package unnamed;

import android.view.View;

import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.Live_CallNow_Activity;
import com.github.evtevia.Notification.Ads.Custom_Admob_Native_Ad;

/**
 * Listens to the AdMob native ad that Live_CallNow_Activity loads again after one was opened.
 */
public class MediationAdListener implements Custom_Admob_Native_Ad.MyAdViewAdListener {
	public final Live_CallNow_Activity activity;

	public MediationAdListener(Live_CallNow_Activity activity) {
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
