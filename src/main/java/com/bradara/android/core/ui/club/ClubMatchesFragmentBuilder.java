/*
 * Packs the arguments for a ClubMatchesFragment into a Bundle and later reads them back into the
 * fragment's fields. A caller fills the Bundle through the constructor (competitionId and teamId)
 * and the optional hasBottomNavigation setter, then attaches it with one of the build methods.
 * injectArguments copies the values into the fragment, so it only works after setArguments has
 * been called. The string keys written here must match the ones read in injectArguments.
 */
package com.bradara.android.core.ui.club;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class ClubMatchesFragmentBuilder {
  /**
   * Every build call attaches this same Bundle instance to the fragment it is given.
   */
  private final Bundle mArguments = new Bundle();

  /**
   * Both required keys are written up front, so a fragment made through this builder always passes
   * the required-key checks in injectArguments.
   */
  public ClubMatchesFragmentBuilder(@NonNull String competitionId, @NonNull String teamId) {
    this.mArguments.putString("competitionId", competitionId);
    this.mArguments.putString("teamId", teamId);
  }

  @NonNull
  public static ClubMatchesFragment newClubMatchesFragment(@NonNull String competitionId,
      @NonNull String teamId) {
    return new ClubMatchesFragmentBuilder(competitionId, teamId).build();
  }

  @NonNull
  public ClubMatchesFragment build() {
    ClubMatchesFragment fragment_ = new ClubMatchesFragment();
    fragment_.setArguments(mArguments);
    return fragment_;
  }

  /**
   * Optional flag; returns this so the call can be chained before build.
   */
  public ClubMatchesFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    this.mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  /**
   * Lets a caller attach the arguments to a fragment it created itself, such as a subclass
   * instance, and get it back with its own type.
   */
  @NonNull
  public <F extends ClubMatchesFragment> F build(@NonNull F fragment_) {
    fragment_.setArguments(mArguments);
    return fragment_;
  }

  /**
   * Throws IllegalStateException when no Bundle is attached or when either required key is absent.
   * When hasBottomNavigation is absent, the fragment's field keeps whatever value it already had.
   */
  public static final void injectArguments(@NonNull ClubMatchesFragment fragment_) {
    Bundle args_ = fragment_.getArguments();
    if (args_ == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // This is checked before the required keys, so the flag may already be copied when a later
    // required-key check throws.
    if (args_.containsKey("hasBottomNavigation")) {
      fragment_.hasBottomNavigation = args_.getBoolean("hasBottomNavigation");
    }
    if (!args_.containsKey("competitionId")) {
      throw new IllegalStateException("required argument competitionId is not set");
    }
    fragment_.competitionId = args_.getString("competitionId");
    if (!args_.containsKey("teamId")) {
      throw new IllegalStateException("required argument teamId is not set");
    }
    fragment_.teamId = args_.getString("teamId");
  }
}
