/*
 * Creates a StatsComparisonTeamsViewModel for team comparison args and a stats type. It is wired
 * the same way as the player competition factory: singleton repositories and services, the
 * activity-level theme factory, and a fresh StatsComparisonStatsMapper on each call.
 */
package com.bradara.ucl

import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonTeamsViewModel
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonStatsMapper
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl

class StatsComparisonTeamsFactory(private val provider: FragmentCImpl.SwitchingProvider) :
    StatsComparisonTeamsViewModel.Factory {
    override fun createStatsComparisonTeamsViewModel(
        statsComparisonTeamArgs: StatsComparisonArgs.StatsComparisonTeamArgs,
        statsType: String,
    ): StatsComparisonTeamsViewModel {
        val singletonCImpl = provider.singletonCImpl
        // The mapper is constructed inline with no arguments, so no mapper instance is shared
        // between view models built by this factory.
        return StatsComparisonTeamsViewModel(
            statsComparisonTeamArgs,
            statsType,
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
