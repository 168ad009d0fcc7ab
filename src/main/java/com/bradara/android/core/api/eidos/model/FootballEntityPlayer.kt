package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The name is required. A null or missing key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class FootballEntityPlayer(
    @Json(name = "playerName") val name: String,
)
