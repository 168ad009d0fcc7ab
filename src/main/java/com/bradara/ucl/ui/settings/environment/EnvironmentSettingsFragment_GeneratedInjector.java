/*
 * Declares the FragmentComponent method that injects an EnvironmentSettingsFragment.
 * Hilt_EnvironmentSettingsFragment casts its component to this type and calls the method once.
 */
package com.bradara.ucl.ui.settings.environment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnvironmentSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EnvironmentSettingsFragment_GeneratedInjector {
  void injectEnvironmentSettingsFragment(EnvironmentSettingsFragment environmentSettingsFragment);
}
