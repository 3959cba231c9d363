package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fd.sax.hd.videoplayer.R;
import com.github.evtevia.Notification.UI.Dailoge_Text;

/**
 * A failed update field request (no connection or an error status): says so and leaves the dialog
 * open, so the text can be sent again.
 */
public class UpdateFieldErrorListener implements Response.ErrorListener {
    public final Dailoge_Text dialog;

    public UpdateFieldErrorListener(Dailoge_Text dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(dialog, R.string.exitnet_field_failed, Toast.LENGTH_SHORT).show();
    }
}
