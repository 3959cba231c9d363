package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.evtevia.Notification.UI.Dailoge_Option;

/**
 * On any Volley request failure, finishes the given Dailoge_Option; the error itself is ignored.
 */
public class DialogFinishErrorListener implements Response.ErrorListener {
    public final Dailoge_Option dialog;

    public DialogFinishErrorListener(Dailoge_Option dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        dialog.finish();
    }
}
