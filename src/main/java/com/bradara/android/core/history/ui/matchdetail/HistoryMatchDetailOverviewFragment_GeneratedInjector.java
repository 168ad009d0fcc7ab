/*
 * Hilt entry point in the fragment component, through which the component injects the dependencies
 * of HistoryMatchDetailOverviewFragment.
 */
package com.bradara.android.core.history.ui.matchdetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HistoryMatchDetailOverviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HistoryMatchDetailOverviewFragment_GeneratedInjector {
  /**
   * Called with the fragment instance to populate its injected fields.
   */
  void injectHistoryMatchDetailOverviewFragment(
      HistoryMatchDetailOverviewFragment historyMatchDetailOverviewFragment);
}
