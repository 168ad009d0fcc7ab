/*
 * Declares the Retrofit endpoints for match statistics: per-player figures for one match, and
 * per-team figures for one match. Each call returns a Single that emits the decoded list once.
 */
package com.bradara.android.core.api.matchstats

import com.bradara.feature.stats.player.api.models.PlayerStatistic
import com.bradara.android.core.api.matchstats.model.MatchStatisticsModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MatchStatsApi {

    @GET("v1/player-statistics/{matchId}")
    fun getPlayerStatistics(
        @Path(value = "matchId") matchId: String,
        @Query("playerId") playerId: String,
        @Query("optionalFields") optionalFields: String?
    ): Single<List<PlayerStatistic>>

    @GET("v1/team-statistics/{matchid}")
    fun getTeamStatistics(
        @Path(value = "matchid") matchId: String
    ): Single<List<MatchStatisticsModel>>

}
