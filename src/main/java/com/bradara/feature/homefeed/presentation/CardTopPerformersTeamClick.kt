/*
 * On a tap on a team in a top performers card, opens club detail for the given id within the
 * card's competition.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.TopPerformersCardUiModel

class CardTopPerformersTeamClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val cardModel: HomeFeedCardUiModel,
) : Function1<String, Unit> {
    override fun invoke(clubIdWithParams: String) {
        // Throws ClassCastException unless the card is a top performers card.
        val cardModel = cardModel as TopPerformersCardUiModel
        viewModel.cardsOpenersService.clubDetailOpener.open(clubIdWithParams, cardModel.competitionId, false)
    }
}
