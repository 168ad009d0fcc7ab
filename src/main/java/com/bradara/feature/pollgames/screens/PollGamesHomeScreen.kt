package com.bradara.feature.pollgames.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.vm.PollGamesViewModel

/**
 * The polls of a competition. The polls are loaded again when the competition, poll type or
 * phase changes; the screen follows the view model's theme and UI state.
 */
@Composable
fun PollGamesHomeScreen(
    competitionId: String,
    pollType: PollInfo.Type,
    testTargetPhase: String? = null,
    viewModel: PollGamesViewModel = hiltViewModel(),
) {
    LaunchedEffect(competitionId, pollType, testTargetPhase) {
        viewModel.loadPolls(competitionId, testTargetPhase, pollType)
    }

    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val theme by viewModel.themeState.collectAsStateWithLifecycle()
    ProvideUefaTheme(theme) {
        UiStateContent(uiState, competitionId, viewModel).invoke()
    }
}
