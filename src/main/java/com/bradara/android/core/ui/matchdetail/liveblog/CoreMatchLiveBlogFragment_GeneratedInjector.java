/*
 * Declares an entry point installed in the Hilt fragment component; its single method lets that
 * component inject dependencies into a CoreMatchLiveBlogFragment.
 */
package com.bradara.android.core.ui.matchdetail.liveblog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CoreMatchLiveBlogFragment.class
)
public interface CoreMatchLiveBlogFragment_GeneratedInjector {
  void injectCoreMatchLiveBlogFragment(CoreMatchLiveBlogFragment coreMatchLiveBlogFragment);
}
