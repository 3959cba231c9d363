/*
 * Reads and writes one int in a private preferences file. setFileName stores it with a synchronous
 * commit, and getFileName returns it, or 0 when nothing was stored.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Status.FB_Downloader.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps one int under "fileName" in the "AwesomeWallpapers" file.
 */
public class PrefManager {
    public SharedPreferences.Editor editor;
    public Context context;
    public SharedPreferences preferences;

    public PrefManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("AwesomeWallpapers", Context.MODE_PRIVATE);
    }

    public void setFileName(int name) {
        // A new editor for each call; commit blocks the calling thread until the value is written,
        // and its success result is not checked.
        this.editor = this.preferences.edit();
        this.editor.putInt("fileName", name);
        this.editor.commit();
    }

    public int getFileName() {
        return this.preferences.getInt("fileName", 0);
    }
}
