/*
 * Forwards lifecycle events to an AppOpenManager_Splash: only ON_START reaches its onStart, and
 * every other event is ignored. When hasLogger is true the method returns before the event is
 * checked, and when a MethodCallsLogger is given, logger.approveCall("onStart", 1) must also
 * return true.
 */
package com.fd.sax.hd.videoplayer.Utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_Splash_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager_Splash observer;

    public AppOpenManager_Splash_LifecycleAdapter(AppOpenManager_Splash observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean hasLogger, MethodCallsLogger logger) {

        boolean hasMethodCalls = logger != null;
        if (hasLogger) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (!hasMethodCalls || logger.approveCall("onStart", 1)) {
                observer.onStart();
            }
            return;
        }

    }
}
