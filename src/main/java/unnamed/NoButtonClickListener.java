package unnamed;

import android.view.View;

import com.fd.sax.hd.videoplayer.exit.RecomendedAppsDialog;

/**
 * The exit dialog's No: closes the dialog and stays in the app.
 */
public class NoButtonClickListener implements View.OnClickListener {
    public final RecomendedAppsDialog dialog;

    public NoButtonClickListener(RecomendedAppsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}
