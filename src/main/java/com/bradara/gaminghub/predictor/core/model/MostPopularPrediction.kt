/*
 * Room entity and Moshi JSON model for one popular prediction: six JSON fields, each stored as a
 * column, with id as the primary key.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity
@JsonClass(generateAdapter = true)
data class MostPopularPrediction(
    @Json(name = "id")
    @ColumnInfo
    @PrimaryKey
    val id: Int,
    @Json(name = "value")
    @ColumnInfo
    val value: String,
    @Json(name = "popularity")
    @ColumnInfo
    val popularity: Int,
    @Json(name = "percentage")
    @ColumnInfo
    val percentage: Int,
    @Json(name = "home_team_score")
    @ColumnInfo
    val homeTeamScore: String,
    @Json(name = "away_team_score")
    @ColumnInfo
    val awayTeamScore: String
) {
    /**
     * The JSON adapter never reads or writes this property, so a parsed instance keeps the empty
     * default until a caller assigns it.
     */
    @ColumnInfo
    @Transient
    var predictionTypeId:String=""
}
