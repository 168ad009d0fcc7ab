/*
 * Declares the FragmentComponent method that injects a TestUniversalLinksFragment.
 * Hilt_TestUniversalLinksFragment casts its component to this interface and invokes the method
 * from inject().
 */
package com.bradara.ucl.ui.settings.item;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TestUniversalLinksFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TestUniversalLinksFragment_GeneratedInjector {
  void injectTestUniversalLinksFragment(TestUniversalLinksFragment testUniversalLinksFragment);
}
