package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.tracking.card.CardTracker

class CardTopScorerClick(
    private val viewModel: HomeFeedV2ViewModel
) : (String) -> Unit {
    /**
     * The competition id comes from the caller, and the same value drives both tracking and
     * navigation.
     */
    override fun invoke(competitionId: String) {
        viewModel.cardsTracking.createTopScorerCard(
            competitionId = competitionId,
            eidosVersion = null,
            phase = null,
        )?.let { CardTracker.trackItemSelect(it) }
        viewModel.cardsOpenersService.topScorer.open(competitionId)
    }
}
