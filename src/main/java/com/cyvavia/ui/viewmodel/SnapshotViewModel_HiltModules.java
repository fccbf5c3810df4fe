/*
 * Hilt-style view-model modules for SnapshotViewModel: KeyModule adds its class name to the key set
 * in the retained component, and BindsModule maps that name to the view model in
 * ViewModelComponent, where HiltViewModelFactory looks it up.
 */
package com.cyvavia.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = SnapshotViewModel.class
)
public final class SnapshotViewModel_HiltModules {
  private SnapshotViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cyvavia.ui.viewmodel.SnapshotViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SnapshotViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.cyvavia.ui.viewmodel.SnapshotViewModel";
    }
  }
}
