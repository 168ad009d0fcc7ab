/*
 * Stores an optional bottom-navigation flag for HospitalityDisabledFragment in a Bundle and copies
 * it back onto the fragment. A caller chains hasBottomNavigation, then calls either build method,
 * and the fragment later calls injectArguments to fill its field.
 */
package com.bradara.ucl.ui.hospitality;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class HospitalityDisabledFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public HospitalityDisabledFragmentBuilder() {
  }

  @NonNull
  public HospitalityDisabledFragment build() {
    HospitalityDisabledFragment frag = new HospitalityDisabledFragment();
    frag.setArguments(mArguments);
    return frag;
  }

  public HospitalityDisabledFragmentBuilder hasBottomNavigation(boolean value) {
    // This key must match the one injectArguments reads.
    mArguments.putBoolean("hasBottomNavigation", value);
    return this;
  }

  @NonNull
  public <F extends HospitalityDisabledFragment> F  build(@NonNull F frag) {
    frag.setArguments(mArguments);
    return frag;
  }

  public static final void injectArguments(@NonNull HospitalityDisabledFragment frag) {
    Bundle args = frag.getArguments();
    // When there are no arguments or the key is absent, the field keeps its existing value.
    if(args != null && args.containsKey("hasBottomNavigation")) {
      frag.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
  }
}
