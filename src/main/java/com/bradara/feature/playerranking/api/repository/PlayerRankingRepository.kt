package com.bradara.feature.playerranking.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.playerranking.api.source.PlayerRankingRemoteDataSource

class PlayerRankingRepository(
    private val remoteDataSource: PlayerRankingRemoteDataSource
) {
    suspend fun loadRankingForGroup(
        competitionId: String,
        seasonId: String,
    ): List<PlayerRankingResponse> {
        val result = remoteDataSource.api.fetchPlayerRanking(
            competitionId = competitionId,
            seasonId = seasonId
        )

        // Every non-success response becomes an empty list, so callers cannot tell a failed
        // request from an empty ranking.
        return if (result is NetworkResponse.Success) {
            result.body
        } else {
            listOf()
        }
    }

    companion object
}
