package com.bradara.android.core.ui.statistics;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bradara.android.core.component.data.CompetitionPhaseModel;

/**
 * A builder for {@link StatisticsHubFragment}.
 */
public final class StatisticsHubFragmentBuilder {

  private final Bundle mArguments = new Bundle();

  /**
   * Creates a new instance of {@link StatisticsHubFragmentBuilder}.
   */
  public StatisticsHubFragmentBuilder(@androidx.annotation.NonNull java.lang.String competitionId) {
    // Stored under the key that injectArguments requires; without it, injectArguments throws.
    mArguments.putString("competitionId",competitionId);
  }

  /**
   * Inject the supplied arguments of this builder into the fields of the destination.
   */
  public static final void injectArguments(@androidx.annotation.NonNull StatisticsHubFragment target) {
    Bundle args = target.getArguments();
    // Arguments are mandatory here because competitionId is required.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (args.containsKey("hasBottomNavigation")) {
      target.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
    // Only the key's presence is checked, so a key holding a null value passes.
    if (!args.containsKey("competitionId")) {
      throw new IllegalStateException("required argument competitionId is not set");
    }
    target.competitionId = args.getString("competitionId");
    // Optional values go through setters. When a key is absent, the fragment keeps its current
    // value.
    if (args.containsKey("startPage")) {
      target.setStartPage((com.bradara.android.core.ui.statistics.StatisticsHubFragment.HubPage) args.getSerializable("startPage"));
    }
    if (args.containsKey("initialCompetitionPhase")) {
      // The cast must match the type stored by initialCompetitionPhase(). A mismatched stored type
      // fails here with a ClassCastException.
      target.setInitialCompetitionPhase((com.bradara.android.core.component.data.CompetitionPhaseModel) args.getSerializable("initialCompetitionPhase"));
    }

  }

  /**
   * Creates a new instance of {@link StatisticsHubFragment} with all arguments set that have been set
   * to this builder.
   */
  @androidx.annotation.NonNull
  public static StatisticsHubFragment newStatisticsHubFragment(@androidx.annotation.NonNull java.lang.String competitionId) {
    // Covers the case with only the required id; the start page, phase and flag stay unset.
    return new StatisticsHubFragmentBuilder(competitionId).build();
  }

  /**
   * Creates a new instance of {@link StatisticsHubFragment} with all arguments set that have been set
   * to this builder.
   */
  @androidx.annotation.NonNull
  public StatisticsHubFragment build() {
    StatisticsHubFragment fragment = new StatisticsHubFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public StatisticsHubFragmentBuilder hasBottomNavigation(boolean value) {
    mArguments.putBoolean("hasBottomNavigation",value);
    return this;
  }

  public StatisticsHubFragmentBuilder initialCompetitionPhase(@androidx.annotation.NonNull com.bradara.android.core.component.data.CompetitionPhaseModel value) {
    mArguments.putSerializable("initialCompetitionPhase",value);
    return this;
  }

  public StatisticsHubFragmentBuilder startPage(@androidx.annotation.NonNull com.bradara.android.core.ui.statistics.StatisticsHubFragment.HubPage value) {
    mArguments.putSerializable("startPage",value);
    return this;
  }

  /**
  * Sets the arguments that have been set on this builder on the provided
  * {@code StatisticsHubFragment}.
  */
  @androidx.annotation.NonNull
  public <F extends StatisticsHubFragment> F build(@androidx.annotation.NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

}
