package com.bradara.feature.match.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The live state of one match as the live score service sends it: the match id and its status.
 */
@JsonClass(generateAdapter = true)
data class LiveScore(
    @Json(name = "id")
    val matchId: String,
    @Json(name = "status")
    val matchStatus: MatchStatus,
)
