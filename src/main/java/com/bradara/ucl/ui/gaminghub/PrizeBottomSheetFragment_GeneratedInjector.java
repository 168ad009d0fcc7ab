package com.bradara.ucl.ui.gaminghub;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface PrizeBottomSheetFragment_GeneratedInjector {
  /**
   * Called from Hilt_PrizeBottomSheetFragment.onAttach, guarded so the fields are injected only
   * once.
   */
  void injectPrizeBottomSheetFragment(PrizeBottomSheetFragment prizeBottomSheetFragment);
}
