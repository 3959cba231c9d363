package unnamed;

import android.view.View;

import com.fd.sax.hd.videoplayer.Activities.FirstActivity;

/**
 * The snackbar's Install: completes the downloaded update.
 */
public class InstallActionListener implements View.OnClickListener {
    public final FirstActivity activity;

    public InstallActionListener(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appUpdateManager.completeUpdate();
    }
}
