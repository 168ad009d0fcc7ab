/*
 * Declares the Hilt entry point, installed in the activity component, that the generated component
 * implements so injectMapActivity can inject the event companion map activity.
 */
package com.bradara.ucl.ui.eventCompanion.hub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventCompanionMapActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EventCompanionMapActivity_GeneratedInjector {
  void injectMapActivity(EventCompanionMapActivity eventCompanionMapActivity);
}
