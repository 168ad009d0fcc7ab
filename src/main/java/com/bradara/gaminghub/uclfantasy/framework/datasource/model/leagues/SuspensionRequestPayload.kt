package com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues

import com.google.gson.annotations.SerializedName

/**
 * Request payload used for suspending a member.
 */
data class SuspensionRequestPayload(
    @SerializedName("memberUserId") val memberUserId: String,
    @SerializedName("memberTeamId") val memberTeamId: String,
    @SerializedName("id") val id: String,
)
