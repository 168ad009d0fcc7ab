package com.bradara.feature.draw.result

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * state is star-projected, so each implementation picks its own state type.
 */
interface IDrawResultViewModel {
    val state: MutableStateFlow<*>
    fun onTeamSelected(teamId: String)
    fun onRoundSelected(roundId: String)
}
