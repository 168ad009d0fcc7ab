/*
 * Carries league request fields that Gson writes under the given JSON keys. Every field may be
 * null.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues.create

import com.google.gson.annotations.SerializedName

data class LeagueRequestPayload(
    @SerializedName("code") val code: String?,
    @SerializedName("gamedayId") val gamedayId: Int?,
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
)
