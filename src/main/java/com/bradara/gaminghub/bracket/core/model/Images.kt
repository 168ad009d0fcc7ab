package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Links of a team's crest in two sizes; stored as columns of the team row (image_small, image_medium).
 */
@JsonClass(generateAdapter = true)
data class Images(
    @Json(name = "small") @ColumnInfo(name = "small") val small: String,
    @Json(name = "medium") @ColumnInfo(name = "medium") val medium: String
)
