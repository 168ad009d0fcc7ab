/*
 * Handles a tap on a barometer evolution card by sending a player-ranking selection event, when
 * one can be built, and then opening the player ranking screen.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel

class CardBarometerClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val cardUiModel: HomeFeedCardUiModel
) : () -> Unit {
    override fun invoke() {
        val relevancyCompetitionId = (cardUiModel as BarometerEvolutionCardUiModel).relevancyCompetition.competitionId
        // The second argument is passed as null; a null tracking model only skips the event, and
        // the screen still opens.
        HomeFeedCardsTracking.createPlayerRankingCard(
            relevancyCompetitionId,
            null
        )?.let { CardTracker.trackItemSelect(it) }
        viewModel.cardsOpenersService.playerRankingOpener.openScreen()
    }
}
