/*
 * Hilt entry point installed in FragmentComponent; Hilt_StatsComparisonComposeFragment casts its
 * generated component to this interface and calls its single method to inject a
 * StatsComparisonComposeFragment.
 */
package com.bradara.ucl.ui.statsComparison;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StatsComparisonComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StatsComparisonComposeFragment_GeneratedInjector {
  void injectStatsComparisonComposeFragment(
      StatsComparisonComposeFragment statsComparisonComposeFragment);
}
