package com.bradara.feature.playerranking.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.playerranking.api.models.PlayerRanking
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The player ranking of a competition season, paged by offset and limit; each optional filter
 * narrows it to a team, a country, a domestic league's country or a field position.
 */
interface IPlayerRankingApi {

    @GET("v1/rankings")
    suspend fun getRankings(
        @Query("seasonYear") seasonYear: String,
        @Query("competitionGroup") competitionCode: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("teamId") teamId: String? = null,
        @Query("countryCode") countryCode: String? = null,
        @Query("leagueCountryCode") leagueCountryCode: String? = null,
        @Query("fieldPosition") fieldPosition: String? = null,
    ): NetworkResponse<List<PlayerRanking>, Unit>
}
