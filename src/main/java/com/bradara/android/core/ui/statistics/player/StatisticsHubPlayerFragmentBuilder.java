/*
 * Creates StatisticsHubPlayerFragment instances with their arguments stored in a Bundle, and reads
 * those arguments back into the fragment. The constructor stores the required competitionId, and
 * hasBottomNavigation adds an optional flag and returns the builder for chaining. build attaches
 * the Bundle to a new or supplied fragment. injectArguments copies the values into the fragment's
 * competitionId and hasBottomNavigation fields, throwing if the arguments or the competitionId are
 * missing.
 */
package com.bradara.android.core.ui.statistics.player;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class StatisticsHubPlayerFragmentBuilder {
  /**
   * Holds the values gathered so far until build attaches them as the fragment's arguments.
   */
  private final Bundle mArguments = new Bundle();

  public StatisticsHubPlayerFragmentBuilder(@NonNull String competitionId) {
    mArguments.putString("competitionId", competitionId);
  }

  public static final void injectArguments(@NonNull final StatisticsHubPlayerFragment mFragment) {
    final Bundle args = mFragment.getArguments();
    // No arguments means the fragment was not made through this builder, so the required
    // competitionId cannot be read.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The flag is copied only when it was set, leaving the field's own default otherwise.
    if (args.containsKey("hasBottomNavigation")) {
      mFragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
    // A missing key is rejected, but a key stored with a null value passes and is copied as null.
    if (!args.containsKey("competitionId")) {
      throw new IllegalStateException("required argument competitionId is not set");
    }
    mFragment.competitionId = args.getString("competitionId");
  }

  @NonNull
  public static StatisticsHubPlayerFragment newStatisticsHubPlayerFragment(
      @NonNull String competitionId) {
    return new StatisticsHubPlayerFragmentBuilder(competitionId).build();
  }

  @NonNull
  public StatisticsHubPlayerFragment build() {
    final StatisticsHubPlayerFragment mFragment = new StatisticsHubPlayerFragment();
    mFragment.setArguments(mArguments);
    return mFragment;
  }

  /**
   * Set the value to be populated in {@link StatisticsHubPlayerFragment#hasBottomNavigation}
   */
  @NonNull
  public StatisticsHubPlayerFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  /**
   * Variant for an existing fragment instance, for example a subclass, returned with its own type.
   */
  @NonNull
  public <F extends StatisticsHubPlayerFragment> F build(@NonNull F mFragment) {
    mFragment.setArguments(mArguments);
    return mFragment;
  }
}
