/*
 * On a tap on a stats entry in a top performers card, tracks the stats card with its competition,
 * type and category, then opens the stats hub detail screen with the category's order, stats key
 * and sorting flag plus the phase, season and title.
 */
package com.bradara.feature.homefeed.presentation

import android.content.Context
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.stats.common.models.Stats

class CardTopPerformersStatsClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val context: Context
) : Function6<String, Stats.Type, ComposeStringBuilder, RSStatsHubConfig.Category, CompetitionPhaseModel, String, Unit> {
    override fun invoke(
        competitionId: String,
        statsCategoryType: Stats.Type,
        title: ComposeStringBuilder,
        category: RSStatsHubConfig.Category,
        phase: CompetitionPhaseModel,
        season: String
    ) {
        // The title is resolved to text with the held context, and that text is what the detail
        // opener receives.
        val resolvedTitle = title.resolve(context)
        HomeFeedCardsTracking.trackStatsCard(
            competitionId = competitionId,
            type = statsCategoryType,
            category = category
        )
        viewModel.cardsOpenersService.statsHubDetailOpener.open(
            phase,
            category.order,
            statsCategoryType,
            category.statsKey,
            competitionId,
            season,
            resolvedTitle,
            category.applySorting
        )
    }
}
