/*
 * Holds one achievement record decoded from JSON by Moshi. Each property is bound to a snake_case
 * key through its Json annotation and carries game and competition ids, display text, XP, rarity,
 * progress ranks and earning details.
 */
package com.bradara.gaminghub.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects a missing or null value for a non-null property. collected becomes
 * false only when its key is absent, and an explicit null stays null.
 */
@JsonClass(generateAdapter = true)
data class Achievement(
    @Json(name = "id") val id: Int,
    @Json(name = "competition_id") val competitionId: Int,
    @Json(name = "game_id") val gameId: Int,
    @Json(name = "game_api_name") val gameApiName: String,
    @Json(name = "game_front_name") val gameFrontName: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "xp") val xp: Int,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "category_id") val categoryId: Int?,
    @Json(name = "category_position") val categoryPosition: Int,
    @Json(name = "progress_rank") val progressRank: Int?,
    @Json(name = "max_progress_rank") val maxProgressRank: Int?,
    @Json(name = "rarity") val rarity: Int,
    @Json(name = "rarity_label") val rarityLabel: String,
    @Json(name = "earned_count") val earnedCount: Int,
    @Json(name = "earned_date") val earnedDate: String?,
    @Json(name = "earned_date_timestamp") val earnedDateTimestamp: Int?,
    @Json(name = "collected") val collected: Boolean? = false,
    @Json(name = "share_page_hash") val sharePageHash: String?,
    @Json(name = "share_page") val sharePage: String?

)
