/*
 * Pairs an optional Team and Player, read from the team and squad JSON keys.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictedDataObjects(
    @Json(name = "team") val team: Team? = null,
    @Json(name = "squad") val player: Player? = null
)
