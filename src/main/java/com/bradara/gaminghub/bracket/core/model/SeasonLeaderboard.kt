package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's standing in the season: position and points (null until ranked), correct picks, when
 * the bracket was last saved, the hash of the saved bracket and the phases predicted too late.
 */
@Entity(tableName = "season_leaderboard")
@JsonClass(generateAdapter = true)
data class SeasonLeaderboard(
    @PrimaryKey
    @ColumnInfo(name = "id")
    @Json(name = "id") val id: Int,
    @ColumnInfo(name = "position")
    @Json(name = "position") val position: Int?,
    @ColumnInfo(name = "points")
    @Json(name = "points") val points: Int?,
    @ColumnInfo(name = "correct_picks")
    @Json(name = "correct_picks") val correctPicks: Int,
    @ColumnInfo(name = "bracket_updated_at")
    @Json(name = "bracket_updated_at") val bracketUpdatedAt: Int?,
    @Embedded(prefix = "too_late_")
    @Json(name = "predicted_too_late_on") val predictedTooLateOn: PredictedTooLateOn,
    @ColumnInfo(name = "hash")
    @Json(name = "hash") val hash: String
)
