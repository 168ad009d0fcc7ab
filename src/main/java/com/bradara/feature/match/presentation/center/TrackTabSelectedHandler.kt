/*
 * Turns a tab index into an analytics call by launching onTrackTabSelectedCoroutine in the view
 * model's scope with the current state data.
 */
package com.bradara.feature.match.presentation.center

import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import kotlinx.coroutines.launch

/**
 * Handles analytics tracking when a tab is selected.
 */
class TrackTabSelectedHandler(
    private val viewModel: MatchDetailScreenViewodel
) : (Int) -> Unit {

    override fun invoke(tabIndex: Int) {
        // Requires a Success state, since the hard cast fails otherwise.
        val state = (viewModel.uiStateFlow.value as UIState.Success<MatchDetailUiState>).data
        viewModel.viewModelScope.launch {
            onTrackTabSelectedCoroutine(state, tabIndex, viewModel)
        }
    }
}
