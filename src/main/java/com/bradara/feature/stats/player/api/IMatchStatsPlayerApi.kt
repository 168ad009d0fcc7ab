package com.bradara.feature.stats.player.api

import com.bradara.feature.stats.player.api.models.PlayerStatistic
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The statistics service for the players of one match. The error body type is Unit.
 */
interface IMatchStatsPlayerApi {

    /**
     * playerIds and match are comma-separated; a null or empty value is left out of the filter.
     */
    @GET("v1/player-statistics/{matchId}")
    suspend fun getPlayerStatistics(
        @Path("matchId") matchId: String,
        @Query("playerId") playerIds: String?,
        @Query("match") match: String?
    ): NetworkResponse<List<PlayerStatistic>, Unit>
}
