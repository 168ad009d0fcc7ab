/*
 * Suspend-function versions of the seasons and team-players endpoints. Instead of throwing, each
 * one returns a NetworkResponse holding either the decoded list or a failure, with Unit as the
 * error body type.
 */
package com.bradara.android.core.api.competition

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.competition.model.Season
import com.bradara.feature.common.api.competition.models.TeamPlayer
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CompetitionCoroutineApi {

    @GET("v2/competitions/{competitionId}/seasons")
    suspend fun getSeasons(
        @Path("competitionId") competitionId: String,
    ): NetworkResponse<List<Season>, Unit>

    /**
     * A null phase, playerId or teamId is left out of the URL.
     */
    @GET("v2/team-players")
    suspend fun getTeamPlayers(
        @Query("competitionId") competitionId: String,
        @Query("optionalFields") optionalFields: String,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String,
        @Query("playerId") playerId: String?,
        @Query("teamId") teamId: String?,
    ): NetworkResponse<List<TeamPlayer>, Unit>
}
