/*
 * Holds a user's profile and experience progress, decoded from JSON by a Moshi-generated adapter
 * that binds each property to the snake_case key named in its @Json annotation.
 */
package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties without defaults must be present and non-null in the JSON, or the generated
 * adapter throws. The four properties with defaults take them only when their key is absent.
 * isFirstSeason is read as an integer, not a boolean.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id") val id: Int,
    @Json(name = "ref_id") val refId: String?,
    @Json(name = "username") val username: String?,
    @Json(name = "anonymous") val anonymous: Boolean,
    @Json(name = "level") val level: String,
    @Json(name = "level_name") val levelName: String,
    @Json(name = "level_color") val levelColor: String,
    @Json(name = "avatar") val avatar: Avatar,
    @Json(name = "xp") val xp: Int,
    @Json(name = "starting_xp") val startingXp: Int,
    @Json(name = "current_level_xp") val currentLevelXp: Int,
    @Json(name = "next_level") val nextLevel: Int,
    @Json(name = "next_level_xp") val nextLevelXp: Int,
    @Json(name = "user_played") val played: Boolean = false,
    @Json(name = "ref_country_code") val refCountryCode: String?,
    @Json(name = "ref_fav_club_name") val refFavClubName: String?,
    @Json(name = "xp_average") val xpAverage: Int = 0,
    @Json(name = "is_first_season") val isFirstSeason: Int = 0,
    @Json(name = "next_rank_level") val nextRankLevel: Int?,
    @Json(name = "next_rank_name") val nextRankName: String?,
    @Json(name = "not_collected_achievements_count") val notCollectedAchievementsCount: Int = 0,
)
