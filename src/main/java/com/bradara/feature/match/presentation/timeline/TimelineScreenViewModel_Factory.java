/*
 * Dagger Factory type for TimelineScreenViewModel, carrying the scope, qualifier and
 * DaggerGenerated metadata annotations.
 */
package com.bradara.feature.match.presentation.timeline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimelineScreenViewModel_Factory implements Factory<TimelineScreenViewModel> {
  @Override
  public TimelineScreenViewModel get() {
    throw null;
  }
}
