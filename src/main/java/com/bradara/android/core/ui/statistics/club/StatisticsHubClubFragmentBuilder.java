/*
 * Packs the arguments for a StatisticsHubClubFragment into a Bundle and later reads them back into
 * that fragment's fields. A caller creates the builder with the required competitionId, may add
 * hasBottomNavigation, then calls build to attach the Bundle to a new or supplied fragment. The
 * fragment side calls injectArguments to copy the values into its fields, and that fails fast when
 * the Bundle or the required key is absent.
 */
package com.bradara.android.core.ui.statistics.club;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class StatisticsHubClubFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public StatisticsHubClubFragmentBuilder(@NonNull String competitionId) {
    mArguments.putString("competitionId", competitionId);
  }

  /**
   * The optional flag is read before the required-key check, so a Bundle missing competitionId
   * still sets hasBottomNavigation before the exception is thrown.
   */
  public static final void injectArguments(@NonNull StatisticsHubClubFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // When the key is absent, the field keeps whatever value the fragment already gave it.
    if (args.containsKey("hasBottomNavigation")) {
      target.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
    if (!args.containsKey("competitionId")) {
      throw new IllegalStateException("required argument competitionId is not set");
    }
    target.competitionId = args.getString("competitionId");
  }

  @NonNull
  public static StatisticsHubClubFragment newStatisticsHubClubFragment(@NonNull String competitionId) {
    return new StatisticsHubClubFragmentBuilder(competitionId).build();
  }

  @NonNull
  public StatisticsHubClubFragment build() {
    StatisticsHubClubFragment fragment = new StatisticsHubClubFragment();
    // The builder's single Bundle object is handed over, so every fragment built from one builder
    // receives that same object.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public StatisticsHubClubFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    this.mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  @NonNull
  public <F extends StatisticsHubClubFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
