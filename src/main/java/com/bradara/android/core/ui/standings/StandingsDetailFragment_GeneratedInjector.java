/*
 * Hilt entry point installed in the fragment component, which implements
 * injectStandingsDetailFragment to fill a StandingsDetailFragment's injected fields from that
 * component's bindings.
 */
package com.bradara.android.core.ui.standings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StandingsDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StandingsDetailFragment_GeneratedInjector {
  void injectStandingsDetailFragment(StandingsDetailFragment standingsDetailFragment);
}
