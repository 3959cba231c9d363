/* Stand-in for the Chartboost SDK (not served): the members that com.chartboost.sdk.impl.l1 calls,
 * written from that caller. It loads and shows no ad. */
package com.chartboost.sdk.Libraries;

import android.util.Log;

public final class CBLogging {
    private CBLogging() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
