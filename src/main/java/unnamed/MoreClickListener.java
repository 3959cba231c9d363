package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fd.sax.hd.videoplayer.exit.RecommandedAppsActivity;

/**
 * More: the recommended apps screen.
 */
public class MoreClickListener implements View.OnClickListener {
    public final Activity activity;

    public MoreClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RecommandedAppsActivity.class));
    }
}
