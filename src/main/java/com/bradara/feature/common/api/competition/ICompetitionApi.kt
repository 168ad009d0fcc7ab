package com.bradara.feature.common.api.competition

import com.bradara.android.core.api.rounds.model.RoundParticipants
import com.bradara.feature.common.api.competition.models.CompetitionStructure
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.api.competition.models.TeamPlayer
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The competition API (COMPETITION base url). A null query argument is left out of the URL.
 */
interface ICompetitionApi {

    /**
     * The structure of the competitions' seasons; [competitionRounds] picks rounds ("current").
     */
    @GET("v2/competition-structure")
    suspend fun getCompetitionStructure(
        @Query("competitionId") competitionId: String? = null,
        @Query("seasonYear") seasonId: String?,
        @Query("rounds") competitionRounds: List<String?>,
    ): NetworkResponse<List<CompetitionStructure>, Unit>

    /**
     * The players with [playerIds] (comma separated) in the competition season [competitionSeason]
     * ("competitionId:seasonYear").
     */
    @GET("v2/players")
    suspend fun getPlayers(
        @Query("competitionSeason") competitionSeason: String,
        @Query("playerIds") playerIds: String,
    ): NetworkResponse<List<Player>, Unit>

    /**
     * The teams that play in the competition [competitionId].
     */
    @GET("v2/teams")
    suspend fun getTeams(
        @Query("competitionId") competitionId: String,
    ): NetworkResponse<List<Team>, Unit>

    /**
     * The rounds the team takes part in; [round] "current" gives the current ones.
     */
    @GET("v2/round-participants")
    suspend fun getRoundParticipants(
        @Query("teamId") teamId: String,
        @Query("round") round: String,
    ): NetworkResponse<List<RoundParticipants>, Unit>

    /**
     * The players of the competition [competitionId] with their teams in the phase [phase];
     * [optionalFields] names the parts sent with each ("PLAYER,TEAM").
     */
    @GET("v2/team-players")
    suspend fun getTeamPlayers(
        @Query("competitionId") competitionId: String,
        @Query("optionalFields") optionalFields: String,
        @Query("phase") phase: String?,
        @Query("seasonYear") seasonYear: String,
    ): NetworkResponse<List<TeamPlayer>, Unit>

    /** The rounds of a competition's season with their teams. */
    @GET("v2/round-participants")
    suspend fun participantsPerRound(
        @Query("competitionId") competitionId: String?,
        @Query("seasonYear") seasonYear: String,
    ): NetworkResponse<List<RoundParticipants>, Unit>
}
