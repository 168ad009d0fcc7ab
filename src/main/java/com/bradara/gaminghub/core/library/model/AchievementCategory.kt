/*
 * Holds one achievement category decoded by Moshi, with its game, position and progressive flag.
 */
package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is required, so a missing or null key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class AchievementCategory(
    @Json(name = "id") val id: Int,
    @Json(name = "api_name") val apiName: String,
    @Json(name = "game_id") val gameId: Int,
    @Json(name = "game_api_name") val gameApiName: String,
    @Json(name = "title") val title: String,
    @Json(name = "position") val position: Int,
    @Json(name = "progressive") val progressive: Boolean
)
