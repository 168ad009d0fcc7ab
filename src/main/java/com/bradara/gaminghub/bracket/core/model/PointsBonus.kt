/*
 * Holds a bonus-points summary that Moshi maps to and from JSON under snake_case keys and Room
 * stores as columns; only points may be null.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointsBonus(
    @ColumnInfo
    @Json(name = "total_picks")
    val totalPicks: Int,

    @ColumnInfo
    @Json(name = "is_finished")
    val isFinished: Boolean,

    @ColumnInfo
    @Json(name = "is_in_progress")
    val isInProgress: Boolean,

    @ColumnInfo
    @Json(name = "to_be_confirmed")
    val toBeConfirmed: Boolean,

    @ColumnInfo
    @Json(name = "correct_picks")
    val correctPicks: Int,

    @ColumnInfo
    @Json(name = "points")
    val points: Int?
)
