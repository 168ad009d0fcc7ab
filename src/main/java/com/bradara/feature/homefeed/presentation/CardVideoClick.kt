/*
 * Handles a tap on a home-feed video card by forwarding the nested video model's fields to the
 * view model's shared video click handler.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel

class CardVideoClick(
    private val viewModel: HomeFeedV2ViewModel,
    private val cardUiModel: HomeFeedCardUiModel
) : () -> Unit {
    override fun invoke() {
        val videoCardUiModel = (cardUiModel as HFVideoCardUiModel)
        // Every field comes from the nested videoCardUiModel except the competition id, which is
        // read from the outer card, and the lock state is passed through unchanged.
        viewModel.onVideoCardClicked(
            id = videoCardUiModel.videoCardUiModel.id,
            cardTitle = videoCardUiModel.videoCardUiModel.videoTitleModel.title,
            relevancyCompetitionId = cardUiModel.relevancyCompetition.competitionId,
            sponsorName = videoCardUiModel.videoCardUiModel.sponsorName,
            subType = videoCardUiModel.videoCardUiModel.subType,
            locked = videoCardUiModel.videoCardUiModel.isLocked
        )
    }

}
