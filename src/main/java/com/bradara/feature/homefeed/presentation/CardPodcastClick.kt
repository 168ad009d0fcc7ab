/*
 * Handles a tap on a podcast card item. The podcast id and title come from the caller rather than
 * the card, and only the competition id is read from the PodcastCardUiModel.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.PodcastCardUiModel

class CardPodcastClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val cardUiModel: HomeFeedCardUiModel
) : (String, String) -> Unit {
    override fun invoke(podcastId: String, title: String) {
        HomeFeedCardsTracking.createPodcastCard(
            index = null,
            competitionId = (cardUiModel as PodcastCardUiModel).relevancyCompetition.competitionId,
            id = podcastId,
            name = title,
            namePrefix = null
        )?.let { CardTracker.trackItemSelect(it) }
        // The opener takes no arguments, so the podcast id is used only for tracking and not for
        // navigation.
        viewModel.cardsOpenersService.podcastOpener.open()
    }
}
