/*
 * Hilt entry point installed in the fragment component, which implements
 * injectAllStandingsFragment to fill an AllStandingsFragment's injected fields from that
 * component's bindings.
 */
package com.bradara.android.core.ui.standings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AllStandingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllStandingsFragment_GeneratedInjector {
  void injectAllStandingsFragment(AllStandingsFragment allStandingsFragment);
}
