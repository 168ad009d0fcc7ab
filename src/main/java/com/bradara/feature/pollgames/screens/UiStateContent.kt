/*
 * Chooses what the poll games screen shows from the current UI state: an error view, a loading
 * indicator, or the full content inside a full-size Surface. Because uiStateHolder.value is read
 * inside invoke, Compose recomposes this content when that state changes.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.feature.draw.ScreenError
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.vm.PollGamesViewModel

internal class UiStateContent(
    private val uiStateHolder: State<UIState<Any>>,
    private val matchId: String,
    private val viewModel: PollGamesViewModel,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Binding currentState once gives every branch the same value and lets the Success branch
        // smart-cast to reach data. Any state other than Error, Loading or Success renders
        // nothing.
        when (val currentState = uiStateHolder.value) {
            is UIState.Error -> {
                ScreenError()
            }

            is UIState.Loading -> {
                LoadingProgress()
            }

            is UIState.Success -> {
                Surface(modifier = Modifier.fillMaxSize()) {
                    // Success data must be a PollGamesHomeScreenState, and any other type throws
                    // ClassCastException here.
                    val state = currentState.data as PollGamesHomeScreenState
                    Content(
                        competitionId = matchId,
                        viewModel = viewModel,
                        screenState = state
                    )
                }
            }

            else -> {

            }
        }
    }
}
