/*
 * On a tap on view all in a top performers card, tracks the stats card without a category and
 * opens the stats hub for the competition, with the card's season and phase and a starting tab
 * chosen from the stats type.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.TopPerformersCardUiModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.hub.model.StatsHubTabType

class CardTopPerformersViewAllClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val cardModel: HomeFeedCardUiModel
) : Function2<String, Stats.Type, Unit> {

    override fun invoke(competitionId: String, statsCategoryType: Stats.Type) {
        // Season and phase come from the inner card model, while the competition id comes from the
        // callback argument.
        val cardModel = cardModel as TopPerformersCardUiModel
        val season = cardModel.cardModel.season
        val phase = cardModel.cardModel.phase

        HomeFeedCardsTracking.trackStatsCard(
            competitionId = competitionId,
            type = statsCategoryType,
            category = null
        )

        viewModel.cardsOpenersService.statsHubOpener.open(
            competitionId = competitionId,
            season = season,
            initialTab = when (statsCategoryType) {
                // Players and teams map to their own tabs; any other stats type starts on the
                // overview tab.
                Stats.Type.PLAYERS -> StatsHubTabType.PLAYERS
                Stats.Type.TEAMS -> StatsHubTabType.TEAMS
                else -> StatsHubTabType.OVERVIEW
            },
            phase = phase
        )
    }
}
