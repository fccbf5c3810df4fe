/*
 * Sends lifecycle events to a LifecycleObserverImp by direct calls. callMethods compares the event
 * with ON_STOP, ON_START and ON_DESTROY, invokes the one matching receiver method, and returns at
 * once, so at most one method runs per call.
 */
package com.cyvavia.utils.listener;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter for {@link LifecycleObserverImp}.
 */
public class LifecycleObserverImp_LifecycleAdapter implements GeneratedAdapter {
    final LifecycleObserverImp receiver;

    LifecycleObserverImp_LifecycleAdapter(LifecycleObserverImp receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        // The ON_ANY pass is ignored because the receiver has no handler for every event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // With a logger, the call runs only if approveCall allows it; with no logger, it
            // always runs.
            if (!hasLogger || logger.approveCall("onAppBackgrounded", 1)) {
                receiver.onAppBackgrounded();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
                receiver.onAppForegrounded();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onAppDestroy", 1)) {
                receiver.onAppDestroy();
            }
            return;
        }
    }
}
