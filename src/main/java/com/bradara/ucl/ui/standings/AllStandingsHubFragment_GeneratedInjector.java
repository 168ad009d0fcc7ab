/*
 * Hilt entry point installed in the fragment component; Hilt_AllStandingsHubFragment casts its
 * generated component to this interface and calls its single method to inject
 * AllStandingsHubFragment's fields.
 */
package com.bradara.ucl.ui.standings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AllStandingsHubFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AllStandingsHubFragment_GeneratedInjector {
  void injectAllStandingsHubFragment(AllStandingsHubFragment allStandingsHubFragment);
}
