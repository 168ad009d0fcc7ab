/*
 * Declares the Retrofit endpoints of the competition service, each returning an RxJava Single that
 * emits the decoded body once or fails with an error. Query arguments passed as null are left out
 * of the request URL, so optional filters narrow the result only when they are given.
 */
package com.bradara.android.core.api.competition

import com.bradara.android.core.api.competition.model.TeamSquad
import com.bradara.android.core.api.rounds.model.RoundParticipants
import com.bradara.android.core.api.competition.model.CompetitionStructure
import com.bradara.android.core.api.competition.model.Season
import com.bradara.android.core.api.match.model.Group
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.api.competition.models.TeamPlayer
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CompetitionApi {
    /**
     * Every filter defaults to null, so getTeams() with no arguments requests v2/teams with no
     * query string.
     */
    @GET("v2/teams")
    fun getTeams(
        @Query("competitionId") competitionId: String? = null,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("seasonYear") seasonYear: String? = null,
        @Query("teamIds") teamIds: String? = null
    ): Single<List<Team>>

    /**
     * The three path values are placed into the URL, and each element of playerLists is sent as
     * its own playerLists query parameter.
     */
    @GET("v2/competitions/{competitionId}/seasons/{seasonYear}/teams/{teamId}/squad")
    fun getTeamSquad(
        @Path("competitionId") competitionId: String,
        @Path("seasonYear") seasonYear: String,
        @Path("teamId") teamId: String,
        @Query("phase") phase: String?,
        @Query("playerLists") playerLists: Set<String>?
    ): Single<TeamSquad>

    @GET("v2/round-participants")
    fun getRoundParticipants(
        @Query("competitionId") competitionId: String?,
        @Query("seasonYear") seasonYear: String?,
        @Query("teamId") teamId: String?
    ): Single<List<RoundParticipants>>

    /**
     * optionalFields is sent as one string, such as the "PLAYER,TEAM" value that
     * CompetitionRepository passes.
     */
    @GET("v2/team-players")
    fun getTeamPlayers(
        @Query("competitionId") competitionId: String,
        @Query("optionalFields") optionalFields: String,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String,
        @Query("playerId") playerId: String?,
        @Query("teamId") teamId: String?
    ): Single<List<TeamPlayer>>

    /**
     * Each season year is sent as a separate seasonYears parameter, and the reply is a list even
     * when only one year is requested.
     */
    @GET("v2/competition-structure")
    fun getCompetitionStructure(
        @Query("competitionId") competitionId: String,
        @Query("seasonYears") seasonYears: List<String>
    ): Single<List<CompetitionStructure>>

    /**
     * The groups of one round of a competition.
     */
    @GET("v2/groups")
    fun getGroups(
        @Query("competitionId") competitionId: String,
        @Query("roundId") roundId: String
    ): Single<List<Group>>

    @GET("v2/competitions/{competitionId}/seasons")
    fun getSeasons(@Path("competitionId") competitionId: String): Single<List<Season>>
}
