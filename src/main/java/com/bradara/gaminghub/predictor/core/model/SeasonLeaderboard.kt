/*
 * One leaderboard row, used both as a Moshi JSON model and with Room column annotations. id,
 * positionDifference and hasPlayed are required, position and points may be null. currentUser
 * falls back to false only when its key is absent.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeasonLeaderboard(
    @ColumnInfo
    @Json(name = "id")
    val id: Int,
    @ColumnInfo
    @Json(name = "position")
    val position: Int?,
    @ColumnInfo
    @Json(name = "points")
    val points: Int?,
    @ColumnInfo
    @Json(name = "position_difference")
    val positionDifference: Int,
    @ColumnInfo
    @Json(name = "has_played")
    val hasPlayed: Boolean,
    @ColumnInfo
    @Json(name = "current_user")
    val currentUser: Boolean? = false
)
