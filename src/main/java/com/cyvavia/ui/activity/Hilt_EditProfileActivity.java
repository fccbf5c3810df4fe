/*
 * Base class in the shape of Hilt's generated one: once a context is available it injects
 * EditProfileActivity's @Inject fields from the activity component, and it gives view models Hilt's
 * factory.
 */
package com.cyvavia.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Because the constructor is package-private, the subclass must live in this package.
 */
public abstract class Hilt_EditProfileActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * componentManager() creates it on first use and reuses it; volatile, so a thread reading it
   * without the lock gets a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * True after the first inject(), which stops the injector from running twice.
   */
  private boolean injected = false;

  Hilt_EditProfileActivity() {
    super();
    // The context is dispatched inside ComponentActivity's onCreate, so fields are injected before
    // the subclass's onCreate goes on past its super call.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The lock is entered only while no manager exists. The second check inside stops two threads
    // from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector call, so a reentrant call during injection returns without effect.
      injected = true;
      ((EditProfileActivity_GeneratedInjector) this.generatedComponent()).injectEditProfileActivity(UnsafeCasts.<EditProfileActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory makes view models whose constructors it injects and delegates the rest to the
    // default factory given here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
