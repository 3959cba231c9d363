/*
 * Receives the Play Core update check for FirstActivity. When the store reports an available
 * update that may be installed flexibly, it asks the activity's AppUpdateManager to start that
 * flow from the activity.
 */
package unnamed;

import android.content.IntentSender;
import android.util.Log;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * The store's answer to the update check: an available flexible update starts the update flow,
 * whose result comes back with the screen's downloadRequestCode.
 */
public class AppUpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
    public final FirstActivity activity;

    public AppUpdateCheckListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Immediate-only updates and the no-update case fall through and do nothing.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE,
                        activity, activity.downloadRequestCode);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch of the update screen is only logged; the app keeps running on
                // its current version.
                Log.e("AppUpdate", "update flow failed", e);
            }
        }
    }
}
