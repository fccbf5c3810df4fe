/*
 * Hilt entry point, installed in the fragment component, through which SmartLockFragment receives
 * its @Inject fields.
 */
package com.cyvavia.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SmartLockFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SmartLockFragment_GeneratedInjector {
  void injectSmartLockFragment(SmartLockFragment smartLockFragment);
}
