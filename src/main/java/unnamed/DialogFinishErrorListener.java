package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.github.evtevia.Notification.UI.Dailoge_Option;

/**
 * On any Volley request failure, finishes the given Dailoge_Option; the error itself is ignored.
 */
public class DialogFinishErrorListener implements Response.ErrorListener {
    public final Dailoge_Option dailoge_option;

    public DialogFinishErrorListener(Dailoge_Option dailoge_option)
    {
        this.dailoge_option = dailoge_option;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        dailoge_option.finish();
    }
}
