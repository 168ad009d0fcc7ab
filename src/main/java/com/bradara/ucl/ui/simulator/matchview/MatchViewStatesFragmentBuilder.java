package com.bradara.ucl.ui.simulator.matchview;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Builds MatchViewStatesFragment with an optional hasBottomNavigation flag. The setter returns
 * this so calls can be chained before build.
 */
public final class MatchViewStatesFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Inject the supplied {@code fragment} with any arguments that were set.
   *
   * @param fragment The fragment that will have its extras injected
   */
  public static final void injectArguments(@NonNull MatchViewStatesFragment fragment) {
    Bundle args = fragment.getArguments();
    // Missing arguments or a missing key are not errors. The fragment field simply keeps its own
    // default value.
    if (args != null && args.containsKey("hasBottomNavigation")) {
      fragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
  }

  /**
   * Creates a {@link MatchViewStatesFragment} using the arguments supplied to this
   * builder.
   */
  @NonNull
  public MatchViewStatesFragment build() {
    MatchViewStatesFragment fragment = new MatchViewStatesFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public MatchViewStatesFragmentBuilder hasBottomNavigation(boolean value) {
    // The key must match the one read in injectArguments exactly, or the value is silently
    // ignored.
    mArguments.putBoolean("hasBottomNavigation", value);
    return this;
  }

  /**
   * Similar to {@link #build} but uses the provided {@code fragment}
   * rather than creating a new instance.
   */
  @NonNull
  public <F extends MatchViewStatesFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
