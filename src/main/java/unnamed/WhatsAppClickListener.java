package unnamed;

import android.content.Intent;
import android.view.View;

import com.fd.sax.hd.videoplayer.Utils.CommonFunction;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad;
import com.fd.sax.hd.videoplayer.Utils.Custom_Full_Ad_Timer;
import com.fd.sax.hd.videoplayer.Utils.Tadpaq_class;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Fragments.Status_Fragments;
import com.fd.sax.hd.videoplayer.WorkingDemo.Status.Whatsapp_Status.RecentWhatsAppsPager_Activity;
import com.github.evtevia.Notification.Ads.Constant_ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad;
import com.github.evtevia.Notification.Ads.Custom_Admob_Full_Ad_Splash;
import com.github.evtevia.Notification.Ads.SharePrefUtils;

/**
 * Status_Fragments' WhatsApp button. Taps share the COUNT / AD_COUNT pacing of the other home
 * tabs: below AD_COUNT the count goes up and RecentWhatsAppsPager_Activity opens; at AD_COUNT the
 * count restarts at 1 and an ad (or the Qureka dialog) opens it for action "SF_Recent_whatsapp".
 */
public class WhatsAppClickListener implements View.OnClickListener {
    public final Status_Fragments fragment;
    public final Class<?> screen;
    public final String action;

    public WhatsAppClickListener(Status_Fragments fragment) {
        this(fragment, RecentWhatsAppsPager_Activity.class, "SF_Recent_whatsapp");
    }

    /** The same pacing for another button of the fragment: its screen and its ad action. */
    public WhatsAppClickListener(Status_Fragments fragment, Class<?> screen, String action) {
        this.fragment = fragment;
        this.screen = screen;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        fragment.counter = SharePrefUtils.getInt(Constant_ad.COUNT, 1);
        if (fragment.counter != SharePrefUtils.getInt(Constant_ad.AD_COUNT, 2)) {
            SharePrefUtils.putInt(Constant_ad.COUNT, ++fragment.counter);
            fragment.startActivity(new Intent(fragment.getActivity(), screen));
        } else {
            fragment.counter = 1;
            SharePrefUtils.putInt(Constant_ad.COUNT, fragment.counter);
            if (fragment.fullAd.isLoaded()) {
                fragment.fullAd.show_admob_full_Ad(fragment.getActivity(), action);
            } else if (fragment.appOpenManager.isLoaded()) {
                fragment.appOpenManager.show_admob_full_Ad(fragment.getActivity(), action);
            } else if (!Custom_Admob_Full_Ad.admob_mInterstitialAd_temp && !Custom_Admob_Full_Ad_Splash.admob_mInterstitialAd_splash_temp
                    && !Custom_Full_Ad.admob_mInterstitialAd_temp && !Custom_Full_Ad_Timer.admob_mInterstitialAd_temp
                    && !Tadpaq_class.istadpaqAdLoad && !CommonFunction.isQurekaAdLoad) {
                new CommonFunction(fragment.getActivity(), action).Qureka_Lite_dailog();
            }
        }
    }
}
