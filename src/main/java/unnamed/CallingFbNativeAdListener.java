package unnamed;

import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.Calling_Activity;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;

/**
 * Listens to the Facebook native ad that Calling_Activity loads again after one was opened.
 */
public class CallingFbNativeAdListener extends CallingNativeAdListener implements Custom_Fb_Native_Ad.MyAdViewAdListener {

	public CallingFbNativeAdListener(Calling_Activity activity) {
		super(activity);
	}
}
