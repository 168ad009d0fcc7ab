/*
 * Wraps the remote data source: ranking calls go to its api and league calls to its leagueApi.
 * loadRankingForGroup and playerRankings return a plain list, and any response other than
 * NetworkResponse.Success becomes an empty list. getPlayerRanking and getLeagues return the
 * NetworkResponse unchanged, so their callers must check for errors themselves. No state is kept
 * beyond the injected data source.
 */
package com.bradara.feature.playerranking.api.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.playerranking.api.models.League
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.api.source.PlayerRankingRemoteDataSource

class PlayerRankingRepository(
    private val remoteDataSource: PlayerRankingRemoteDataSource
) {
    /**
     * Fetches only the first page: offset 0 and limit 100. A ranking with, say, 150 entries comes
     * back with its first 100 only. competitionId is sent as competitionCode and seasonId as
     * seasonYear, and the other filters keep the API's defaults.
     */
    suspend fun loadRankingForGroup(
        competitionId: String,
        seasonId: String,
    ): List<PlayerRanking> {
        val result = remoteDataSource.api.getRankings(
            seasonYear = seasonId,
            competitionCode = competitionId,
            offset = 0,
            limit = 100,
        )

        // Only Success has a body to return, so every error subtype falls through to an empty
        // list.
        return if (result is NetworkResponse.Success) {
            result.body
        } else {
            listOf()
        }
    }

    /** The ranking of the competition group [competitionGroup] in the current season ("current"). */
    suspend fun playerRankings(competitionGroup: String): List<PlayerRanking> =
        loadRankingForGroup(competitionGroup, "current")

    /** One page of the ranking, narrowed by at most the one filter given. */
    suspend fun getPlayerRanking(
        seasonYear: String,
        competitionCode: String,
        offset: Int,
        limit: Int,
        teamId: String? = null,
        countryCode: String? = null,
        leagueCountryCode: String? = null,
        fieldPosition: String? = null,
    ): NetworkResponse<List<PlayerRanking>, Unit> =
        remoteDataSource.api.getRankings(
            seasonYear, competitionCode, offset, limit, teamId, countryCode, leagueCountryCode, fieldPosition,
        )

    /**
     * Every argument is passed straight to leagueApi, and a failure stays inside the returned
     * NetworkResponse.
     */
    suspend fun getLeagues(
        ageCategory: String,
        type: String,
        offset: Int,
        limit: Int,
        gender: String,
        countryCode: String,
    ): NetworkResponse<List<League>, Unit> =
        remoteDataSource.leagueApi.getLeagues(ageCategory, type, offset, limit, gender, countryCode)

    companion object
}
