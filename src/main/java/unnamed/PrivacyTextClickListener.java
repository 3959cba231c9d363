package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fd.sax.hd.videoplayer.Activities.PrivacyPolicyActivity;

/**
 * Opens the privacy policy page.
 */
public class PrivacyTextClickListener implements View.OnClickListener {
    public final Activity activity;

    public PrivacyTextClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
