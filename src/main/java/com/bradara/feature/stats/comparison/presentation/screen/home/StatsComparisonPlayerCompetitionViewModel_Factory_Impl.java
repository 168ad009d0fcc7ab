/*
 * Implements the view model's nested Factory interface, whose create method takes the player
 * comparison arguments, a season and a competition id, and is declared to return a
 * StatsComparisonPlayerCompetitionViewModel for that combination.
 */
package com.bradara.feature.stats.comparison.presentation.screen.home;

import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs;
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class StatsComparisonPlayerCompetitionViewModel_Factory_Impl implements StatsComparisonPlayerCompetitionViewModel.Factory {
  @Override
  public StatsComparisonPlayerCompetitionViewModel create(StatsComparisonArgs.StatsComparisonPlayerArgs key,
      StatsComparisonPlayerArg.Season season, String competitionId) {
    throw null;
  }
}
