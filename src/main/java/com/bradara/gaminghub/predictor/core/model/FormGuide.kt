/*
 * Holds a match's form guide parsed from JSON, with separate lists of FormGuideItem entries for
 * the home and away teams.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FormGuide(
    @Json(name = "id")
    val id: Int,
    @Json(name = "match_id")
    val matchId: Int,
    @Json(name = "home_team")
    val homeTeam: List<FormGuideItem>,
    @Json(name = "away_team")
    val awayTeam: List<FormGuideItem>
)
