/*
 * Describes one kind of prediction for a match, read from JSON through Moshi and stored as a Room
 * row. The JSON gives only the descriptive columns and the popular picks, while matchId and the
 * primary key are set later through setMatchIdAndKey.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@Entity
@JsonClass(generateAdapter = true)
data class PredictionType(
    @ColumnInfo
    @Json(name = "type")
    val type: String,


    @ColumnInfo
    @Json(name = "category")
    val category: String,


    @ColumnInfo
    @Json(name = "name")
    val name: String,


    @ColumnInfo
    @Json(name = "position")
    val position: Int,


    @ColumnInfo
    @Json(name = "max_points")
    val maxPoints: Int?,


    @ColumnInfo
    @Json(name = "primary")
    val primary: Boolean
) {
    enum class Category {
        TEAM,
        PLAYER,
        FIXTURE,
    }

    enum class Variant {
        PLAYER_OF_THE_MATCH
    }

    @ColumnInfo
    @Transient
    var matchId: Int = 0

    @ColumnInfo
    @PrimaryKey
    @Transient
    var id: String = "matchId + type"

    @Ignore // do not save this to the DB
    @Json(name = "most_popular_predictions")
    var mostPopularPredictions: List<MostPopularPrediction> = emptyList()

    /**
     * Builds the key from both values, so matchId 42 with type fixture_score gives
     * 42-fixture_score, letting the same type exist once per match.
     */
    fun setMatchIdAndKey(matchId: Int) {
        this.matchId = matchId
        id = "$matchId-${type}"
    }

}
