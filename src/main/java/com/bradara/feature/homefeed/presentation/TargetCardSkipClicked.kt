package com.bradara.feature.homefeed.presentation

import com.bradara.feature.homefeed.presentation.models.HomeFeedNoCard

/**
 * Update the no card state model to indicate there is no target card to be displayed.
 *
 * @receiver HomeFeedV2ViewModel
 */
suspend fun HomeFeedV2ViewModel.onTargetCardSkipClicked() {
    // Emitting HomeFeedNoCard signals that no target card is to be displayed.
    mutableNoCardState.tryEmit(HomeFeedNoCard)
}
