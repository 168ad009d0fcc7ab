/*
 * Stores a user's points breakdown as a Room row keyed by userId and maps it from JSON with Moshi.
 * The bonus fields become columns of the same row through embedding, while phases stay in memory
 * only.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity
@JsonClass(generateAdapter = true)
data class PointsBreakdown(
    @ColumnInfo
    @Json(name = "unfinished_slots")
    val unfinishedSlots: Int,

    @ColumnInfo
    @Json(name = "total_picks")
    val totalPicks: Int,

    @ColumnInfo
    @Json(name = "correct_picks")
    val correctPicks: Int,

    @ColumnInfo
    @Json(name = "available_count")
    val availableCount: Int,

    @ColumnInfo
    @Json(name = "left_to_confirm")
    val leftToConfirm: Int,

    @ColumnInfo
    @Json(name = "percentage_correct_picks")
    val percentageCorrectPicks: Int,

    @ColumnInfo
    @Json(name = "percentage_top_of_players")
    val percentageTopOfPlayers: Int,

    @ColumnInfo
    @Json(name = "points")
    val points: Int?,

    @Embedded
    @Json(name = "bonus_points")
    val bonusPoints: PointsBonus?
) {
    /**
     * Moshi skips this transient field, so it stays 0 unless set after parsing. Rows left at 0
     * would share one key.
     */
    @PrimaryKey
    @ColumnInfo
    @Transient
    var userId: Int = 0

    @Ignore
    @Json(name = "phases")
    var phases: List<PointsPhase> = emptyList()

}
