/*
 * Declares the Hilt entry point, installed in the fragment component, used to inject the fields of
 * InfoPromptBottomSheetFragment.
 */
package com.bradara.ucl.ui.onboarding.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InfoPromptBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InfoPromptBottomSheetFragment_GeneratedInjector {
  void injectInfoPromptBottomSheetFragment(
      InfoPromptBottomSheetFragment infoPromptBottomSheetFragment);
}
