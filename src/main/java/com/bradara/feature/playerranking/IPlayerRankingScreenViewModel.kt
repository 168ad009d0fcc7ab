/*
 * Declares a player ranking screen's mutable state flow and its actions: selecting tabs, toggling
 * position or team filters, resetting filters.
 */
package com.bradara.feature.playerranking

import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.general.TeamData
import kotlinx.coroutines.flow.MutableStateFlow

interface IPlayerRankingScreenViewModel {
    val state: MutableStateFlow<*>
    fun selectTab(index: Int)
    fun togglePosition (position: PositionData)
    fun toggleTeam (team: TeamData)
    fun resetFilters ()
}
