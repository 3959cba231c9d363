/*
 * Forwards lifecycle events to Custom_Full_Ad. Only ON_START reaches its onStart; every other
 * event and every onAny pass are ignored. When a MethodCallsLogger is supplied, its approveCall
 * must allow the call, so onStart runs at most once per dispatched event.
 */
package com.fd.sax.hd.videoplayer.Utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Custom_Full_Ad_LifecycleAdapter implements GeneratedAdapter {
    public final Custom_Full_Ad mReceiver;

    public Custom_Full_Ad_LifecycleAdapter(Custom_Full_Ad receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
