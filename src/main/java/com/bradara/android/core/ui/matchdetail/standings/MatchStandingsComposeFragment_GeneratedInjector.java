/*
 * Declares the entry point that the fragment component exposes for MatchStandingsComposeFragment.
 * Hilt_MatchStandingsComposeFragment casts its component to this type in onAttach and calls the
 * single method once to inject the fragment.
 */
package com.bradara.android.core.ui.matchdetail.standings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MatchStandingsComposeFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MatchStandingsComposeFragment_GeneratedInjector {
    void injectMatchStandingsComposeFragment(MatchStandingsComposeFragment matchStandingsComposeFragment);
}
