/*
 * Holds a public leaderboard parsed by Gson, with entries in userInfo, totUser as a String and
 * totUserNew as an Int. All are nullable, so absent keys stay null.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues.leaderboard

import com.google.gson.annotations.SerializedName

data class PublicLeaderboardE (
    @SerializedName("userInfo")
    val userInfo: List<LeaderboardItemE>?,
    @SerializedName("totUser")
    val totUser: String?,
    @SerializedName("totUserNew")
    val totUserNew: Int?
)
