/*
 * Collects fragment arguments in a Bundle and attaches them to a new or given MoreMenuFragment;
 * the fragment later calls injectArguments to copy the stored flag into its hasBottomNavigation
 * field.
 */
package com.bradara.ucl.ui.drawer;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class MoreMenuFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public static final void injectArguments(@NonNull final MoreMenuFragment fragment) {
    final Bundle args = fragment.getArguments();
    // If the flag was never set, or there are no arguments, the field keeps its own default
    // instead of becoming false.
    if (args != null && args.containsKey("hasBottomNavigation")) {
      fragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
  }

  @NonNull
  public MoreMenuFragment build() {
    final com.bradara.ucl.ui.drawer.MoreMenuFragment fragment = new MoreMenuFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public MoreMenuFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  @NonNull
  public <F extends MoreMenuFragment> F build(@NonNull final F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
