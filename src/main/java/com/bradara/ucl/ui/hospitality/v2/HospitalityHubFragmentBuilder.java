package com.bradara.ucl.ui.hospitality.v2;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bradara.ucl.ui.hospitality.HospitalityDeepLinkType;
import com.bradara.ucl.ui.hospitality.HospitalityUserData;

/**
 * Builds HospitalityHubFragment instances. The keys written here must match the keys that
 * injectArguments reads back.
 */
public final class HospitalityHubFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Inject the arguments of this Builder into the given {@link HospitalityHubFragment}
   *
   * @param fragment The fragment instance into which the arguments should be injected
   */
  public static final void injectArguments(@NonNull HospitalityHubFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // deepLinkType and hasBottomNavigation are optional. When a key is absent, the fragment keeps
    // its own value for that field.
    if (args.containsKey("deepLinkType")) {
      fragment.setDeepLinkType((HospitalityDeepLinkType) args.getSerializable("deepLinkType"));
    }
    if (args.containsKey("hasBottomNavigation")) {
      fragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }

    // userData is required. A bundle without it fails here instead of leaving the field unset.
    if (!args.containsKey("userData")) {
      throw new IllegalStateException("required argument userData is not set");
    }
     fragment.userData = args.getParcelable("userData");
  }

  /**
   * Creates a new fragment instance and injects all specified arguments
   */
  @NonNull
  public static HospitalityHubFragment newHospitalityHubFragment(
      @NonNull HospitalityUserData userData) {
    return new HospitalityHubFragmentBuilder(userData).build();
  }

  public HospitalityHubFragmentBuilder(@NonNull HospitalityUserData userData) {
    this.mArguments.putParcelable("userData", userData);
  }

  /**
   * Creates a new fragment instance and injects all specified arguments
   */
  @NonNull
  public HospitalityHubFragment build() {
    HospitalityHubFragment fragment = new HospitalityHubFragment();
    // Every fragment built from one builder receives this same Bundle object, so later setter
    // calls affect fragments already built.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public HospitalityHubFragmentBuilder deepLinkType(@NonNull HospitalityDeepLinkType deepLinkType) {
    mArguments.putSerializable("deepLinkType",  deepLinkType);
    return this;
  }

  public HospitalityHubFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation",  hasBottomNavigation);
    return this;
  }

  /**
   * Injects the arguments specified in this Builder into the target fragment
   *
   * @param fragment Fragment to inject the arguments to
   */
  @NonNull
  public <F extends HospitalityHubFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
