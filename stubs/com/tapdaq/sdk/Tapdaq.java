// Stand-in for the Tapdaq SDK's com.tapdaq.sdk.Tapdaq: initialise fails and no video ever loads or
// shows, as with no network; each outcome reaches its listener later on the main Looper.
package com.tapdaq.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListenerBase;
import com.tapdaq.sdk.listeners.TMInitListener;

/**
 * Unlike the Tapdaq SDK, initialize, loadVideo and showVideo ignore their other arguments and
 * never succeed: each posts one fixed TMAdError to its listener on the main Looper.
 */
public class Tapdaq {

    private static final Tapdaq INSTANCE = new Tapdaq();

    private final TapdaqConfig config = new TapdaqConfig();

    public static Tapdaq getInstance() {
        return INSTANCE;
    }

    public TapdaqConfig config() {
        return config;
    }

    public void initialize(Activity activity, String appId, String clientKey, TapdaqConfig config, final TMInitListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.didFailToInitialise(new TMAdError(1000, "Network Error"));
            }
        });
    }

    public void loadVideo(Activity activity, String placementTag, final TMAdListenerBase listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.didFailToLoad(new TMAdError(1000, "Network Error"));
            }
        });
    }

    public void showVideo(Activity activity, String placementTag, final TMAdListenerBase listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.didFailToDisplay(new TMAdError(1001, "No ad loaded"));
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
