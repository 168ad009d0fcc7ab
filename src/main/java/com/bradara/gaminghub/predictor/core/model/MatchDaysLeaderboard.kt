/*
 * Room entity keyed by id that also maps from the JSON keys id, is_md_live and points; points is
 * the only field that may be null.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity
@JsonClass(generateAdapter = true)
data class MatchDaysLeaderboard(@PrimaryKey @Json(name = "id") @ColumnInfo val id: Int,
                                @Json(name = "is_md_live") @ColumnInfo val isLive: Boolean,
                                @Json(name = "points") @ColumnInfo val points: Int?)
