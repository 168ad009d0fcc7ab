/*
 * Creates LocationPermissionRequestBottomSheetFragment instances with an empty argument Bundle;
 * the fragment takes no arguments, so injectArguments reads nothing.
 */
package com.bradara.ucl.ui.onboarding.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class LocationPermissionRequestBottomSheetFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Injects the arguments set on the fragment which instance is passed as a parameter.
   */
  public static final void injectArguments(@NonNull LocationPermissionRequestBottomSheetFragment fragment) {
  }

  @NonNull
  public LocationPermissionRequestBottomSheetFragment build() {
    LocationPermissionRequestBottomSheetFragment fragment = new LocationPermissionRequestBottomSheetFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Gives a fragment the caller created, such as a subclass, the same empty argument Bundle.
   */
  @NonNull
  public <F extends LocationPermissionRequestBottomSheetFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
