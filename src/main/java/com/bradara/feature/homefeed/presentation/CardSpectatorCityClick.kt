/*
 * On a tap on a city in a spectator card, builds a tracking model with a fixed name and category,
 * the city's English name as variant and the card's competition as brand, tracks it, and opens the
 * event companion hub.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.eventcompanion.EventCompanionArgs
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.SpectatorCardUiModel

class CardSpectatorCityClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val cardModel: HomeFeedCardUiModel
) : Function1<EventCompanionCity, Unit> {
    override fun invoke(it: EventCompanionCity) {
        val cardModel = this.cardModel as SpectatorCardUiModel
        val competitionId = cardModel.relevancyCompetition.competitionId

        val builder = CardTrackingModel.Builder(null)
        builder.name = "Not spectator - All cities card"
        builder.category = "spectator"
        builder.variant = it.engName
        builder.brand = competitionId
        val trackingModel = builder.build()
        if (trackingModel != null) {
            CardTracker.trackItemSelect(trackingModel)
        }

        // The hub opens for the city's own competition id, not the card's relevancy competition
        // that was used for tracking.
        viewModel.cardsOpenersService.eventCompanionOpener.openHub(EventCompanionArgs(it.competitionId))

    }
}
