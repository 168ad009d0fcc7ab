package com.bradara.feature.common.api.competition.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.api.competition.ICompetitionApi
import com.bradara.feature.common.api.competition.models.TeamPlayer
import javax.inject.Inject

/**
 * Holds the API instance CompetitionRepository calls.
 */
class CompetitionRemoteDataSource @Inject constructor(val api: ICompetitionApi) {

    /** The players of the competition's tournament phase in the current season, with their teams. */
    suspend fun tournamentTeams(competitionId: String): List<TeamPlayer> = teamPlayers(competitionId, "TOURNAMENT")

    /** The players of the competition's qualifying phase in the current season, with their teams. */
    suspend fun qualifyingTeams(competitionId: String): List<TeamPlayer> = teamPlayers(competitionId, "QUALIFYING")

    // A failed request gives no players.
    private suspend fun teamPlayers(competitionId: String, phase: String): List<TeamPlayer> =
        when (val response = api.getTeamPlayers(competitionId, "PLAYER,TEAM", phase, "current")) {
            is NetworkResponse.Success -> response.body
            else -> emptyList()
        }
}
