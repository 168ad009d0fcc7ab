/*
 * Hilt entry point in the fragment component; Hilt_StandingsDetailComposeFragment casts its
 * generated component to this interface and calls the single method to inject
 * StandingsDetailComposeFragment's fields.
 */
package com.bradara.ucl.ui.standingsDetail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StandingsDetailComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StandingsDetailComposeFragment_GeneratedInjector {
  void injectStandingsDetailComposeFragment(
      StandingsDetailComposeFragment standingsDetailComposeFragment);
}
