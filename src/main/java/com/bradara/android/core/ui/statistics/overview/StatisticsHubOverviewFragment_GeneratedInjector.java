/*
 * Hilt entry point installed in the fragment component, whose single method lets that component
 * inject the members of a StatisticsHubOverviewFragment; OriginatingElement ties it to that
 * fragment class.
 */
package com.bradara.android.core.ui.statistics.overview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point to inject the fragment: StatisticsHubOverviewFragment */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StatisticsHubOverviewFragment.class
)
public interface StatisticsHubOverviewFragment_GeneratedInjector {
  void injectStatisticsHubOverviewFragment(StatisticsHubOverviewFragment statisticsHubOverviewFragment);
}
