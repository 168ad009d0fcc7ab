/*
 * Holds one phase's pick counts and points, stored as a Room table keyed by id and read from JSON
 * through the matching Moshi adapter.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity
@JsonClass(generateAdapter = true)
data class PointsPhase(
    @PrimaryKey @ColumnInfo @Json(name = "id") val id: Int,
    @ColumnInfo @Json(name = "is_finished") val isFinished: Boolean,
    @ColumnInfo @Json(name = "to_be_confirmed") val toBeConfirmed: Boolean,
    @ColumnInfo @Json(name = "total_picks") val totalPicks: Int,
    @ColumnInfo @Json(name = "correct_picks") val correctPicks: Int,
    @ColumnInfo @Json(name = "points") val points: Int,
){
    /**
     * slots is not a table column and is outside the constructor, so the data class's equals,
     * hashCode and copy ignore it.
     */
    @Ignore
    @Json(name = "slots")
    var slots: List<PointsSlot> = listOf()
}
