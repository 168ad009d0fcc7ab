/*
 * A league record that is both a Room table row and a Moshi JSON model: every constructor property
 * maps to a column and a JSON key, and the fields of userLeaderboard are flattened into columns of
 * the same row. The two list properties declared in the class body are read from JSON but not
 * stored by Room. The nested Type enum turns the raw type string into a constant.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Entity
@JsonClass(generateAdapter = true)
data class League(
    @ColumnInfo @PrimaryKey @Json(name = "id") var id: Int = 0,
    @ColumnInfo @Json(name = "type") val type: String,
    @ColumnInfo @Json(name = "tracking_category") val trackingCategory: String,
    @ColumnInfo @Json(name = "name") val name: String,
    @ColumnInfo @Json(name = "code") val code: String?,
    @ColumnInfo @Json(name = "status") val status: String?,
    @ColumnInfo @Json(name = "user_id") val userId: Int?,
    @ColumnInfo @Json(name = "users_number") val usersNumber: Int?,
    @ColumnInfo @Json(name = "users_number_abbr") val usersNumberAbbr: String?,
    @ColumnInfo @Json(name = "waiting_rejoin_number") val waitingRejoinNumber: Int?,
    @ColumnInfo @Json(name = "medium_icon") val mediumIcon: String?,
    @ColumnInfo @Json(name = "small_icon") val smallIcon: String?,
    @Embedded @Json(name = "user_leaderboard") val userLeaderboard: LeaderboardItem?
) {
    /**
     * This is outside the constructor, so JSON adapters must assign it after construction; an
     * absent key leaves the empty list.
     */
    @Ignore
    @Json(name = "leaderboard_short")
    var leaderboardShort: List<LeaderboardItem> = emptyList()

    @Ignore
    @Json(name = "playing_members")
    var playingMembers: List<PlayingMember> = emptyList()

    /**
     * Each constant carries the exact wire string that fromString compares against.
     */
    enum class Type(val value: String) {
        GLOBAL("rank"),
        CLUB("public_team_league"),
        COUNTRY("public_country_league"),
        PRIVATE("private_league"),
        CUSTOM("tenant_season_competition");

        companion object {

            // Unknown values fall back to GLOBAL
            fun fromString(type: String): Type {
                // The match is a linear, case-sensitive equality check, so "private_league"
                // returns PRIVATE but "Private_League" does not match any constant.
                Type.values().forEach { if (it.value == type) return it }
                return GLOBAL
            }

        }
    }
}
