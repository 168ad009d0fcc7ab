/*
 * Wraps a call to Content with fixed arguments in a composable lambda, so the same content can be
 * invoked again later with those arguments.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState
import com.bradara.feature.pollgames.vm.PollGamesViewModel

private fun ContentRestartCallback(
    modifier: Modifier,
    competitionId: String,
    viewModel: PollGamesViewModel,
    screenState: PollGamesHomeScreenState,
) = @Composable { Content(modifier, competitionId, viewModel, screenState) }
