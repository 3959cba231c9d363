package unnamed;

import android.content.Intent;
import android.view.View;

import com.fd.sax.hd.videoplayer.exit.RecomendedAppsDialog;
import com.fd.sax.hd.videoplayer.exit.ThankYou_Screen;

/**
 * The exit dialog's Yes: a loaded full-screen ad (interstitial, then Tapdaq, then app open) is
 * shown first and opens ThankYou_Screen when closed ("exit_yes"); with none loaded,
 * ThankYou_Screen opens at once. The dialog is finished either way.
 */
public class YesButtonClickListener implements View.OnClickListener {
    public final RecomendedAppsDialog dialog;

    public YesButtonClickListener(RecomendedAppsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.managerFullAd.isLoaded()) {
            dialog.managerFullAd.show_admob_full_Ad(dialog, "exit_yes");
        } else if (dialog.managerTadpaq.isLoaded()) {
            dialog.managerTadpaq.show_admob_full_Ad(dialog, "exit_yes");
        } else if (dialog.appOpenManager.isLoaded()) {
            dialog.appOpenManager.show_admob_full_Ad(dialog, "exit_yes");
        } else {
            dialog.startActivity(new Intent(dialog, ThankYou_Screen.class));
            dialog.finish();
        }
    }
}
