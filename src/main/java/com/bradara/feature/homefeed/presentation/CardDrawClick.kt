/*
 * On a tap on a draw card event, tracks the selection with the event id and its status, then opens
 * the draw detail screen for that event through the view model's openers.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.draw.ext.toStatusEnum
import com.bradara.feature.draw.ui.DrawUIState
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel

class CardDrawClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val cardModel: HomeFeedCardUiModel
) : Function2<String, DrawUIState, Unit> {
    override fun invoke(eventId: String, eventStatus: DrawUIState) {
        // Throws ClassCastException unless the card is a draw card.
        val cardModel = cardModel as DrawCardUiModel
        val trackingModel = HomeFeedCardsTracking.createDrawCard(
            competitionId = cardModel.relevancyCompetition.competitionId,
            id = eventId,
            status = eventStatus.toStatusEnum(),
            index = null
        )
        if (trackingModel != null) {
            CardTracker.trackItemSelect(trackingModel)
        }
        // Navigation runs whether or not a tracking model was built.
        viewModel.cardsOpenersService.drawDetailOpener.openDraw(eventId)
    }
}
