/*
 * Packages the arguments for PollGamesHomeScreen as a composable value. Invoking it shows the home
 * screen for the stored poll type and view model.
 */
package com.bradara.feature.pollgames.screens

import android.content.Context
import androidx.compose.runtime.Composable

import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.vm.PollGamesViewModel

internal class PollGamesHomeScreenLambda(
    private val context: Context,
    private val matchId: String,
    private val pollType: PollInfo.Type,
    private val viewModel: PollGamesViewModel,
    private val pollTitle: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // matchId is passed as the competitionId parameter, so callers must supply the id the home
        // screen uses for the competition.
        PollGamesHomeScreen(
            competitionId = matchId,
            pollType = pollType,
            viewModel = viewModel,
        )
    }
}
