/*
 * Hilt entry point, installed in the activity component, through which SuccessScreenActivity
 * receives its @Inject fields.
 */
package com.cyvavia.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SuccessScreenActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SuccessScreenActivity_GeneratedInjector {
  void injectSuccessScreenActivity(SuccessScreenActivity successScreenActivity);
}
