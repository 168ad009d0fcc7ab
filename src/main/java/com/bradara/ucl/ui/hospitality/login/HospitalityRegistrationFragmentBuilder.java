/*
 * Stores an optional deep-link type and bottom-navigation flag for HospitalityRegistrationFragment
 * in a Bundle and copies them back in injectArguments. Both arguments are optional, and one that
 * is absent leaves the fragment's state unchanged.
 */
package com.bradara.ucl.ui.hospitality.login;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bradara.ucl.ui.hospitality.HospitalityDeepLinkType;

public final class HospitalityRegistrationFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public HospitalityRegistrationFragmentBuilder() {
  }

  @NonNull
  public HospitalityRegistrationFragment build() {
    HospitalityRegistrationFragment frag = new HospitalityRegistrationFragment();
    frag.setArguments(mArguments);
    return frag;
  }

  public HospitalityRegistrationFragmentBuilder deepLinkType(
      @NonNull HospitalityDeepLinkType deepLinkType) {
    // Saved as a Serializable under "deepLinkType", the key injectArguments reads.
    mArguments.putSerializable("deepLinkType", deepLinkType);
    return this;
  }

  public HospitalityRegistrationFragmentBuilder hasBottomNavigation(boolean value) {
    mArguments.putBoolean("hasBottomNavigation", value);
    return this;
  }

  @NonNull
  public <F extends HospitalityRegistrationFragment> F  build(@NonNull F frag) {
    frag.setArguments(mArguments);
    return frag;
  }

  public static final void injectArguments(@NonNull HospitalityRegistrationFragment frag) {
    Bundle args = frag.getArguments();
    if(args != null && args.containsKey("deepLinkType")) {
      // Goes through the setter rather than a field, so any logic in setDeepLinkType runs during
      // injection.
      frag.setDeepLinkType((HospitalityDeepLinkType)args.getSerializable("deepLinkType"));
    }

    // Null args are checked again because each key is tested on its own.
    if(args != null && args.containsKey("hasBottomNavigation")) {
      frag.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
  }
}
