/*
 * Hilt entry point installed in the fragment component, which implements
 * injectStatisticsHubFragment to fill a StatisticsHubFragment's injected fields from that
 * component's bindings.
 */
package com.bradara.android.core.ui.statistics;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StatisticsHubFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StatisticsHubFragment_GeneratedInjector {
  void injectStatisticsHubFragment(StatisticsHubFragment statisticsHubFragment);
}
