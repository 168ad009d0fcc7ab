/*
 * Hilt entry point in the fragment component, through which that component fills a
 * HospitalityHubFragment's dependencies.
 */
package com.bradara.ucl.ui.hospitality.v2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HospitalityHubFragment.class
)
@GeneratedEntryPoint
public interface HospitalityHubFragment_GeneratedInjector {
  /**
   * Called with the fragment so the component can set its injectable fields.
   */
  void injectHospitalityHubFragment(HospitalityHubFragment hospitalityHubFragment);
}
