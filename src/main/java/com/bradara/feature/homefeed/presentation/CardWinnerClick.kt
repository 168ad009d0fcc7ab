/*
 * Handles a tap on a winner card. It tracks a fixed "Winner card" selection event branded with the
 * competition id and then opens the chosen team's club detail screen.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel

class CardWinnerClick(private val viewModel: HomeFeedV2ViewModel) :
    (String, String, Boolean) -> Unit {
    override fun invoke(teamId: String, compId: String, hasOdds: Boolean) {

        // The builder gets null as its argument, and the competition id goes into the brand field.
        val trackingModel = CardTrackingModel.Builder(null).apply {
            name = "Winner card"
            category = "winner card"
            index = null
            brand = compId
        }.build()

        // When build() returns null the event is skipped, but the winner's club detail still opens.
        if (trackingModel != null) {
            CardTracker.trackItemSelect(trackingModel)
        }
        // The team and competition ids from the caller go straight to the opener, and hasOdds is
        // forwarded as isPlaceHolder.
        viewModel.cardsOpenersService.clubDetailOpener.open(
            teamId = teamId,
            competitionIdView = compId,
            isPlaceHolder = hasOdds
        )

    }

}
