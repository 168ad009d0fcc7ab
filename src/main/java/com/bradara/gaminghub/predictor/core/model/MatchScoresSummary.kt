package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * matchId is the primary key, defaulting to 0 when omitted, so summaries for the same match
 * collide.
 */
@JsonClass(generateAdapter = true)
@Entity
data class MatchScoresSummary(
    @PrimaryKey
    @Json(name = "match_id")
    @ColumnInfo
    var matchId: Int = 0,
    @Json(name = "joker")
    @ColumnInfo
    val joker: Boolean,
    @Json(name = "points")
    @ColumnInfo
    val points: Int,
    @Json(name = "points_with_joker")
    @ColumnInfo
    val pointsWithJoker: Int,
    @Json(name = "is_final")
    @ColumnInfo
    val isFinal: Boolean
)

/**
 * Extension properties to check if the match is final or live
 *
 * A non-null summary is final when is_final is true and live otherwise; a null summary is neither
 */

val MatchScoresSummary?.isFinal get() = this != null && this.isFinal

/**
 * After the smart cast, this.isFinal resolves to the member because members win over extensions,
 * so neither property recurses.
 */
val MatchScoresSummary?.isLive get() = this != null && !this.isFinal
