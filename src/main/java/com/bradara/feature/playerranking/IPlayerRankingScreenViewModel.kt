package com.bradara.feature.playerranking

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.general.TeamData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tab and filter actions are expected to update state.
 */
interface IPlayerRankingScreenViewModel {
    val state: MutableStateFlow<UIState<PlayerRankingScreenState>>
    fun selectTab(index: Int)
    fun togglePosition (position: PositionData)
    fun toggleTeam (team: TeamData)
    fun resetFilters ()
}
