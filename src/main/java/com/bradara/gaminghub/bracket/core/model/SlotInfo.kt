package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class represents that score of a match and all the details related to this specific score
 *
 * There are information related to this match represented by [SlotInfoData]
 */
@Entity
@JsonClass(generateAdapter = true)
data class SlotInfo(

    @ColumnInfo
    @PrimaryKey
    @Json(name = "id")
    val id: Int,

    @ColumnInfo
    @Json(name = "status")
    val status: String,

    @ColumnInfo
    @Json(name = "start_at")
    val startAt: String,

    @ColumnInfo
    @Json(name = "home_team_id")
    val homeTeamId: Int,

    @ColumnInfo
    @Json(name = "away_team_id")
    val awayTeamId: Int,

    @ColumnInfo
    @Json(name = "winner_team_id")
    val winnerTeamId: Int?


) {

    @Transient
    @ColumnInfo
    var slotId: Int = 0

    @Ignore
    @Json(name = "game_data")
    var gameData: List<SlotInfoData> = emptyList()
}
