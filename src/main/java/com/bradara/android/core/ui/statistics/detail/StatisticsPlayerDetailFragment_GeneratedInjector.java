/*
 * Hilt entry point installed in FragmentComponent, exposing one method that performs member
 * injection on a StatisticsPlayerDetailFragment.
 */
package com.bradara.android.core.ui.statistics.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StatisticsPlayerDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StatisticsPlayerDetailFragment_GeneratedInjector {
  void injectStatisticsPlayerDetailFragment(StatisticsPlayerDetailFragment statisticsPlayerDetailFragment);
}
