package com.bradara.feature.standings.presentation.details

import com.bradara.feature.standings.presentation.details.model.StandingsDetailScreenState
import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel
import kotlinx.coroutines.flow.MutableStateFlow

interface IStandingsDetailComposeViewModel {
    val uiState: MutableStateFlow<StandingsDetailScreenState>
    /**
     * The group data may be null while the screen has none yet.
     */
    fun selectGroup(groupId: String, groupStandingsUIModel: IGroupStandingsDataModel?)
}
