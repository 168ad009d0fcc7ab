/*
 * Hilt entry point, installed in the fragment component, through which a DrawDetailFragment
 * receives its injected fields when injectDrawDetailFragment is called on it.
 */
package com.bradara.android.core.ui.draw.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DrawDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DrawDetailFragment_GeneratedInjector {
  void injectDrawDetailFragment(DrawDetailFragment drawDetailFragment);
}
