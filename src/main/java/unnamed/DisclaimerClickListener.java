package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.fd.sax.hd.videoplayer.R;

/**
 * Shows the disclaimer text in a dialog, on the consent screen and on the home screen.
 */
public class DisclaimerClickListener implements View.OnClickListener {
    public final Activity activity;

    public DisclaimerClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.disclaimer_title)
                .setMessage(R.string.disclaimer_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
