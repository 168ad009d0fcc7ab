/*
 * Describes one leaderboard row that is both a Room table entity, with the nested user and user
 * data stored as flattened columns of the same row, and a Moshi JSON model whose properties map to
 * snake_case keys.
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
data class LeaderboardItem(
    @PrimaryKey
    @ColumnInfo
    @Json(name = "id")
    val id: Int,

    @ColumnInfo
    @Json(name = "position")
    var position: Int? = null,

    @ColumnInfo
    @Json(name = "status")
    val status: String?,

    @ColumnInfo
    @Json(name = "points")
    var points: Int? = null,

    // Default to 0 for position difference
    @ColumnInfo
    @Json(name = "position_difference")
    var positionDifference: Int = 0,

    // Default to true for has_played
    @ColumnInfo
    @Json(name = "has_played")
    var hasPlayed: Boolean = true,

    @ColumnInfo
    @Json(name = "group_owner")
    val groupOwner: Boolean?,

    @ColumnInfo
    @Json(name = "current_user")
    val currentUser: Boolean?,

    @Embedded
    @Json(name = "user")
    val user: User,

    @Embedded
    @Json(name = "gh_user_data")
    val ghUserData: UserData?
) {
    /**
     * Declared outside the constructor, so the JSON adapter never reads or writes it; each new
     * instance starts at -1 until the value is assigned.
     */
    @ColumnInfo
    @Transient
    var leagueId: Int = -1

    /**
     * Null counts as not the current user, so only an explicit true returns true.
     */
    fun isSelf(): Boolean {
        return currentUser == true
    }

    enum class Status(val value: String) {
        ACTIVE("active")
    }
}
