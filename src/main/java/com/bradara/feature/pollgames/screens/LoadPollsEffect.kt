/*
 * Passes the game id, poll id and poll type unchanged to the view model's loadPolls and does no
 * work of its own.
 */
package com.bradara.feature.pollgames.screens

import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.vm.PollGamesViewModel

internal fun loadPollsEffect(
    viewModel: PollGamesViewModel,
    gameId: String,
    pollId: String,
    pollType: PollInfo.Type
) {
    viewModel.loadPolls(gameId, pollId, pollType)
}
