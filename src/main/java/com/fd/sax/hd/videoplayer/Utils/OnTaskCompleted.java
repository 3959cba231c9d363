/*
 * Passes each of three result shapes, a JSON object, a JSON object with a tag, or a Boolean,
 * unchanged to the CallBackListener given at construction.
 */
package com.fd.sax.hd.videoplayer.Utils;

import org.json.JSONObject;

public class OnTaskCompleted {

    public CallBackListener listener;

    /**
     * The listener is not checked. A null listener throws NullPointerException on the first
     * forwarded result.
     */
    public OnTaskCompleted(CallBackListener listener) {
        this.listener = listener;
    }


    /**
     * Response When receive result as JSON
     */
    public void onTaskCompleted(JSONObject result) {
        listener.onTaskCompleted(result);

    }

    /**
     * Response When receive result as JSONObject along with TAG
     */
    public void onTaskCompleted(JSONObject result, String tag) {
        listener.onTaskCompleted(result, tag);
    }

    public void onTaskCompleted(Boolean object) {
        listener.onTaskCompleted(object);
    }


    /**
     * Implementers must handle all three shapes, since the wrapper chooses the overload by
     * argument type.
     */
    public interface CallBackListener {
        void onTaskCompleted(JSONObject result);

        void onTaskCompleted(JSONObject result, String tag1);
        void onTaskCompleted(Boolean object);

    }

}
