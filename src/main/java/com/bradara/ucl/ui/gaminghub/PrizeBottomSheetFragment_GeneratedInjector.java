/*
 * Entry point for the fragment component: Hilt casts its component to this type and calls the
 * method to fill a PrizeBottomSheetFragment's injected fields.
 */
package com.bradara.ucl.ui.gaminghub;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PrizeBottomSheetFragment.class)
@GeneratedEntryPoint
public interface PrizeBottomSheetFragment_GeneratedInjector {
  void injectPrizeBottomSheetFragment(PrizeBottomSheetFragment prizeBottomSheetFragment);
}
