/* Stand-in for a class of the Garleno ad SDK that the first commit does not hold: the members that
 * com.garleno.sdk.trackers.OmSdkTracker calls, written from that caller. */
package com.garleno.sdk.utils;

public final class LogTag {
    private LogTag() {
    }

    /** Android log tags are at most 23 characters: the simple class name, cut to fit. */
    public static String fromClass(Class<?> cls) {
        String name = cls.getSimpleName();
        return name.length() > 23 ? name.substring(0, 23) : name;
    }
}
