package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.predictor.core.model.MatchDay

/**
 * Predictor match days
 */
@JsonClass(generateAdapter = true)
data class MatchDays(
    /**
     * List of all match days in the game
     */
    @Json(name = "items") var items: List<MatchDay> = emptyList(),
    @Json(name = "current_match_day") val currentMatchDay: MatchDay?,
)
