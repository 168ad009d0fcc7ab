package com.bradara.feature.stats.player.api.repository

import com.bradara.feature.stats.common.models.StatsPlayerRequestParams
import com.bradara.feature.stats.player.api.models.PlayerRanking
import com.bradara.feature.stats.player.api.source.StatsPlayerRemoteDataSource
import javax.inject.Inject

/**
 * Player rankings of the stats hub, one ranking per requested stats key.
 */
class StatsPlayerRepository @Inject constructor(
    private val remoteDataSource: StatsPlayerRemoteDataSource,
) {
    /**
     * An empty list when the request fails.
     */
    suspend fun loadStatsPlayerRanking(params: StatsPlayerRequestParams): List<PlayerRanking> =
        remoteDataSource.loadPlayerRankingLeaderStats(
            competitionId = params.competitionId,
            limit = params.limit,
            statsTypes = params.optionalFields,
            competitionPhase = params.phase.name,
            season = params.season,
            statsKey = params.statsKeys,
        )
}
