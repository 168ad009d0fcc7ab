/*
 * Moves playback in the home feed to the card the user can see. It takes the first visible index,
 * marks that card as playing and every other video or sponsored card as stopped, then publishes a
 * new Success state. If the state is not Success or the index is outside the list, nothing
 * changes.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel

@Suppress("ReturnCount")
internal fun onViewVisibleAction(
    visibleIndexes: List<Int>,
    viewModel: HomeFeedV2ViewModel,
) {
    // Only the first visible index counts. An empty list returns and leaves the state as it is.
    val visibleCardIndex = visibleIndexes.firstOrNull() ?: return
    val uiState = (viewModel.mutableCardsState.value as? UIState.Success<HomeFeedUiState>)?.data
        ?: return
    val cards = uiState.cards
    // An index past the end of the card list returns and leaves the state as it is.
    val visibleCard = cards.getOrNull(visibleCardIndex) ?: return

    // update only video cards
    val updatedCards = cards.map { card ->
        when (card) {
            is HFVideoCardUiModel -> {
                // A locked video card never plays, even when it is the visible one.
                val videoCardUiModel = card.videoCardUiModel.copy(isPlaying = card == visibleCard && !card.videoCardUiModel.isLocked)
                card.copy(videoCardUiModel = videoCardUiModel)
            }

            is SponsoredVideoCardUiModel -> card.copy(playing = card == visibleCard)
            else -> card
        }
    }

    viewModel.mutableCardsState.value = UIState.Success(
        uiState.copy(
            cards = updatedCards,
        ),
    )
}
