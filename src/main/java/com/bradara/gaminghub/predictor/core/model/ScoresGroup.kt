/*
 * Groups a list of score items under a date string; both fields are required.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoresGroup(
    @Json(name = "date") val date: String,
    @Json(name = "points") val points: List<ScoresItem>
)
