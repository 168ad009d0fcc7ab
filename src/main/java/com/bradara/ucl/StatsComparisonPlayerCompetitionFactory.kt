/*
 * Builds a StatsComparisonPlayerCompetitionViewModel for one player comparison, season and
 * competition phase. Repositories, UI resources, tracking and remote settings come from the
 * singleton component, and the theme factory comes from the activity component. A new
 * StatsComparisonStatsMapper is created for each view model.
 */
package com.bradara.ucl

import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonPlayerCompetitionViewModel
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonStatsMapper
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl

class StatsComparisonPlayerCompetitionFactory(private val provider: FragmentCImpl.SwitchingProvider) :
    StatsComparisonPlayerCompetitionViewModel.Factory {
    override fun createStatsComparisonPlayerCompetitionViewModel(
        privilegedStatsComparisonPlayerArgs: StatsComparisonArgs.StatsComparisonPlayerArgs,
        seasonModel: StatsComparisonPlayerArg.Season,
        competitionPhase: String,
    ): StatsComparisonPlayerCompetitionViewModel {
        val singletonCImpl = provider.singletonCImpl
        // The caller's three values fill the first three positions, followed by the injected
        // services in constructor order; the mapper sits between the repositories and the theme
        // factory.
        return StatsComparisonPlayerCompetitionViewModel(
            privilegedStatsComparisonPlayerArgs,
            seasonModel,
            competitionPhase,
            singletonCImpl.competitionStructureRepositoryProvider.get(),
            singletonCImpl.statsComparisonRepositoryProvider.get(),
            StatsComparisonStatsMapper(),
            provider.activityCImpl.competitionThemeFactoryProvider.get(),
            singletonCImpl.uefaUiResourcesProviderProvider.get(),
            singletonCImpl.statsComparisonTrackingHelperProvider.get(),
            singletonCImpl.rsRepositoryProvider.get(),
        )
    }
}
