/*
 * Puts a new cover image on the audio show cards in the feed. Each AudioShowCardUiModel gets the
 * coverUrl from audioShowData and keeps its other data. All other cards stay as they are. The
 * result is published as a new Success state, and nothing happens when the current state is not
 * Success.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.homefeed.ui.models.AudioShowCardUiModel
import com.bradara.feature.podcast.components.AudioShowData

internal fun updateAudioShowCardAction(viewModel: HomeFeedV2ViewModel, audioShowData: AudioShowData) {
    val uiState = (viewModel.mutableCardsState.value as? UIState.Success<HomeFeedUiState>)?.data ?: return

    viewModel.mutableCardsState.value = UIState.Success(
        uiState.copy(
            cards = uiState.cards.map { card ->
                if (card is AudioShowCardUiModel) {
                    // The card is built again from its three fields, with only coverUrl replaced.
                    // Every audio show card gets this same URL.
                    AudioShowCardUiModel(
                        relevancyCompetition = card.relevancyCompetition,
                        sponsorName = card.sponsorName,
                        audioShowData = card.audioShowData.copy(coverUrl = audioShowData.coverUrl),
                    )
                } else {
                    // Cards that are not audio show cards are passed through as the same
                    // instances.
                    card
                }
            },
        ),
    )
}
