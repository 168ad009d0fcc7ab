/*
 * Describes one past match in a team's form guide. The same class is a Room table row keyed by id
 * and a Moshi JSON object whose snake_case keys map onto these properties.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id, matchId and type have defaults, so JSON may omit just those three; every other key must
 * be present and non-null.
 */
@JsonClass(generateAdapter = true)
@Entity
data class FormGuideItem(
    @ColumnInfo
    @PrimaryKey
    @Json(name = "id")
    var id : Int = 0,

    @ColumnInfo
    @Json(name = "match_id")
    var matchId: Int = 0,

    @ColumnInfo
    @Json(name = "type")
    var type: String = "",

    @ColumnInfo
    @Json(name = "outcome")
    val outcome: String,

    @ColumnInfo
    @Json(name = "start_at")
    val startAt: String,

    @ColumnInfo
    @Json(name = "away_team_name")
    val awayTeamName: String,

    @ColumnInfo
    @Json(name = "home_team_name")
    val homeTeamName: String,

    @ColumnInfo
    @Json(name = "competition_name")
    val competitionName: String,

    @ColumnInfo
    @Json(name = "home_team_score")
    val homeTeamScore: Int,

    @ColumnInfo
    @Json(name = "away_team_score")
    val awayTeamScore: Int
) {
    /**
     * Lowercase values for outcome; the property itself is a plain String, so parsing accepts any
     * text.
     */
    enum class Outcome(val value: String) {
        DRAW("draw"),
        WIN("win"),
        LOSS("loss");
    }

    enum class Type(val value: String) {
        HOME("home"),
        AWAY("away");
    }
}
