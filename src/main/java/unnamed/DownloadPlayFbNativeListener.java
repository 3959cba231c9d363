package unnamed;

import com.fd.sax.hd.videoplayer.WorkingDemo.Chatroom.Activities.DownloadPlayActivity;
import com.github.evtevia.Notification.Ads.Custom_Fb_Native_Ad;

/**
 * Listens to the Facebook native ad that DownloadPlayActivity loads again after one was opened.
 */
public class DownloadPlayFbNativeListener extends DownloadPlayAdmobNativeListener implements Custom_Fb_Native_Ad.MyAdViewAdListener {

	public DownloadPlayFbNativeListener(DownloadPlayActivity activity) {
		super(activity);
	}
}
