package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A game of the hub and where the host may show it ("enabled" games only). */
@JsonClass(generateAdapter = true)
data class Game(
    @Json(name = "api_name") val apiName: String,
    @Json(name = "status") val status: String,
    @Json(name = "match_card") val matchCard: MatchCard? = null,
    @Json(name = "featured") val featured: Boolean = false,
) {
    @JsonClass(generateAdapter = true)
    data class MatchCard(
        @Json(name = "enabled") val enabled: Boolean,
    )
}
