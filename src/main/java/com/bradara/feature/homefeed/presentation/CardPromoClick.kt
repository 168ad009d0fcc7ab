/*
 * On a tap on a promo card, tracks the selection with its title and subtitle and, when a link is
 * given, hands that link to the view model's link handler with tracking parameters.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.PromoCardUiModel

class CardPromoClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val cardModel: HomeFeedCardUiModel
) : Function3<String, String?, String?, Unit> {
    override fun invoke(title: String, subtitle: String?, link: String?) {
        // Throws ClassCastException unless the card is a promo card.
        val cardModel = this.cardModel as PromoCardUiModel

        // Tracking runs even when link is null, so a tap on a promo without a link is only
        // recorded.
        val trackingModel = HomeFeedCardsTracking.createPromoCard(
            cardModel.relevancyCompetition.competitionId,
            null,
            title,
            subtitle
        )
        if (trackingModel != null) {
            CardTracker.trackItemSelect(cardTracking = trackingModel)
        }

        if (link != null) {
            viewModel.linkNavigationHandler.handleLink(
                link,
                TrackingParams(link, title)
            )
        }
    }
}
