/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * HospitalityRegistrationFragment gets its injected members.
 */
package com.bradara.ucl.ui.hospitality.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt dependency injection.
 */
@OriginatingElement(
    topLevelClass = HospitalityRegistrationFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface HospitalityRegistrationFragment_GeneratedInjector {
  /**
   * Hilt calls this with the fragment to set its injected fields, such as uiResources.
   */
  void injectHospitalityRegistrationFragment(
      HospitalityRegistrationFragment hospitalityRegistrationFragment);
}
