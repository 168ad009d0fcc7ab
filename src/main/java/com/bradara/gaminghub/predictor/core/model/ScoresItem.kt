/*
 * Holds one scoring rule or result for a match, stored as a Room table row and read from JSON by a
 * Moshi adapter. Each JSON key maps to one column, and the two optional images are flattened into
 * prefixed columns. The row is keyed by identifierUnique, not by id.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity
@JsonClass(generateAdapter = true)
data class ScoresItem (
    @ColumnInfo
    @Json(name = "id") val id: Int,
    @ColumnInfo
    @Json(name = "match_id") val matchId: Int,
    @ColumnInfo
    @Json(name = "type") val type: String,
    @PrimaryKey
    @ColumnInfo
    @Json(name = "identifier_unique") val identifierUnique : String,
    @ColumnInfo
    @Json(name = "name") val name : String,
    @ColumnInfo
    @Json(name = "home_team_code") val homeTeamCode: String,
    @ColumnInfo
    @Json(name = "away_team_code") val awayTeamCode: String,
    @ColumnInfo
    @Json(name = "points") val points: Int,
    @ColumnInfo
    @Json(name = "points_with_joker") val pointsWithJoker: Int,
    @ColumnInfo
    @Json(name = "winner_fact") val winnerFact: String?,
    @ColumnInfo
    @Json(name = "winner") val winner: String?,
    @Embedded(prefix = "winner_image_")
    @Json(name = "winner_image") val winnerImage: Image?,
    @Embedded(prefix = "winner_fact_image_")
    @Json(name = "winner_fact_image") val winnerFactImage: Image?,
    @ColumnInfo
    @Json(name = "description") val description: String?,
    @ColumnInfo
    @Json(name = "sort") val sort: Int,
    @ColumnInfo
    @Json(name = "group") val group: String

    ) {
    /**
     * Returns the text of type before its first dot, so "a.b.c" gives "a"; a type with no dot
     * comes back whole, and an empty type gives an empty string.
     */
    val predictionType: String
        get() = this.type.split(".")[0]

    /**
     * The group field is stored as a raw string, so match it against value, not against the
     * constant's name.
     */
    enum class Group(val value: String) {
        GENERAL("standard"),
        BONUS("bonus");
    }
}
