/*
 * Holds one named value attached to a match entry, read from JSON by Moshi and stored by Room. The
 * name field says what the value means, and the companion constants list the names and values the
 * code recognises.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity
@JsonClass(generateAdapter = true)
data class SlotInfoData(

    @ColumnInfo
    @PrimaryKey
    @Json(name = "id")
    val id: Int,

    @ColumnInfo
    @Json(name = "name")
    val name: String,

    @ColumnInfo
    @Json(name = "value")
    val value: String?

) {

    /**
     * Transient for Moshi, so it never comes from JSON, but Room keeps it as a column; it defaults
     * to 0 until set.
     */
    @Transient
    @ColumnInfo
    var slotInfoId: Int = 0


    companion object {

        const val NAME_VENUE = "venue"
        const val NAME_CITY = "venue_city"
        const val NAME_LINK = "details_link"

        /**
         * Scores arrive as strings in value, which may be null.
         */
        const val NAME_HOME_TEAM_SCORE = "home_team_score"
        const val NAME_AWAY_TEAM_SCORE = "away_team_score"

        const val NAME_HOME_TEAM_PENALTY = "home_team_penalty"
        const val NAME_AWAY_TEAM_PENALTY = "away_team_penalty"

        const val NAME_WINING_REASON = "wining_reason"

        /**
         * A value string rather than a name key, unlike the constants above it.
         */
        const val WINING_REASON_WIN_ON_PENALTIES = "win_on_penalties"

    }
}
