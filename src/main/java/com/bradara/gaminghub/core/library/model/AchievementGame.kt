/*
 * Describes one game within a competition, with each property mapped from a snake_case JSON key.
 * The two achievement lists hold Int values and default to empty when the constructor call leaves
 * them out.
 */
package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AchievementGame(
    @Json(name = "id") val id: Int,
    @Json(name = "api_name") val apiName: String,
    @Json(name = "name") val name: String,
    @Json(name = "weight") val weight: Int,
    @Json(name = "color") val color: String,
    @Json(name = "image_menu_url") val imageMenuUrl: String,
    @Json(name = "image_not_collected_url") val imageNotCollectedUrl: String,
    @Json(name = "latest_achievements") val latestAchievements: List<Int> = emptyList(),
    @Json(name = "rarest_achievements") val rarestAchievements: List<Int> = emptyList()
)
