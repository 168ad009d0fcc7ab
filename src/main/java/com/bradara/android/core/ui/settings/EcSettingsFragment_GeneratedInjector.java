/*
 * Declares the fragment-component entry point that Hilt_EcSettingsFragment casts to in inject().
 * Calling its one method injects EcSettingsFragment.
 */
package com.bradara.android.core.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EcSettingsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EcSettingsFragment_GeneratedInjector {
    void injectEcSettingsFragment(EcSettingsFragment ecSettingsFragment);
}
