package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.fd.sax.hd.videoplayer.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer to an update field request: {"success": true} says the field was saved; the
 * dialog closes either way.
 */
public class UpdateFieldSuccessListener implements Response.Listener<String> {
    public final Activity dialog;

    public UpdateFieldSuccessListener(Activity dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        boolean saved;
        try {
            saved = new JSONObject(response).optBoolean("success");
        } catch (JSONException e) {
            saved = false;
        }
        Toast.makeText(dialog, saved ? R.string.exitnet_field_saved : R.string.exitnet_field_failed, Toast.LENGTH_SHORT).show();
        dialog.finish();
    }
}
