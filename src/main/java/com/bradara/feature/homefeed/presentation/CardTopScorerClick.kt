/*
 * Handles a tap on a top-scorer card. The competition id arrives as the call argument, not from a
 * card model, and it drives both the tracking event and the top-scorer screen that opens.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.core.tracking.card.CardTracker

class CardTopScorerClick(
    private val viewModel: HomeFeedV2ViewModel
) : (String) -> Unit {
    override fun invoke(competitionId: String) {
        HomeFeedCardsTracking.createTopScorerCard(
            competitionId = competitionId,
            namePrefix = null,
            index = null,
        )?.let { CardTracker.trackItemSelect(it) }
        viewModel.cardsOpenersService.topScorerOpener.openTopScorer(competitionId)
    }
}
