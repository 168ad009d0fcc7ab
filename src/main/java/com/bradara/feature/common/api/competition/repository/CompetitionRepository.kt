/*
 * Wraps the remote API calls for players, competition teams and current-round teams, turning each
 * NetworkResponse into a plain list, or null for players. Every call matches the Success,
 * ServerError, NetworkError and Error cases and also catches exceptions, logging them with
 * Timber.d. Team results are deduplicated by id, sorted by displayName and returned as pairs of
 * lists. The methods share only the data source, so they can be called in any order.
 */
package com.bradara.feature.common.api.competition.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.android.core.api.rounds.model.RoundParticipants
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.api.competition.source.CompetitionRemoteDataSource
import com.bradara.feature.core.utils.toCommaSeparatedCopy
import javax.inject.Inject
import timber.log.Timber

/**
 * Loads players and round participants from the remote data source. Failures are logged and
 * reported as null or empty results.
 */
class CompetitionRepository @Inject constructor(
    private val remoteDataSource: CompetitionRemoteDataSource
) {
    companion object {
        const val CURRENT_ROUND_KEY = "current"
    }

    /**
     * Yields the response body on success; any error response or thrown exception gives null, so
     * callers can't tell the failure kinds apart.
     */
    suspend fun loadPlayers(
        competitionId: String,
        seasonId: String,
        playerIds: ArrayList<String>
    ): List<Player>? {
        return try {
            // Competition "c1" and season "s2" give the key "c1:s2".
            val key = "$competitionId:$seasonId"
            val playerIdsString = playerIds.toCommaSeparatedCopy() ?: ""
            when(val response = remoteDataSource.api.getPlayers(key, playerIdsString)) {
                is NetworkResponse.Success -> response.body
                is NetworkResponse.ServerError,
                is NetworkResponse.NetworkError,
                is NetworkResponse.Error -> null
            }
        } catch (e: Exception) {
            Timber.d(e)
            null
        }
    }

    /**
     * The teams of [competitionIds], each once and by name, as the clubs and the national teams.
     * A competition whose request fails adds no teams.
     */
    suspend fun getTeamsForCompetitions(
        competitionIds: List<String>
    ): Pair<List<Team>, List<Team>> {
        // The try sits inside flatMap, so one failing competition adds nothing while the others
        // still contribute; distinctBy keeps the first team seen for each id.
        val teams = competitionIds.flatMap { competitionId ->
            try {
                when (val response = remoteDataSource.api.getTeams(competitionId)) {
                    is NetworkResponse.Success -> response.body
                    is NetworkResponse.ServerError,
                    is NetworkResponse.NetworkError,
                    is NetworkResponse.Error -> emptyList()
                }
            } catch (e: Exception) {
                Timber.d(e)
                emptyList()
            }
        }.distinctBy { it.id }.sortedBy { it.displayName }
        // The first list holds teams with typeIsNational false and the second those with it true.
        return teams.partition { !it.typeIsNational }
    }

    suspend fun loadTeamsForCurrentRound(
        teamIds: ArrayList<String>
    ): Pair<List<Team>, List<Team>> {
        return try {
            val participants = ArrayList<RoundParticipants>()

            // An error response only skips that team's participants, but an exception ends the
            // whole call with two empty lists.
            teamIds.forEach { teamId ->
                when (val response = remoteDataSource.api.getRoundParticipants(teamId, CURRENT_ROUND_KEY)) {
                    is NetworkResponse.Success -> participants.addAll(response.body)
                    is NetworkResponse.ServerError,
                    is NetworkResponse.NetworkError,
                    is NetworkResponse.Error -> return@forEach
                }
            }

            // Only rounds whose round.active is true count here, and a null teams list counts as
            // empty.
            val activeTeams =
                participants.asSequence()
                .filter { it.round.active }
                .flatMap { it.teams.orEmpty().asSequence() }
                .distinctBy { it.id }
                .sortedBy { it.displayName }
                .toList()

            val activeTeamsIds = activeTeams.map(Team::id)
            // Teams of any round that are neither in the active round nor eliminated
            val knockedOutTeams = participants.asSequence()
                .flatMap { it.teams.orEmpty().asSequence() }
                .distinctBy { it.id }
                .filter { !activeTeamsIds.contains(it.id) && !it.eliminated }
                .sortedBy { it.displayName }
                .toList()

            // The first element is the active teams and the second the other teams selected above.
            activeTeams to knockedOutTeams
        } catch (e: Exception) {
            Timber.d(e)
            emptyList<Team>() to emptyList()
        }
    }

}
