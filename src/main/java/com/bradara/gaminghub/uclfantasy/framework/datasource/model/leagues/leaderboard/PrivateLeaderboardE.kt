/*
 * Holds one private league's leaderboard as Gson reads it from JSON. Each property is bound to its
 * JSON key by @SerializedName, and the snake-case key lp_gamedayId maps to lpGamedayId.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues.leaderboard

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the payload leaves null instead of failing the
 * parse. isDefaultLeague and isPublic arrive as Int, not Boolean.
 */
data class PrivateLeaderboardE (
    @SerializedName("isDefaultLeague")
    val isDefaultLeague: Int?,
    @SerializedName("isPublic")
    val isPublic: Int?,
    @SerializedName("leagueCode")
    val leagueCode: String?,
    @SerializedName("leagueId")
    val leagueId: Int?,
    @SerializedName("leagueName")
    val leagueName: String?,
    @SerializedName("lp_gamedayId")
    val lpGamedayId: Int?,
    @SerializedName("notation")
    val notation: String?,
    @SerializedName("pointsGamedayId")
    val pointsGamedayId: Int?,
    @SerializedName("shareLoad")
    val shareLoad: String?,
    @SerializedName("totalMembers")
    val totalMembers: Int?,
    @SerializedName("totalMembersNotation")
    val totalMembersNotation: String?,
    @SerializedName("rest")
    val rest: List<LeaderboardItemE>?,
    @SerializedName("self")
    val self: List<LeaderboardItemE>?
)
