package com.bradara.gaminghub.uclfantasy.framework.datasource.model.player

import com.google.gson.annotations.SerializedName

/**
 * One match of a player's upcoming or current fixtures in the players feed: the opponent's
 * country code and id, where each side plays, and the kickoff time as the feed gives it (CEST).
 */
data class VsMatchEntity(
    @SerializedName("vsCCode")
    val vsCCode: String?,
    @SerializedName("vsTId")
    val vsTId: Int?,
    @SerializedName("vsTLoc")
    val vsTLoc: String?,
    @SerializedName("tLoc")
    val tLoc: String?,
    @SerializedName("matchDate")
    val matchDate: String?
)
