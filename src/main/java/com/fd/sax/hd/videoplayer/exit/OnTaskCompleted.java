/*
 * Forwards each of its three onTaskCompleted overloads (a JSON object, a JSON object with a
 * string, or a Boolean) to the matching method of the listener given to the constructor. That
 * listener must be non-null by the time any call arrives.
 */
package com.fd.sax.hd.videoplayer.exit;

import org.json.JSONObject;

public class OnTaskCompleted {

    public CallBackListener listener;
    public OnTaskCompleted(CallBackListener listener)
    {
        this.listener = listener;
    }

    public void onTaskCompleted(JSONObject jArray)
    {
        listener.onTaskCompleted(jArray);
    }
    public void onTaskCompleted(JSONObject jsonObject,String block)


    {
        listener.onTaskCompleted(jsonObject,block);
    }
    public void onTaskCompleted(Boolean jsonObject)


    {
        listener.onTaskCompleted(jsonObject);
    }

    public interface CallBackListener
    {
        void onTaskCompleted(JSONObject jsonObject);
        void onTaskCompleted(JSONObject jsonObject,String block);
        void onTaskCompleted(Boolean jsonObject);
    }
}
