package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one user field to the server as form fields field, text and api_key.
 */
public class UpdateFieldRequest extends StringRequest {
    public final Context context;
    public final String field, text, apiKey;

    public UpdateFieldRequest(Context context, int method, String url, Response.Listener<String> listener,
                              Response.ErrorListener errorListener, String field, String text, String apiKey) {
        super(method, url, listener, errorListener);
        this.context = context;
        this.field = field;
        this.text = text;
        this.apiKey = apiKey;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("field", field);
        params.put("text", text);
        params.put("api_key", apiKey);
        return params;
    }
}
