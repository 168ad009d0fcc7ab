package com.bradara.gaminghub.uclfantasy.framework.datasource.model.player

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A player of the players feed as the server sends it (the fields the game reads), and as the
 * game keeps it on the device.
 */
@Entity(tableName = "players")
data class PlayerEntity(
    @PrimaryKey
    @SerializedName("id") val id: String,
    @SerializedName("pDName") val pDName: String?,
    @SerializedName("tId") val tId: String?,
    @SerializedName("skill") val skill: Int?,
    @SerializedName("value") val value: Double?,
    @SerializedName("totPts") val totPts: Int?,
    @SerializedName("assist") val assist: Int?,
    @SerializedName("avgPlayerPts") val avgPlayerPts: Double?,
    @SerializedName("avgPlayerValue") val avgPlayerValue: Double?,
    @SerializedName("lastGdPoints") val lastGdPoints: Double?,
    @SerializedName("selPer") val selPer: Double?,
    @SerializedName("selInPer") val selInPer: Double?,
    @SerializedName("selOutPer") val selOutPer: Double?,
    @SerializedName("bR") val bR: Int?,
    @SerializedName("cS") val cS: Int?,
    @SerializedName("gS") val gS: Int?,
    @SerializedName("gOB") val gOB: Int?,
    @SerializedName("yC") val yC: Int?,
    @SerializedName("rC") val rC: Int?,
    @SerializedName("mOMPts") val mOMPts: Int?,
    @SerializedName("minsPlyd") val minsPlyd: Int?,
    @SerializedName("rating") val rating: Double?,
    @SerializedName("mTransferIn") val mTransferIn: Int?,
    @SerializedName("mTransferOut") val mTransferOut: Int?,
    @SerializedName("teamPlayed") val teamPlayed: Int?,
    @SerializedName("pStatus") val pStatus: String?,
    @SerializedName("isPlayed") val isPlayed: Int?,
    @SerializedName("isActive") val isActive: Int?,
    @SerializedName("upcomingMatchesList") val upcomingMatchesList: List<VsMatchEntity>?,
    @SerializedName("currentMatchesList") val currentMatchesList: List<VsMatchEntity>?
) {
    /** The name in Latin letters, which the player search matches (PlayerPagingQueryBuilder). */
    @SerializedName("latinName") var latinName: String? = null
}
