/*
 * Collects fragment arguments in a Bundle and attaches them to a new or given
 * UclFantasyGameFragment; the fragment later calls injectArguments to copy the stored flag into
 * its hasBottomNavigation field.
 */
package com.bradara.ucl.ui.fantasy;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class UclFantasyGameFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public static final void injectArguments(@NonNull final UclFantasyGameFragment fragment) {
    final Bundle args = fragment.getArguments();
    // If the flag was never set, or there are no arguments, the field keeps its own default
    // instead of becoming false.
    if (args != null && args.containsKey("hasBottomNavigation")) {
      fragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
  }

  @NonNull
  public UclFantasyGameFragment build() {
    final com.bradara.ucl.ui.fantasy.UclFantasyGameFragment fragment = new UclFantasyGameFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Returns this builder so that calls can be chained before build.
   */
  public UclFantasyGameFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  @NonNull
  public <F extends UclFantasyGameFragment> F build(@NonNull final F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
