/*
 * Hilt entry point in the fragment component, through which the component injects the dependencies
 * of HistoryMatchDetailFragment.
 */
package com.bradara.android.core.history.ui.matchdetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HistoryMatchDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HistoryMatchDetailFragment_GeneratedInjector {
  /**
   * The component calls this with the fragment instance to fill its injected members.
   */
  void injectHistoryMatchDetailFragment(HistoryMatchDetailFragment historyMatchDetailFragment);
}
