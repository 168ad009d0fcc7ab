package com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay

import com.google.gson.annotations.SerializedName

/**
 * One player of the user's team as the gameplay service sends it ("playerid" list of the team).
 * Gson fills it without the constructor, so every field may be null.
 */
data class PlayerIdEntity(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("benchposition")
    val benchposition: Int?,
    @SerializedName("orgbenchposition")
    val orgbenchposition: Int?,
    @SerializedName("iscaptain")
    val iscaptain: Int?,
    @SerializedName("capchgflag")
    val capchgflag: Int?,
    @SerializedName("isActive")
    val isActive: Int?,
    @SerializedName("isplayed")
    val isplayed: Int?,
    @SerializedName("lineupStatus")
    val lineupStatus: String?,
    @SerializedName("mom")
    val mom: Int?,
    @SerializedName("overallpoints")
    val overallpoints: Int?,
    @SerializedName("overallpointsnew")
    val overallpointsnew: Double?,
    @SerializedName("RC")
    val RC: Int?,
    @SerializedName("vscountrycode")
    val vscountrycode: String?,
    @SerializedName("vsteamloc")
    val vsteamloc: String?,
    @SerializedName("mhdate")
    val mhdate: String?
)
