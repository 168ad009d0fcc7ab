package com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.gamercard

import com.google.gson.annotations.SerializedName

/**
 * One of the user's leagues as the gamer card sends it, with the user's rank and its trend.
 * Gson fills it without the constructor, so every field may be null.
 */
data class GamerCardLeagueE(
    @SerializedName("leagueId")
    val leagueId: Int?,
    @SerializedName("leagueName")
    val leagueName: String?,
    @SerializedName("leagueCode")
    val leagueCode: String?,
    @SerializedName("members")
    val members: Int?,
    @SerializedName("membersNotation")
    val membersNotation: String?,
    @SerializedName("curRank")
    val curRank: Int?,
    @SerializedName("trend")
    val trend: String?
)
