/*
 * Declares the Dagger Factory type for StatsComparisonOpener, with empty scope and qualifier
 * markers, and no fields or dependencies of its own.
 */
package com.bradara.ucl.di.navigation;

import com.bradara.feature.core.navigation.StatsComparisonOpener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OpenersModule_BindStatsComparisonOpenerFactory implements Factory<StatsComparisonOpener> {
  @Override
  public StatsComparisonOpener get() {
    throw null;
  }
}
