// Part of the stand-in for the Google Mobile Ads SDK: the one outcome every load of the stand-in
// has. No ad is ever fetched; the failure is reported as with no network.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class NoFill {

    private NoFill() {
    }

    public static LoadAdError error() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR,
                "Network error: the stand-in SDK loads no ad", AdError.DOMAIN);
    }

    /**
     * Runs the failure callback later on the main looper, as the real SDK answers a load
     * asynchronously on the main thread and never from inside the load call.
     */
    public static void post(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
