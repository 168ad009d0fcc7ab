/*
 * Sets the isRefreshing flag around a reload by the cards service. The flag is cleared once
 * loadData returns.
 */
package com.bradara.feature.homefeed.presentation

import android.content.Context
import com.bradara.android.core.component.ui.compose.UIState

@Suppress("ReturnCount")
internal suspend fun refreshAction(
    viewModel: HomeFeedV2ViewModel,
    context: Context,
) {
    // Does nothing unless the current state is Success.
    val state = viewModel.mutableCardsState.value as? UIState.Success<HomeFeedUiState> ?: return

    viewModel.mutableCardsState.value =
        UIState.Success(state.data.copy(isRefreshing = true))
    viewModel.cardsUiService.loadData(context, viewModel.isExampleFeed)
    // The new state is built from the snapshot read before the reload.
    viewModel.mutableCardsState.value =
        UIState.Success(state.data.copy(isRefreshing = false))
}
