package com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues.leaderboard

import com.google.gson.annotations.SerializedName

/**
 * Leaderboard entry of a league.
 */
data class LeaderboardItemE(
    @SerializedName("avatarId") val avatarId: String?,
    @SerializedName("currentGamedayPoints") val currentGamedayPoints: String?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("gamedayPoints") val gamedayPoints: String?,
    @SerializedName("guid") val guid: String?,
    @SerializedName("isAdmin") val isAdmin: Int?,
    @SerializedName("isDefaultLeague") val isDefaultLeague: Int?,
    @SerializedName("level") val level: String?,
    @SerializedName("levelName") val levelName: String?,
    @SerializedName("overallPoints") val overallPoints: String?,
    @SerializedName("phasePoints") val phasePoints: String?,
    @SerializedName("rank") val rank: String?,
    @SerializedName("rankNo") val rankNo: String?,
    @SerializedName("teamName") val teamName: String?,
    @SerializedName("trend") val trend: String?,
)
