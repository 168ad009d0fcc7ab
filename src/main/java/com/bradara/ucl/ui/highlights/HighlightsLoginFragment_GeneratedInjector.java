/*
 * Installed in the fragment component, so that component implements this method and can fill the
 * injected fields of a given HighlightsLoginFragment.
 */
package com.bradara.ucl.ui.highlights;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HighlightsLoginFragment.class)
@GeneratedEntryPoint
public interface HighlightsLoginFragment_GeneratedInjector {
  void injectHighlightsLoginFragment(HighlightsLoginFragment highlightsLoginFragment);
}
