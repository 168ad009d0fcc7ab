/*
 * Handles a page change on an all-matches card by passing the card and page to the home feed view
 * model.
 */
package com.bradara.feature.homefeed.presentation

import androidx.lifecycle.viewModelScope
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardUiModel
import kotlinx.coroutines.launch

class CardAllMatchesPageSelect(
    private val viewModel: HomeFeedV2ViewModel
) : Function2<AllMatchesCardUiModel, Int, Unit> {
    override fun invoke(
        cardModel: AllMatchesCardUiModel,
        page: Int
    ) {
        // Runs on the view model's dispatcher inside its scope, so the work is cancelled when the
        // view model's scope is cancelled.
        viewModel.viewModelScope.launch(
            context = viewModel.dispatcher,
            block = { viewModel.onAllMatchesCardPageChanged(cardModel, page) }
        )
    }
}
