/*
 * Describes one points slot that Room stores as a row and Moshi reads from JSON; the four
 * constructor values come from both, while the two mutable columns are filled in apart from JSON.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@Entity
@JsonClass(generateAdapter = true)
data class PointsSlot(
    @Json(name = "id")
    @PrimaryKey
    @ColumnInfo
    val id: Int,
    @Json(name = "points")
    @ColumnInfo
    val points: Int?,
    @Json(name = "general")
    @ColumnInfo
    val general: Int?,
    @Json(name = "bonus")
    @ColumnInfo
    val bonus: Int,
) {
    @ColumnInfo
    @Transient
    var phaseId: Int = 0

    @ColumnInfo
    @Transient
    var bonusPointsWinnerTeams: String = ""

    /**
     * This list sits outside the constructor, so equals, hashCode and copy ignore it, and Room
     * does not store it.
     */
    @Ignore
    @Json(name = "bonus_points_winner_teams_ids")
    var bonusPointsWinnerTeamsIds: List<Int> = listOf()
}
