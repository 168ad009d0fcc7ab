/*
 * Installed in the fragment component, which supplies this method so Hilt can fill
 * HomeFeedFragmentV2's injected fields after casting the component.
 */
package com.bradara.ucl.ui.homefeed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HomeFeedFragmentV2.class)
@GeneratedEntryPoint
public interface HomeFeedFragmentV2_GeneratedInjector {
  void injectHomeFeedFragmentV2(HomeFeedFragmentV2 homeFeedFragmentV2);
}
