/*
 * Holds league fields that Gson maps from the JSON keys given. All are nullable, so a missing key
 * leaves null.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.model.leagues.create

import com.google.gson.annotations.SerializedName

data class LeagueInfoEntity(
    @SerializedName("legcode") val legcode: String?,
    @SerializedName("legid") val legid: Int?,
    @SerializedName("legname") val legname: String?,
    @SerializedName("retp") val retp: Int?
)
