/*
 * Hilt entry point in the fragment component for filling a MatchDetailFragment's dependencies.
 */
package com.bradara.ucl.ui.matchdetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MatchDetailFragment.class
)
@GeneratedEntryPoint
public interface MatchDetailFragment_GeneratedInjector {
  /**
   * Called with the fragment so the component can set its fields.
   */
  void injectMatchDetailFragment(MatchDetailFragment matchDetailFragment);
}
