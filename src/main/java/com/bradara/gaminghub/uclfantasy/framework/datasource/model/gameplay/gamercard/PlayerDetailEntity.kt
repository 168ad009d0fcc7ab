package com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.gamercard

import com.google.gson.annotations.SerializedName

/**
 * A player of the user's team as the gamer card sends it. Gson fills it without the constructor,
 * so every field may be null.
 */
data class PlayerDetailEntity(
    @SerializedName("playerid")
    val playerid: Int?,
    @SerializedName("playerdisplayname")
    val playerdisplayname: String?,
    @SerializedName("jerseyUrl")
    val jerseyUrl: String?,
    @SerializedName("benchposition")
    val benchposition: Int?,
    @SerializedName("iscaptain")
    val iscaptain: Int?,
    @SerializedName("overallpoints")
    val overallpoints: Int?,
    @SerializedName("playerstatus")
    val playerstatus: String?,
    @SerializedName("mom")
    val mom: Int?,
    @SerializedName("tid")
    val tid: Int?,
    @SerializedName("skill")
    val skill: Int?,
    @SerializedName("autoSubsFlag")
    val autoSubsFlag: Int?,
    @SerializedName("playervalue")
    val playervalue: Double?
)
