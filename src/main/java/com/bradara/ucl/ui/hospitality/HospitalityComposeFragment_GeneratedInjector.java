package com.bradara.ucl.ui.hospitality;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface HospitalityComposeFragment_GeneratedInjector {
  /**
   * Called from Hilt_HospitalityComposeFragment.inject, which allows it to run only once.
   */
  void injectHospitalityComposeFragment(HospitalityComposeFragment hospitalityComposeFragment);
}
