/*
 * Base class in the shape of Hilt's generated one: onCreate injects FirebaseMessaging's @Inject
 * fields from the service component before any message or token callback can run.
 */
package com.cyvavia.linphone;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Any subclass must be a FirebaseMessaging, because inject() hands this object to the injector as
 * that type.
 */
public abstract class Hilt_FirebaseMessaging extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Built on the first componentManager() call and reused after that; volatile, so the lock-free
   * read in componentManager() sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate(), so anything the superclass starts there already
    // finds the fields set.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      // The lock is taken only while no manager exists, and the second null check stops two
      // threads from each building one.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so a later call, including one from a subclass, skips
      // injection.
      injected = true;
      ((FirebaseMessaging_GeneratedInjector) this.generatedComponent()).injectFirebaseMessaging(UnsafeCasts.<FirebaseMessaging>unsafeCast(this));
    }
  }
}
