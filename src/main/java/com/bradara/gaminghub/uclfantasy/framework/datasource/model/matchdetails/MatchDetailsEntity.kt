package com.bradara.gaminghub.uclfantasy.framework.datasource.model.matchdetails

import com.google.gson.annotations.SerializedName

/** The details feed of one match, as the server sends it. */
data class MatchDetailsEntity(
    @SerializedName("mId") val mId: Int? = null,
    @SerializedName("stats") val stats: List<MatchStatE>? = null,
    @SerializedName("playerOfTheMatch") val playerOfTheMatch: MatchDetailPlayerE? = null
)

/** One stat of the match and the players of each side who made it. */
data class MatchStatE(
    @SerializedName("statId") val statId: String?,
    @SerializedName("statName") val statName: String?,
    @SerializedName("homePlayers") val homePlayers: List<MatchDetailPlayerE>?,
    @SerializedName("awayPlayers") val awayPlayers: List<MatchDetailPlayerE>?
)

/** A player named in the match's stats. */
data class MatchDetailPlayerE(
    @SerializedName("playerId") val playerId: String?,
    @SerializedName("playerName") val playerName: String?,
    @SerializedName("playerImageUrl") val playerImageUrl: String?,
    @SerializedName("count") val count: Int?
)
