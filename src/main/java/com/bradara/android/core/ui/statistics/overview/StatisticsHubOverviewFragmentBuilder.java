/*
 * Builds StatisticsHubOverviewFragment instances with their arguments packed into a Bundle, and
 * copies those arguments back into the fragment's fields. A builder fills one Bundle under two
 * keys: competitionId, which is required and set in the constructor, and hasBottomNavigation,
 * which is optional and set through a chained setter. Either build method then attaches the Bundle
 * as the fragment's arguments. injectArguments is the reverse step, run on the fragment once it
 * has its arguments.
 */
package com.bradara.android.core.ui.statistics.overview;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class StatisticsHubOverviewFragmentBuilder {
  /**
   * Collects the values from the constructor and setters until build attaches them to a fragment.
   */
  private final Bundle mArguments = new Bundle();

  public StatisticsHubOverviewFragmentBuilder(@NonNull String competitionId) {
    mArguments.putString("competitionId", competitionId);
  }

  public static final void injectArguments(@NonNull final StatisticsHubOverviewFragment mFragment) {
    final Bundle args = mFragment.getArguments();
    // Fails fast when the fragment was created without these arguments, since the required
    // competitionId cannot then be present.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Optional key: when it is absent, the fragment field keeps the value it was initialised with.
    if (args.containsKey("hasBottomNavigation")) {
      mFragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
    // A missing competitionId key throws, while a key present with a null value is copied as null.
    if (!args.containsKey("competitionId")) {
      throw new IllegalStateException("required argument competitionId is not set");
    }
    mFragment.competitionId = args.getString("competitionId");
  }

  @NonNull
  public static StatisticsHubOverviewFragment newStatisticsHubOverviewFragment(
      @NonNull String competitionId) {
    return new StatisticsHubOverviewFragmentBuilder(competitionId).build();
  }

  @NonNull
  public StatisticsHubOverviewFragment build() {
    final StatisticsHubOverviewFragment mFragment = new StatisticsHubOverviewFragment();
    mFragment.setArguments(mArguments);
    return mFragment;
  }

  /**
   * Set the value to be populated in {@link StatisticsHubOverviewFragment#hasBottomNavigation}
   */
  @NonNull
  public StatisticsHubOverviewFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  /**
   * Attaches the same arguments to a fragment the caller already created, such as a subclass, and
   * returns it with its own type.
   */
  @NonNull
  public <F extends StatisticsHubOverviewFragment> F build(@NonNull F mFragment) {
    mFragment.setArguments(mArguments);
    return mFragment;
  }
}
