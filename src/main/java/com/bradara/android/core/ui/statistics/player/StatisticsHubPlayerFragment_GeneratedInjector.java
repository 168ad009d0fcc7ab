/*
 * Hilt entry point in the fragment component whose single method injects the members of a
 * StatisticsHubPlayerFragment, linked to that class through OriginatingElement.
 */
package com.bradara.android.core.ui.statistics.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point to inject the fragment: StatisticsHubPlayerFragment */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StatisticsHubPlayerFragment.class
)
public interface StatisticsHubPlayerFragment_GeneratedInjector {
  void injectStatisticsHubPlayerFragment(StatisticsHubPlayerFragment statisticsHubPlayerFragment);
}
