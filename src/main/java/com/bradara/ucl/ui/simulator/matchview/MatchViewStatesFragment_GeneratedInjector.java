package com.bradara.ucl.ui.simulator.matchview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for @InstallIn(FragmentComponent.class),
 * originating from MatchViewStatesFragment.
 */
@OriginatingElement(
    topLevelClass = MatchViewStatesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MatchViewStatesFragment_GeneratedInjector {
  /**
   * Injects the dependencies into the fragment.
   *
   * @param fragment The fragment to inject dependencies into.
   */
  void injectMatchViewStatesFragment(MatchViewStatesFragment fragment);
}
