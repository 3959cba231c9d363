package unnamed;

import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.Live_CallNow_Activity;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;

/**
 * Listens to the Facebook native ad that Live_CallNow_Activity loads again after one was opened.
 */
public class FbAdListener extends MediationAdListener implements Custom_Fb_Native_Ad.MyAdViewAdListener {

	public FbAdListener(Live_CallNow_Activity activity) {
		super(activity);
	}
}
