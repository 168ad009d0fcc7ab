/*
 * Hilt entry point in the fragment component for ArticleSelectorDebugFragment.
 * Hilt_ArticleSelectorDebugFragment casts its generated component to this interface and calls its
 * one method to inject itself.
 */
package com.bradara.ucl.ui.article;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ArticleSelectorDebugFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ArticleSelectorDebugFragment_GeneratedInjector {
  void injectArticleSelectorDebugFragment(ArticleSelectorDebugFragment articleSelectorDebugFragment);
}
