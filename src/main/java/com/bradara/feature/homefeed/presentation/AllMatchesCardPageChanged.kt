package com.bradara.feature.homefeed.presentation

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.homefeed.ui.models.HFAllMatchesCardUiModel
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel

/**
 * Update the all matches card model to set a new page to be displayed
 *
 * @receiver HomeFeedV2ViewModel
 * @param allMatchesCardUiModel: the ui model state of the card on the page change that has to be updated
 * @param page: the page state after the change
 */
suspend fun HomeFeedV2ViewModel.onAllMatchesCardPageChanged(
    allMatchesCardUiModel: AllMatchesCardUiModel,
    page: Int,
) {
    (mutableCardsState.value as? UIState.Success<HomeFeedUiState>)?.data?.let { state ->
        val uiModels =
            state.cards
                .map { model ->
                    if (model is HFAllMatchesCardUiModel && model.allMatchesUiModel == allMatchesCardUiModel) {
                        // Cards are matched by equality with the passed model, so if that card has
                        // changed since the callback captured it, no card is updated.
                        model.copy(
                            allMatchesUiModel = allMatchesCardUiModel.copy(selectedPage = page),
                        )
                    } else {
                        model
                    }
                }

        // Emission happens only when the current state is Success. Loading or error states are
        // left untouched, and the page change is dropped.
        mutableCardsState.tryEmit(
            UIState.Success(
                state.copy(
                    cards = uiModels,
                ),
            ),
        )
    }
}
