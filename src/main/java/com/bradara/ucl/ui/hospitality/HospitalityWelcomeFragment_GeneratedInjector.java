/*
 * Declares the Hilt entry point, installed in the fragment component, that injects members into
 * HospitalityWelcomeFragment.
 */
package com.bradara.ucl.ui.hospitality;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt dependency injection.
 */
@OriginatingElement(
    topLevelClass = HospitalityWelcomeFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface HospitalityWelcomeFragment_GeneratedInjector {
  /**
   * Hilt calls this with the fragment to set its injected fields, such as uiResources.
   */
  void injectHospitalityWelcomeFragment(HospitalityWelcomeFragment hospitalityWelcomeFragment);
}
