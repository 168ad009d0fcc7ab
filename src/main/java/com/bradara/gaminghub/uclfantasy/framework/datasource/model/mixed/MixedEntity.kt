package com.bradara.gaminghub.uclfantasy.framework.datasource.model.mixed

import com.google.gson.annotations.SerializedName

/** The value of the mixed feed as the server sends it. */
data class MixedEntity(
    @SerializedName("version")
    val version: Int?,
    @SerializedName("mdId")
    val mdId: Int?
)
