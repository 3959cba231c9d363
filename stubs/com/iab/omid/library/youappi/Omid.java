/* Stand-in for the IAB Open Measurement SDK (OMID, youappi build), which is not served: the members that
 * com.garleno.sdk.trackers calls, written from those callers. It measures nothing and sends nothing;
 * it only keeps the session rules the callers rely on (misuse throws, as their catch blocks expect). */
package com.iab.omid.library.youappi;

import android.content.Context;

public final class Omid {
    private static final String VERSION = "1.3.0-standin";
    private static boolean active;

    private Omid() {
    }

    public static String getVersion() {
        return VERSION;
    }

    public static boolean isActive() {
        return active;
    }

    /** Activates once for a matching API version; a null context is refused. */
    public static boolean activateWithOmidApiVersion(String version, Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        if (!VERSION.equals(version)) {
            return false;
        }
        active = true;
        return true;
    }
}
