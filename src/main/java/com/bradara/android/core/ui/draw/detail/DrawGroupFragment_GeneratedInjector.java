/*
 * Hilt entry point installed in the fragment component, through which a DrawGroupFragment receives
 * its injected members; its one method takes the fragment to fill in.
 */
package com.bradara.android.core.ui.draw.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DrawGroupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DrawGroupFragment_GeneratedInjector {
  void injectDrawGroupFragment(DrawGroupFragment drawGroupFragment);
}
