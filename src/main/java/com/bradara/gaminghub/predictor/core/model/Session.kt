/*
 * Holds the session payload as both a Moshi JSON model and a Room entity. Constructor properties
 * become columns, and user and seasonLeaderboard are flattened into the same table by @Embedded.
 * The body properties are @Ignore'd, so only JSON fills them, and they hold their defaults when a
 * row is loaded from the database.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Entity
data class Session(
        @Json(name = "id")
        @PrimaryKey
        @ColumnInfo
        val id: Int = 1,
        @Json(name = "user") @Embedded val user: User?,
        @Json(name = "season_leaderboard") @Embedded val seasonLeaderboard: SeasonLeaderboard?,
        @Json(name = "end_of_season") @ColumnInfo val endOfSeason: Boolean,
        @Json(name = "current_match_day_id") @ColumnInfo var currentMatchDayId: Int = 0,
        @Json(name = "notifications_card_status")
        @ColumnInfo
        var notificationsCardStatus: Int = NotificationsCardStatus.DEFAULT.value
) {
    @Ignore @Json(name = "season") var season: Season? = null

    @Ignore @Json(name = "match_days_leaderboard")
    var matchDaysLeaderboard: List<MatchDaysLeaderboard> = emptyList()

    @Ignore @Json(name = "message_cards") var messageCards: List<MessageCard> = emptyList()

    /**
     * Only the Int value is stored, so notificationsCardStatus is a plain Int column, and a
     * session built without it starts at DEFAULT (0).
     */
    enum class NotificationsCardStatus(val value: Int) {
        DEFAULT(0), DISMISSED(1);
    }
}
