/*
 * Declares the Hilt entry point installed in the fragment component, through which a
 * SettingsCompetitionSwitcherFragment gets its injected fields set.
 */
package com.bradara.ucl.ui.settings.item;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsCompetitionSwitcherFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsCompetitionSwitcherFragment_GeneratedInjector {
  void injectSettingsCompetitionSwitcherFragment(
      SettingsCompetitionSwitcherFragment settingsCompetitionSwitcherFragment);
}
