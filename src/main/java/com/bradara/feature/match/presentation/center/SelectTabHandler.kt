package com.bradara.feature.match.presentation.center

import com.bradara.android.core.component.ui.compose.UIState

/**
 * Handles tab selection in the match detail screen.
 * Updates the selected tab in the match header state.
 */
class SelectTabHandler(
    private val viewModel: MatchDetailScreenViewodel
) : (Int) -> Unit {

    /**
     * Assumes the state is Success; any other state throws ClassCastException. An out-of-range
     * index is ignored and leaves the state unchanged.
     */
    override fun invoke(tabIndex: Int) {
        val currentState = viewModel.uiStateFlow.value as UIState.Success<MatchDetailUiState>
        val tabItem = currentState.data.matchHeader.availableTabs.getOrNull(tabIndex)
        if (tabItem != null) {
            val currentData = currentState.data
            viewModel.uiStateFlow.value = UIState.Success(
                currentData.copy(
                    matchHeader = currentData.matchHeader.copy(
                        selectedTab = tabItem
                    )
                )
            )
        }
    }

}
