/*
 * Keeps the static DemoApplication.isBackground flag in step with lifecycle events: ON_STOP sets
 * it true and ON_START sets it false, so other code can read it to tell whether the owner is
 * stopped.
 */
package com.cyvavia.utils.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cyvavia.DemoApplication;

public class LifecycleObserverImp implements LifecycleObserver {

    private static String  TAG = "Lifecycle observer";

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        DemoApplication.isBackground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        // Cleared again on ON_START, so the flag stays true only between a stop and the next
        // start.
        DemoApplication.isBackground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAppDestroy() {


    }
}
