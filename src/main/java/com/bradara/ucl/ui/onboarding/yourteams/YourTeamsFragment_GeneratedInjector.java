/*
 * Declares the Hilt entry point installed in the fragment component, through which a
 * YourTeamsFragment instance has its injected fields filled in.
 */
package com.bradara.ucl.ui.onboarding.yourteams;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YourTeamsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YourTeamsFragment_GeneratedInjector {
  void injectYourTeamsFragment(YourTeamsFragment yourTeamsFragment);
}
