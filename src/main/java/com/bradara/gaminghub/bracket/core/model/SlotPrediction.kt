/*
 * Holds a predicted standing for a team, read from and written to JSON by Moshi.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlotPrediction(
    @Json(name = "id") val id: Int,
    @Json(name = "team_id") val teamId: Int,
    @Json(name = "standing") val standing: Int
)
