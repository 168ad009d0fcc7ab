/*
 * Describes one match card as both a Moshi JSON model and a Room column set. Constructor
 * properties are read from snake_case JSON keys and stored as columns, and the two CardTeam values
 * are flattened into columns prefixed home_team_ and away_team_.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Ignore
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

/**
 * hasPenalties and hasExtraTime fall back to false when their keys are absent. The two body
 * properties are not constructor parameters, so every new instance starts with both null.
 */
@JsonClass(generateAdapter = true)
data class CardMatch(
    @Json(name = "id")
    @ColumnInfo
    val id: Int,
    @Json(name = "status")
    @ColumnInfo
    val status: String,
    @Json(name = "has_penalties")
    @ColumnInfo
    val hasPenalties: Boolean = false,
    @Json(name = "has_extra_time")
    @ColumnInfo
    val hasExtraTime: Boolean = false,
    @Json(name = "home_team_score")
    @ColumnInfo
    val homeTeamScore: Int,
    @Json(name = "away_team_score")
    @ColumnInfo
    val awayTeamScore: Int,
    @Json(name = "home_team_pen_score")
    @ColumnInfo
    val homeTeamPenScore: Int,
    @Json(name = "away_team_pen_score")
    @ColumnInfo
    val awayTeamPenScore: Int,
    @Json(name = "home_team")
    @Embedded(prefix = "home_team_")
    val homeTeam: CardTeam,
    @Json(name = "away_team")
    @Embedded(prefix = "away_team_")
    val awayTeam: CardTeam
) {
    // Stored by Room; skipped in JSON.
    @Embedded(prefix = "prediction_")
    @Transient
    var prediction: CardPrediction? = null

    // Read from the "prediction" JSON field; not stored by Room.
    @Json(name = "prediction")
    @Ignore
    var predictionFull: Prediction? = null
}
