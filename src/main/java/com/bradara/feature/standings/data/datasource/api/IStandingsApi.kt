package com.bradara.feature.standings.data.datasource.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.standings.data.model.GroupStandings
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The standings API: the standings of a competition season's phase, for the given groups and match
 * statuses, with texts in [language].
 */
interface IStandingsApi {

    @GET("v1/standings")
    suspend fun getStandings(
        @Query("competitionId") competitionId: String,
        @Query("seasonYear") seasonId: String,
        @Query("phase") phaseId: String,
        @Query("groupIds") groupIds: Set<String>,
        @Query("statuses") statuses: Set<String>,
        @Query("language") language: String,
    ): NetworkResponse<List<GroupStandings>, Unit>

    /**
     * The same standings, filtered by groups and teams; Retrofit leaves null values off the URL.
     */
    @GET("v1/standings")
    suspend fun getStandings(
        @Query("competitionId") competitionId: String?,
        @Query("seasonYear") seasonId: String?,
        @Query("phase") phaseId: String?,
        @Query("groupIds") groupIds: Set<String>?,
        @Query("teamIds") teamIds: Set<String>?,
    ): NetworkResponse<List<GroupStandings>, Unit>
}
