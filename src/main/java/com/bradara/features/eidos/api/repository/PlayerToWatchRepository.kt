/*
 * Fetches player statistics and player profiles from two remote APIs on the IO dispatcher, turning
 * every failure into an empty list so callers never receive an exception. getPlayerStats asks for
 * one player's stats, while getPlayers sends one request per PlayerCompSeason and gathers the
 * first player from each. Both build their API from the context held by the repository.
 */
package com.bradara.features.eidos.api.repository

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.competition.CompetitionCoroutineApiFactory
import com.bradara.android.core.api.compstats.CompStatsCoroutineApiFactory
import com.bradara.feature.stats.player.api.models.PlayerStatistic
import com.bradara.feature.common.api.competition.models.TeamPlayer
import com.bradara.feature.core.utils.toCommaSeparatedCopy
import com.bradara.feature.core.utils.toCommaSeparatedString
import com.bradara.features.eidos.api.models.legacy.playerstowatch.PlayerCompSeason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class PlayerToWatchRepository(private val context: Context) {

    suspend fun getPlayerStats(
        competitionId: String,
        teamIds: Set<String>,
        seasonName: String,
        playerId: String,
        language: String
    ): List<PlayerStatistic> = withContext(Dispatchers.IO) {
        // Exceptions from the factory or the call are logged and fall through to the empty result
        // at the end, while a non-success response returns an empty list directly.
        try {
            with(CompStatsCoroutineApiFactory.getCoroutineApi(context)) {
                // Exactly one player id is requested. teamIds go through toCommaSeparatedCopy, and
                // an empty string is sent if that returns null.
                when (val response =
                        getPlayerStats(competitionId,
                                setOf(playerId),
                                seasonName,
                                teamIds.toList().toCommaSeparatedCopy() ?: "",
                                language)) {
                    is NetworkResponse.Success -> return@withContext response.body
                    else -> return@withContext emptyList<PlayerStatistic>()
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Got error while trying to get player stats")
        }

        return@withContext emptyList<PlayerStatistic>()
    }

    suspend fun getPlayers(playerIds: List<PlayerCompSeason>): List<TeamPlayer> =
            withContext(Dispatchers.IO) {
                // Entries are fetched one after another. An exception on any of them drops every
                // player already collected and returns the empty list below.
                try {
                    val players = mutableListOf<TeamPlayer>()
                    playerIds.forEach {
                        val api = CompetitionCoroutineApiFactory.getCoroutineApi(context)

                        val response = api.getTeamPlayers(competitionId = it.competitionId,
                                optionalFields = listOf("PLAYER", "TEAM").toCommaSeparatedString(),
                                phase = null,
                                seasonYear = it.season,
                                playerId = it.playerId,
                                teamId = null)

                        ((response as? NetworkResponse.Success)?.body as? List<TeamPlayer>)?.run {
                            // Only the first player of a successful response is kept. An empty
                            // list or a non-success response adds nothing for that entry, so the
                            // result can be shorter than playerIds.
                            players.add(firstOrNull() ?: return@forEach)
                        }
                    }
                    return@withContext players
                } catch (exception: Exception) {
                    Timber.e(exception, "Got error while trying to get team players")
                }

                return@withContext emptyList<TeamPlayer>()
            }
}
