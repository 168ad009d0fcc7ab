/*
 * Handles a tap on a sponsored video card by passing its id, title, competition, sponsor and
 * subtype to the view model's shared video click handler.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel

class CardSponsoredVideoClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val cardUiModel: HomeFeedCardUiModel
) : () -> Unit {
    override fun invoke() {
        val sponsoredVideo = (cardUiModel as SponsoredVideoCardUiModel)
        // locked is always false here, whereas CardVideoClick forwards the card's isLocked value.
        viewModel.onVideoCardClicked(
            id = sponsoredVideo.id,
            cardTitle = sponsoredVideo.title,
            relevancyCompetitionId = sponsoredVideo.relevancyCompetition.competitionId,
            sponsorName = sponsoredVideo.sponsorName,
            subType = sponsoredVideo.subType,
            locked = false
        )
    }
}
