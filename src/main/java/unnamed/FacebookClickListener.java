package unnamed;

import com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.Activities.FB_Downloader_Activity;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Fragments.Status_Fragments;

/**
 * Status_Fragments' Facebook button. Taps share the COUNT / AD_COUNT pacing of the other home
 * tabs: below AD_COUNT the count goes up and FB_Downloader_Activity opens; at AD_COUNT the
 * count restarts at 1 and an ad (or the Qureka dialog) opens it for action "SF_FB_Downloader".
 */
public class FacebookClickListener extends WhatsAppClickListener {

    public FacebookClickListener(Status_Fragments fragment) {
        super(fragment, FB_Downloader_Activity.class, "SF_FB_Downloader");
    }
}
