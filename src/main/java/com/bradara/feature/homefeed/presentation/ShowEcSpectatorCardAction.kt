/*
 * Shows an event companion spectator card in the home feed. It looks up where the card should sit
 * from the competition's resources. It then emits the card, its model, the competition id and that
 * position as a HomeFeedSpectatorCard on mutableNoCardState.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardModel
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.eventcompanion.SpectatorCard
import com.bradara.feature.homefeed.presentation.models.HomeFeedSpectatorCard

internal fun showEcSpectatorCardAction(
    viewModel: HomeFeedV2ViewModel,
    spectatorCardModel: SpectatorCardModel,
    spectatorCard: SpectatorCard,
    competitionId: String,
) {
    with(viewModel) {
        // The cast throws ClassCastException if the resources for this competition are not
        // CoreUiResources.
        val position = (resourcesProvider.getCompetitionResources(competitionId, null, null) as CoreUiResources).getSpectatorCardPosition()
        // The boolean that tryEmit returns is ignored, so a rejected emission is dropped without
        // notice.
        mutableNoCardState.tryEmit(
            HomeFeedSpectatorCard(
                spectatorCardModel = spectatorCardModel,
                spectatorCard = spectatorCard,
                ecCompetitionId = competitionId,
                position = position,
            ),
        )
    }
}
