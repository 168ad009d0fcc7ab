/*
 * Fragment-component entry point whose single method Hilt calls, after casting the component, to
 * fill the injected fields of a HospitalityComposeFragment.
 */
package com.bradara.ucl.ui.hospitality;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HospitalityComposeFragment.class)
@GeneratedEntryPoint
public interface HospitalityComposeFragment_GeneratedInjector {
  void injectHospitalityComposeFragment(HospitalityComposeFragment hospitalityComposeFragment);
}
