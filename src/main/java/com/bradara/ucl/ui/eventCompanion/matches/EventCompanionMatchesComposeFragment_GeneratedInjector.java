/*
 * Declares the Hilt entry point, installed in the fragment component, that the generated component
 * implements so injectMatchesFragment can inject a matches compose fragment.
 */
package com.bradara.ucl.ui.eventCompanion.matches;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventCompanionMatchesComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventCompanionMatchesComposeFragment_GeneratedInjector {
  void injectMatchesFragment(EventCompanionMatchesComposeFragment eventCompanionMatchesComposeFragment);
}
