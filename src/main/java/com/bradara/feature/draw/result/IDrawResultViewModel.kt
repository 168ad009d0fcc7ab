/*
 * Contract for the draw result screen: mutable screen state plus team and round selection.
 */
package com.bradara.feature.draw.result

import kotlinx.coroutines.flow.MutableStateFlow

interface IDrawResultViewModel {
    val state: MutableStateFlow<DrawResultScreenState>
    fun onTeamSelected(teamId: String)
    fun onRoundSelected(roundId: String)
}
