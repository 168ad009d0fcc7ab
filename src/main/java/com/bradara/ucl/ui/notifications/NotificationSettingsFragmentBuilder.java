/*
 * Carries NotificationSettingsFragment arguments in a Bundle. The builder setters record values
 * under fixed keys, build attaches the Bundle to a new or caller-supplied fragment, and
 * injectArguments later copies back whichever keys are present. Both arguments are optional, so an
 * unset key leaves the fragment's own value in place.
 */
package com.bradara.ucl.ui.notifications;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class NotificationSettingsFragmentBuilder {
  /**
   * The keys written here must match the keys read in injectArguments; if they differ, the
   * fragment field is silently left unset.
   */
  private final Bundle mArguments = new Bundle();

  /**
   * Injects the arguments set on the fragment which instance is passed as a parameter.
   */
  public static final void injectArguments(@NonNull NotificationSettingsFragment fragment) {
    Bundle args = fragment.getArguments();
    // A missing Bundle and a missing key are both skipped, so a fragment created without this
    // builder keeps its defaults.
    if (args != null && args.containsKey("hasBottomNavigation")) {
      fragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }

    if (args != null && args.containsKey("competitionId")) {
      fragment.setCompetitionId(args.getString("competitionId"));
    }
  }

  @NonNull
  public NotificationSettingsFragment build() {
    NotificationSettingsFragment fragment = new NotificationSettingsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public NotificationSettingsFragmentBuilder competitionId(@NonNull String competitionId) {
    mArguments.putString("competitionId", competitionId);
    return this;
  }

  public NotificationSettingsFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  @NonNull
  public <F extends NotificationSettingsFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
