/*
 * Holds one team's entry of standings and overall ranking, stored by Room and read from JSON; type
 * has a default, so it may be absent from the JSON.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity
data class GroupInfoItem(

    @ColumnInfo
    @Json(name = "type")
    var type: String = "",

    @ColumnInfo
    @Json(name = "team_id")
    val teamId: Int,

    @ColumnInfo
    @Json(name = "standing")
    val standing: Int,

    @ColumnInfo
    @Json(name = "points")
    val points: Int,

    @ColumnInfo
    @Json(name = "played")
    val played: Int,

    @ColumnInfo
    @Json(name = "goal_difference")
    val goalDifference: Int,

    @ColumnInfo
    @Json(name = "overall_ranking_points")
    val overallRankingPoints: String,

    @ColumnInfo
    @Json(name = "overall_ranking_position")
    val overallRankingPosition: Int,
) {

    @Transient
    @ColumnInfo
    var groupId: Int = 0
}
