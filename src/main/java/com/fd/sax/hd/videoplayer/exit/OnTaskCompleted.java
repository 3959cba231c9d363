package com.fd.sax.hd.videoplayer.exit;

import org.json.JSONObject;

/**
 * Forwards each result overload unchanged to the CallBackListener given at construction.
 */
public class OnTaskCompleted {

    public CallBackListener l;
    public OnTaskCompleted(CallBackListener l)
    {
        this.l =l;
    }

    public void onTaskCompleted(JSONObject jArray)
    {
        l.onTaskCompleted(jArray);
    }
    public void onTaskCompleted(JSONObject jsonObject,String block)


    {
        l.onTaskCompleted(jsonObject,block);
    }
    /**
     * A bare null argument matches both this and the JSONObject overload and will not compile, so
     * callers must cast it.
     */
    public void onTaskCompleted(Boolean jsonObject)


    {
        l.onTaskCompleted(jsonObject);
    }

    public interface CallBackListener
    {
        void onTaskCompleted(JSONObject jsonObject);
        void onTaskCompleted(JSONObject jsonObject,String block);
        void onTaskCompleted(Boolean jsonObject);
    }
}
