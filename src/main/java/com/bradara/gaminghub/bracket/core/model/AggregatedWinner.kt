package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The team that won a two-legged slot on aggregate, with the score and why it won (e.g. on
 * penalties). The slot id is not in the JSON; it is set before the row is stored.
 */
@Entity(tableName = "aggregated_winners")
@JsonClass(generateAdapter = true)
data class AggregatedWinner(
    @ColumnInfo(name = "team_id")
    @Json(name = "team_id") val teamId: Int?,
    @ColumnInfo(name = "score")
    @Json(name = "score") val score: String?,
    @ColumnInfo(name = "winning_reason_desc")
    @Json(name = "winning_reason_desc") val winningReasonDesc: String?,
    @PrimaryKey
    @ColumnInfo(name = "slot_id")
    @Transient var slotId: Int = 0
)
