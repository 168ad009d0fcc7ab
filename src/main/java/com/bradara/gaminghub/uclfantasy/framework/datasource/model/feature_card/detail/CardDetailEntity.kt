package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.detail

import com.bradara.gaminghub.uclfantasy.framework.datasource.model.gameplay.gamercard.PlayerDetailEntity
import com.google.gson.annotations.SerializedName

/** The user's feature card as the gameplay service sends it (the value of its answer). */
data class CardDetailEntity(
    @SerializedName("utCode") val utCode: String?,
    @SerializedName("utCodeNew") val utCodeNew: String?,
    @SerializedName("trCode") val trCode: String?,
    @SerializedName("matchDay") val matchDay: Int?,
    @SerializedName("gameDay") val gameDay: Int?,
    @SerializedName("ptGameday") val ptGameday: Int?,
    @SerializedName("isFixturePtCardGDID") val isFixturePtCardGDID: Int?,
    @SerializedName("mdIsLckd") val mdIsLckd: Int?,
    @SerializedName("isReturningUser") val isReturningUser: Int?,
    @SerializedName("gdPoints") val gdPoints: Double?,
    @SerializedName("deadLineDateLocalWithOffset") val deadLineDateLocalWithOffset: String?,
    @SerializedName("playerDetails") val playerDetails: List<PlayerDetailEntity?>?
)
