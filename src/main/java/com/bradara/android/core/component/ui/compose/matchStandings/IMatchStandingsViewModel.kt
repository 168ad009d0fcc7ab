package com.bradara.android.core.component.ui.compose.matchStandings

import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The standings of the group a match is played in: [loadData] loads them, [state] holds them
 * (null until loaded).
 */
interface IMatchStandingsViewModel {
    val state: StateFlow<GroupStandingUIModel?>

    fun loadData(groupId: String, competitionId: String)
}
