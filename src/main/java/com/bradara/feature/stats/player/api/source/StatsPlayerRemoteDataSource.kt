/*
 * Wraps two injected API interfaces so callers can get player rankings and per-match player
 * statistics. Ranking requests turn every non-success NetworkResponse into an empty list, while
 * match statistics are handed back as the raw API result for the caller to inspect.
 */
package com.bradara.feature.stats.player.api.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.stats.player.api.IMatchStatsPlayerApi
import com.bradara.feature.stats.player.api.IStatsPlayerApi
import com.bradara.feature.stats.player.api.models.PlayerRanking
import javax.inject.Inject

class StatsPlayerRemoteDataSource @Inject constructor(
    internal val statsPlayerApi: IStatsPlayerApi,
    private val matchStatsPlayerApi: IMatchStatsPlayerApi
) {
    suspend fun loadPlayerRankingLeaderStats(
        competitionId: String,
        limit: Int,
        statsTypes: List<String>,
        competitionPhase: String,
        season: String,
        statsKey: Set<String>
    ): List<PlayerRanking> {
        val response = statsPlayerApi.getPlayerRankings(
            competitionId,
            limit,
            statsTypes,
            competitionPhase,
            season,
            statsKey
        )
        // Any kind of failure becomes an empty list, so callers cannot tell a failed request from
        // a competition that has no rankings.
        return if (response is NetworkResponse.Success) {
            response.body
        } else {
            emptyList()
        }
    }

    /** The statistics of the given players (comma separated) in one match. */
    suspend fun fetchPlayerStatistics(matchId: String, playerIds: String?, match: String?) =
        matchStatsPlayerApi.getPlayerStatistics(matchId, playerIds, match)
}
