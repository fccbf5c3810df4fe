/*
 * Declares the Hilt entry point, installed in the fragment component, that exposes the method
 * injecting an ImageLogFragment's fields.
 */
package com.cyvavia.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImageLogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ImageLogFragment_GeneratedInjector {
  void injectImageLogFragment(ImageLogFragment imageLogFragment);
}
