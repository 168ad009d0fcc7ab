package com.bradara.android.core.api.compstats

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.stats.player.api.models.PlayerStatistic
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Suspend variants of [CompStatsApi] that return NetworkResponse, so HTTP and network failures
 * come back as values.
 */
interface CompStatsCoroutineApi {

    /** The statistics of the given players in one competition season, for the given teams. */
    @GET("v1/competition-statistics/players")
    suspend fun getPlayerStats(
        @Query("competitionId") competitionId: String,
        @Query("playerIds") playerIds: Set<String>,
        @Query("seasonYear") seasonYear: String,
        @Query("teamIds") teamIds: String,
        @Header("Accept-Language") language: String
    ): NetworkResponse<List<PlayerStatistic>, Unit>
}
