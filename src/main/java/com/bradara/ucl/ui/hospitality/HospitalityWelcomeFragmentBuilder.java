/*
 * Packs the required match and user data, plus an optional bottom-navigation flag, into a Bundle
 * for HospitalityWelcomeFragment, and unpacks them onto its fields. The constructor writes each
 * required object through the shared bundler and sets a marker boolean for it. injectArguments
 * checks each marker before reading, so a fragment set up without these arguments fails at once.
 * newHospitalityWelcomeFragment is the constructor and build in one call.
 */
package com.bradara.ucl.ui.hospitality;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.android.core.helper.MatchWrapper;

public final class HospitalityWelcomeFragmentBuilder {
  /**
   * Static, so every builder and injectArguments share one bundler. put and get must use the same
   * name for a value to come back.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public HospitalityWelcomeFragmentBuilder(@NonNull MatchWrapper matchWrapper,
      @NonNull HospitalityUserData userData) {
    // The marker key records that matchWrapper went through the bundler. injectArguments tests
    // this key, not "matchWrapper" itself.
    this.mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.matchWrapper", true);
    bundler.put("matchWrapper", matchWrapper, this.mArguments);
    this.mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.userData", true);
    bundler.put("userData", userData, this.mArguments);
  }

  @NonNull
  public HospitalityWelcomeFragment build() {
    HospitalityWelcomeFragment frag = new HospitalityWelcomeFragment();
    frag.setArguments(mArguments);
    return frag;
  }

  public HospitalityWelcomeFragmentBuilder hasBottomNavigation(boolean value) {
    mArguments.putBoolean("hasBottomNavigation", value);
    return this;
  }

  @NonNull
  public <F extends HospitalityWelcomeFragment> F  build(@NonNull F frag) {
    frag.setArguments(mArguments);
    return frag;
  }

  public static final void injectArguments(@NonNull HospitalityWelcomeFragment frag) {
    Bundle args = frag.getArguments();
    // Two arguments are required, so a missing Bundle is an error here, not a case to skip.
    if(args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if(args.containsKey("hasBottomNavigation")) {
      frag.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
    // userData is checked before matchWrapper, so if both are missing the error names userData.
    if(!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.userData")) {
      throw new IllegalStateException("required argument userData is not set");
    }
    frag.userData = (HospitalityUserData) bundler.get("userData", args);
    if(!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.matchWrapper")) {
      throw new IllegalStateException("required argument matchWrapper is not set");
    }
    frag.matchWrapper = (MatchWrapper) bundler.get("matchWrapper", args);
  }

  @NonNull
  public static HospitalityWelcomeFragment newHospitalityWelcomeFragment(
      @NonNull MatchWrapper matchWrapper, @NonNull HospitalityUserData userData) {
    return new HospitalityWelcomeFragmentBuilder(matchWrapper, userData).build();
  }
}
