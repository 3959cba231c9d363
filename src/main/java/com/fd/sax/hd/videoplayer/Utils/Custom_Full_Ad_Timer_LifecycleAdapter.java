/*
 * Passes lifecycle events to Custom_Full_Ad_Timer. ON_START calls its onStart once, if the logger
 * approves, and every other event, including the catch-all pass, does nothing.
 */
package com.fd.sax.hd.videoplayer.Utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Custom_Full_Ad_Timer_LifecycleAdapter implements GeneratedAdapter {
    public final Custom_Full_Ad_Timer mReceiver;

    public Custom_Full_Ad_Timer_LifecycleAdapter(Custom_Full_Ad_Timer receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no handler for every event, so the catch-all pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // The logger approves each method once per event, so onStart is not run twice for the
            // same dispatch.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
