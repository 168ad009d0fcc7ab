/*
 * Retrofit service that loads the domestic leagues offered by the player ranking filter.
 */
package com.bradara.feature.playerranking.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.playerranking.api.models.League
import retrofit2.http.GET
import retrofit2.http.Query

/** Domestic competitions, filtered by age category, type, gender and country. */
interface IPlayerRankingLeagueApi {

    /**
     * Every filter is required here, and offset and limit page the list; the result comes back as
     * a NetworkResponse instead of the call throwing on an HTTP error.
     */
    @GET("v1/competitions")
    suspend fun getLeagues(
        @Query("ageCategory") ageCategory: String,
        @Query("type") type: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("gender") gender: String,
        @Query("countryCode") countryCode: String,
    ): NetworkResponse<List<League>, Unit>
}
