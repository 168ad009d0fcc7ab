/*
 * Declares the Hilt entry point, installed in the fragment component, that the generated component
 * implements so injectGuidesFragment can inject a guides compose fragment.
 */
package com.bradara.ucl.ui.eventCompanion.guides;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventCompanionGuidesComposeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventCompanionGuidesComposeFragment_GeneratedInjector {
  void injectGuidesFragment(EventCompanionGuidesComposeFragment eventCompanionGuidesComposeFragment);
}
