package com.bradara.feature.stats.player.api

import com.bradara.feature.stats.player.api.models.PlayerRanking
import com.bradara.feature.stats.player.api.models.PlayerStatistic
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The competition statistics service for players. The error body type is Unit; only success
 * responses carry data.
 */
interface IStatsPlayerApi {

    /**
     * The leading players of a competition phase and season, one named ranking per statistic in
     * statsKey, each at most limit long.
     */
    @GET("v1/competition-statistics/players/leaders")
    suspend fun getPlayerRankings(
        @Query("competitionId") competitionId: String,
        @Query("limit") limit: Int,
        @Query("optionalFields") statsTypes: List<String>,
        @Query("phase") competitionPhase: String,
        @Query("seasonYear") season: String,
        @Query("stats") statsKey: Set<String>
    ): NetworkResponse<List<PlayerRanking>, Unit>

    /**
     * The statistics of the given players (comma-separated ids) in a competition.
     */
    @GET("v1/competition-statistics/players")
    suspend fun loadPlayerRankingLeaderStats(
        @Query("competitionId") competitionId: String,
        @Query("optionalFields") fields: String?,
        @Query("playerIds") clubIds: String,
        @Query("seasonIds") seasonIds: String,
        @Query("seasonYear") season: String,
        @Query("ageGroup") ageGroup: String?
    ): NetworkResponse<List<PlayerStatistic>, Unit>
}
