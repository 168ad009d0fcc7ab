package com.bradara.feature.playerranking.subscreens.filter

import androidx.lifecycle.ViewModel
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.playerranking.PlayerRankingScreenState
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.models.PlayerRankingFilterScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the filter sheet state. Every team toggle recomputes filteredPlayers from allPlayers.
 */
class PlayerRankingFilterViewModel(
    configuration: UefaCoreConfiguration,
) : ViewModel() {
    val stateFlow: MutableStateFlow<PlayerRankingScreenState> =
        MutableStateFlow(
            PlayerRankingScreenState(
                allPlayers = listOf<Any>(),
                filteredPlayers = listOf<Any>(),
                sponsorName = null,
                sponsorBarComponentData = null,
                competitionId = "-1",
                subscreens = listOf(),
                filters =
                    PlayerRankingFilterScreenState(
                        myTeams = listOf(),
                        activeTeams = listOf(),
                        knockedOutTeams = listOf(),
                    ),
                selectedTab = 0,
                uefaCoreConfiguration = configuration,
            ),
        )

    fun toggleTeam(team: TeamData) {
        // update may rerun this lambda if the state changed at the same time, so it copies the
        // selection instead of mutating the current list.
        stateFlow.update { state ->
            val updatedTeamList = state.filters.selectedTeams.toMutableList()
            // A team that is already selected is removed. This relies on TeamData equality, while
            // the matching below compares only teamId.
            if (updatedTeamList.contains(team)) {
                updatedTeamList.remove(team)
            } else {
                updatedTeamList.add(team)
            }
            val updatedFilter =
                state.filters.copy(
                    selectedTeams = updatedTeamList,
                )

            // Filtering starts from allPlayers rather than the previous filteredPlayers, so
            // deselecting a team widens the result again. Entries that are not PlayerCard are
            // dropped. Example: with teams A and B selected and no positions, a team A player in
            // any position is kept.
            state.copy(
                // An empty team or position selection matches every player.
                filteredPlayers =
                    state.allPlayers.toMutableList().filterIsInstance<PlayerCard>().filter {
                        val isTeamMatch =
                            if (updatedTeamList.isNotEmpty()) {
                                updatedTeamList.map {
                                    it.teamId
                                }.contains(it.data.teamId)
                            } else {
                                true
                            }
                        val isPositionMatch =
                            if (updatedFilter.selectedPositions.isNotEmpty()) {
                                updatedFilter.selectedPositions.map {
                                    it.position
                                }.contains(it.data.primaryPosition)
                            } else {
                                true
                            }
                        isTeamMatch && isPositionMatch
                    },
                filters = updatedFilter,
            )
        }
    }
}
