/*
 * Describes one match day, read from JSON and also stored as a Room table keyed by id.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-nullable, so Room makes each column NOT NULL, and the Moshi-generated
 * adapter rejects a missing or null key for any of them.
 */
@JsonClass(generateAdapter = true)
@Entity
data class MatchDay(
    @PrimaryKey @Json(name = "id")
    @ColumnInfo
    val id: Int,
    @Json(name = "name")
    @ColumnInfo
    val name: String,
    @Json(name = "name_abbr")
    @ColumnInfo
    val nameAbbr: String,
    @Json(name = "start_at")
    @ColumnInfo
    val startAt: Int,
    @Json(name = "end_at")
    @ColumnInfo
    val endAt: Int,
    @Json(name = "points_count_finished")
    @ColumnInfo
    val pointsCountFinished: Boolean,
    @Json(name = "predictable")
    @ColumnInfo
    val predictable: Boolean,
    @Json(name = "has_played_match")
    @ColumnInfo
    val hasPlayedMatch: Boolean,
    @Json(name = "is_public")
    @ColumnInfo
    val isPublic: Boolean,
    @Json(name = "related_match_number")
    @ColumnInfo
    val relatedMatchNumber: Int
)
