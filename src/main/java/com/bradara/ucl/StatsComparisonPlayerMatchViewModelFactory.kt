/*
 * Creates StatsComparisonPlayerMatchViewModel instances from comparison arguments, a match and a
 * stage passed by the caller, filling the remaining dependencies from the Hilt components behind a
 * SwitchingProvider. Repositories, the tracking helper, remote settings and UI resources come from
 * the singleton component. The competition theme factory comes from activityCImpl, so each view
 * model is tied to the activity-level theme factory.
 */
package com.bradara.ucl

import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.comparison.data.StatsComparisonRepository
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonTrackingHelper
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonPlayerMatchViewModel
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonStatsMapper

internal class StatsComparisonPlayerMatchViewModelFactory(
    val provider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : StatsComparisonPlayerMatchViewModel.Factory {
    /**
     * The three arguments are forwarded unchanged, and stage is a plain String with no check here.
     * A new StatsComparisonStatsMapper is created for each view model, while the other
     * dependencies are whatever their providers return on that call.
     */
    override fun create(
        statsComparisonPlayerArgs: StatsComparisonArgs.StatsComparisonPlayerArgs,
        match: StatsComparisonPlayerArg.Match,
        stage: String
    ): StatsComparisonPlayerMatchViewModel = StatsComparisonPlayerMatchViewModel(
        statsComparisonPlayerArgs = statsComparisonPlayerArgs,
        match = match,
        stage = stage,
        competitionStructureRepository = provider.singletonCImpl.competitionStructureRepositoryProvider.get() as CompetitionStructureRepository,
        repository = provider.singletonCImpl.statsComparisonRepositoryProvider.get() as StatsComparisonRepository,
        mapper = StatsComparisonStatsMapper(),
        competitionThemeFactory = provider.activityCImpl.competitionThemeFactory.get() as CompetitionTheme.Factory,
        uefaUiResourcesProvider = provider.singletonCImpl.uefaUiResourcesProvider.get() as UefaUiResourcesProvider<CoreUiResources>,
        scHelper = provider.singletonCImpl.statsComparisonTrackingHelperProvider.get() as StatsComparisonTrackingHelper,
        rsRepository = provider.singletonCImpl.rsRepositoryFactory.get() as RSRepository
    )
}
