package com.bradara.gaminghub.uclfantasy.framework.datasource.model.potm

import com.google.gson.annotations.SerializedName

/** A player of the match of one match day's match, as the feed sends it. */
data class POTMPlayerE(
    @SerializedName("mId") val mId: Int?,
    @SerializedName("mdId") val mdId: Int?,
    @SerializedName("pId") val pId: Int?,
    @SerializedName("pDName") val pDName: String?,
    @SerializedName("playerImageUrl") val playerImageUrl: String?,
    @SerializedName("skillDesc") val skillDesc: String?,
    @SerializedName("tId") val tId: Int?,
    @SerializedName("htId") val htId: Int?,
    @SerializedName("htCCode") val htCCode: String?,
    @SerializedName("htScore") val htScore: String?,
    @SerializedName("atCCode") val atCCode: String?,
    @SerializedName("atScore") val atScore: String?
)
