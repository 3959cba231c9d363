/*
 * Checks the install status in the AppUpdateInfo that the store returns and calls FirstActivity's
 * showInstallSnackbar only for DOWNLOADED; any other status does nothing.
 */
package unnamed;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;

/**
 * Back on the home screen: an update downloaded meanwhile offers the install prompt again.
 */
public class AppUpdateResumeListener implements OnSuccessListener<AppUpdateInfo> {
    public final FirstActivity activity;

    public AppUpdateResumeListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showInstallSnackbar();
        }
    }
}
