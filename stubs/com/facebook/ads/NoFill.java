// Part of the Facebook Audience Network stand-in (no vendor counterpart): how every stand-in ad
// ends a load, with NETWORK_ERROR posted on the main Looper, as a real load without network does.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {

    private NoFill() {
    }

    static void report(final Ad ad, final AdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ad, AdError.NETWORK_ERROR);
            }
        });
    }
}
