/*
 * Payload of the bracket init call: the bracket, its teams and season, all non-null, so decoding
 * fails if any is absent.
 */
package com.bradara.gaminghub.bracket.core.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.bracket.core.model.Season
import com.bradara.gaminghub.bracket.core.model.Team

@JsonClass(generateAdapter = true)
internal data class BracketData(
    @Json(name = "bracket")
    val bracket: Bracket,
    @Json(name = "teams")
    val teams: List<Team>,
    @Json(name = "season")
    val season: Season
)
