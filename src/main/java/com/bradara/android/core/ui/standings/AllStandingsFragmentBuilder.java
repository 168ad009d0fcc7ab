package com.bradara.android.core.ui.standings;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * A builder for {@link AllStandingsFragment}.
 */
public final class AllStandingsFragmentBuilder {

  private final Bundle mArguments = new Bundle();

  /**
   * Inject the supplied arguments of this builder into the fields of the destination.
   */
  public static final void injectArguments(@androidx.annotation.NonNull AllStandingsFragment target) {
    // Missing arguments are allowed here, so a fragment created without this builder keeps its
    // field defaults.
    Bundle args = target.getArguments();
    if (args != null) {

      // The field is written only when the key is present, so an unset flag leaves the fragment's
      // own default.
      if (args.containsKey("hasBottomNavigation")) {
        target.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
      }

    }
  }

  /**
   * Creates a new instance of {@link AllStandingsFragment} with all arguments set that have been set
   * to this builder.
   */
  @androidx.annotation.NonNull
  public AllStandingsFragment build() {
    AllStandingsFragment fragment = new AllStandingsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * The key must match the one read in injectArguments.
   */
  public AllStandingsFragmentBuilder hasBottomNavigation(boolean value) {
    mArguments.putBoolean("hasBottomNavigation",value);
    return this;
  }

  /**
  * Sets the arguments that have been set on this builder on the provided
  * {@code AllStandingsFragment}.
  */
  @androidx.annotation.NonNull
  public <F extends AllStandingsFragment> F build(@androidx.annotation.NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

}
