package com.bradara.feature.standings.presentation.details

import com.bradara.feature.standings.presentation.details.model.StandingsDetailScreenState
import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel
import kotlinx.coroutines.flow.MutableStateFlow

interface IStandingsDetailComposeViewModel {
    val uiState: MutableStateFlow<StandingsDetailScreenState>
    /**
     * The group name may be null, but the group data is always required.
     */
    fun selectGroup(selecteGroupName: String?, selectedGroupData: IGroupStandingsDataModel)
}
