/*
 * Forwards lifecycle events from the owner it is attached to on to an AppOpenManager: ON_START
 * calls the observer's onStart, and every other event is ignored. A true hasLogger makes the call
 * return before any event is checked, and a non-null logger must also approve the "onStart" call.
 */
package com.fd.sax.hd.videoplayer.Utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenManager observer;

    public AppOpenManager_LifecycleAdapter(AppOpenManager observer) {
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
