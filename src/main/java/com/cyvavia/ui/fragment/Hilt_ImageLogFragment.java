/*
 * Base class in the shape of Hilt's generated one: on attach it wraps the host context for the
 * fragment component, injects ImageLogFragment's @Inject fields, and gives view models Hilt's
 * factory.
 */
package com.cyvavia.ui.fragment;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ImageLogFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Created lazily under componentManagerLock by componentManager(); volatile makes a manager
   * built on one thread fully visible to another without the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so an onAttach that follows a detach keeps the fields from the first
   * injection and does not inject twice.
   */
  private boolean injected = false;

  Hilt_ImageLogFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host was set by super.onAttach, so super.getContext() is non-null here and can be
    // wrapped; once made, the wrapper is reused.
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Detached: no host context to wrap.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater, ImageLogFragment's binding among them, get a wrapped
    // context and so can find the fragment component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The cast holds because ImageLogFragment_GeneratedInjector is installed in
      // FragmentComponent, so the component implements it; this is passed along as an
      // ImageLogFragment.
      injected = true;
      ((ImageLogFragment_GeneratedInjector) this.generatedComponent()).injectImageLogFragment(UnsafeCasts.<ImageLogFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models created for this fragment come from Hilt's factory, which keeps the default
    // factory to fall back on.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
