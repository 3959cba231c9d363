/*
 * Wraps one private SharedPreferences file with typed getters and setters for three keys. Each
 * getInstance call builds a new wrapper, but all of them open the same file, so they share the
 * stored values. Writes use apply, which updates the in-memory values at once and saves to disk in
 * the background.
 */
package com.fd.sax.hd.videoplayer.WorkingDemo.Video.Player;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.WindowManager;

/**
 * The player's saved settings: the last brightness and speed, and whether the controls are locked.
 */
public class PreferenceUtil {
    private static final String PREFS_NAME = "video_player";
    private static final String LAST_BRIGHTNESS = "last_brightness";
    private static final String LAST_SPEED = "last_speed";
    private static final String LOCK = "lock";

    private final SharedPreferences prefs;

    private PreferenceUtil(Context context) {
        // Using the application context means the wrapper holds no reference to the caller's
        // Activity.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceUtil getInstance(Context context) {
        return new PreferenceUtil(context);
    }

    /**
     * A window brightness from 0 to 1, or BRIGHTNESS_OVERRIDE_NONE (the system's) when none was
     * saved.
     */
    public float getLastBrightness() {
        return prefs.getFloat(LAST_BRIGHTNESS, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    public void saveLastBrightness(float brightness) {
        prefs.edit().putFloat(LAST_BRIGHTNESS, brightness).apply();
    }

    public float getLastSpeed() {
        // 1 (normal speed) when no speed was saved.
        return prefs.getFloat(LAST_SPEED, 1f);
    }

    public void saveLastSpeed(float speed) {
        prefs.edit().putFloat(LAST_SPEED, speed).apply();
    }

    public boolean isLock() {
        // False (unlocked) until setLock stores a value; OnSwipeTouchListener reads it on every
        // touch event.
        return prefs.getBoolean(LOCK, false);
    }

    public void setLock(boolean lock) {
        prefs.edit().putBoolean(LOCK, lock).apply();
    }
}
