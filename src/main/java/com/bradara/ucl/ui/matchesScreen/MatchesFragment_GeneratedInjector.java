/*
 * Installed in the fragment component, letting Hilt cast that component to this type and fill a
 * MatchesFragment's injected fields.
 */
package com.bradara.ucl.ui.matchesScreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MatchesFragment.class)
@GeneratedEntryPoint
public interface MatchesFragment_GeneratedInjector {
  void injectMatchesFragment(MatchesFragment matchesFragment);
}
