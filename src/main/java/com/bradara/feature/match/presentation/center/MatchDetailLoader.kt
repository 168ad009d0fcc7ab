/*
 * Starts loading a match on the view model's scope with up to three coroutines. The first is an
 * initial load, run only when the UI is not already in a success state. The others are a restarted
 * live update subscription and a data load. None of them is awaited, so invoke returns at once.
 */
package com.bradara.feature.match.presentation.center

import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MatchDetailLoader(
    private val viewModel: MatchDetailScreenViewodel,
    private val matchId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Initial load only while no successful state is shown yet
        if (viewModel.uiStateFlow.value !is UIState.Success) {
            viewModel.viewModelScope.launch {
                viewModel.initialLoad(matchId)
            }
        }

        // Restart the live match subscription
        viewModel.subscriptionJob?.cancel()
        // Cancelling the stored job first keeps repeated calls from stacking several live
        // subscriptions.
        viewModel.subscriptionJob = viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.subscribeMatchUpdates(matchId)
        }

        viewModel.viewModelScope.launch { viewModel.loadData(matchId) }
        return Unit
    }
}
