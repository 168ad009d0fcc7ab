/*
 * Holds a match's standard points list and its summary, both required when decoded by the matching
 * JSON adapter.
 */
package com.bradara.gaminghub.predictor.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.predictor.core.model.MatchScoresSummary
import com.bradara.gaminghub.predictor.core.model.ScoresItem

@JsonClass(generateAdapter = true)
data class MatchScores(
    @Json(name = "points_standard") val points: List<ScoresItem>,
    @Json(name = "summary") val summary: MatchScoresSummary,
)
