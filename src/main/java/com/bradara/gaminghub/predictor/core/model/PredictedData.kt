/*
 * Holds an optional predicted score pair plus team and squad ids. Every field defaults to null,
 * and the squad_id key maps to the playerId property.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictedData(
    @ColumnInfo @Json(name = "home_team_score") val homeTeamScore: Int? = null,
    @ColumnInfo @Json(name = "away_team_score") val awayTeamScore: Int? = null,
    @ColumnInfo @Json(name = "team_id") val teamId: Int? = null,
    @ColumnInfo @Json(name = "squad_id") val playerId: Int? = null
)
