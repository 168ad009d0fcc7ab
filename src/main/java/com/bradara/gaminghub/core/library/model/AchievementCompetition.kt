/*
 * Holds one competition as read from JSON: its id, name and image URL, plus the achievements,
 * categories and games it contains, all of them required.
 */
package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AchievementCompetition(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "items") val items: List<Achievement>,
    @Json(name = "categories") val categories: List<AchievementCategory>,
    @Json(name = "games") val games: List<AchievementGame>

)
