/*
 * Hilt entry point in the fragment component through which a MatchStandingsFragment receives its
 * injected fields.
 */
package com.bradara.android.core.ui.matchdetail.standings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MatchStandingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MatchStandingsFragment_GeneratedInjector {
  void injectMatchStandingsFragment(MatchStandingsFragment matchStandingsFragment);
}
