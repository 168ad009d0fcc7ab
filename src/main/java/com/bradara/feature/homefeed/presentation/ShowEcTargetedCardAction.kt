/*
 * Shows a targeted message card in the home feed. It reads the card's position from the resources
 * of the message's own competition. It then emits the message and the position as a
 * HomeFeedTargetedMessageCard on mutableNoCardState.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.eventcompanion.TargetedMessageCard
import com.bradara.feature.homefeed.presentation.models.HomeFeedTargetedMessageCard

internal fun showEcTargetedCardAction(
    viewModel: HomeFeedV2ViewModel,
    targetedMessageCard: TargetedMessageCard,
) {
    with(viewModel) {
        val targetedMessage = targetedMessageCard.targetedMessageModel
        // The cast throws ClassCastException if the resources are not CoreUiResources.
        val position = (resourcesProvider.getCompetitionResources(targetedMessage.competitionId, null, null) as CoreUiResources).getTargetedCardPosition()
        mutableNoCardState.tryEmit(
            HomeFeedTargetedMessageCard(
                data = targetedMessage,
                position = position,
            ),
        )
    }
}
