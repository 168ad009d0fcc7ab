package com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.gameday

import com.google.gson.annotations.SerializedName

/** The user's match days as the gameplay service sends them: each match day's state and points by its id. */
data class GameDayEntity(
    @SerializedName("mdDetails")
    val mdDetails: Map<String, MatchDayDetailEntity>?,
    @SerializedName("ftGdid")
    val ftGdid: Int?
)

/** One match day of the user: its state ("mds") and the points scored. */
data class MatchDayDetailEntity(
    @SerializedName("mds")
    val mds: Int?,
    @SerializedName("pts")
    val pts: Double?
)
