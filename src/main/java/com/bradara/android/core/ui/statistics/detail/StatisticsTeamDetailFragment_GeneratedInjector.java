/*
 * Hilt entry point in FragmentComponent, declaring the single method through which a
 * StatisticsTeamDetailFragment receives its injected members.
 */
package com.bradara.android.core.ui.statistics.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StatisticsTeamDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StatisticsTeamDetailFragment_GeneratedInjector {
  void injectStatisticsTeamDetailFragment(StatisticsTeamDetailFragment statisticsTeamDetailFragment);
}
