/*
 * Maps a League onto the 33 parameters of an UPDATE on the leagues table, keyed by id. The League
 * may carry an optional embedded leaderboard entry, and that entry carries a user and optional
 * ghUserData. The nested objects are flattened into user_leaderboard_* columns. The base
 * EntityDeletionOrUpdateAdapter takes its SQL from createQuery and calls bind for each entity it
 * updates. Every parameter from 1 to 33 is bound on every path, whichever nested objects are null.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.model.User
import com.bradara.gaminghub.predictor.core.model.UserData

class LeagueUpdateAdapter(database: RoomDatabase) :
    EntityDeletionOrUpdateAdapter<League>(database) {
    /**
     * Parameters 1–32 set the columns in the listed order and parameter 33 is the WHERE id. Adding
     * or moving a column here means renumbering every bind index after it in bind.
     */
    override fun createQuery(): String =
        "UPDATE `leagues` SET `id` = ?,`type` = ?,`tracking_category` = ?,`name` = ?,`code` = ?,`status` = ?,`user_id` = ?,`users_number` = ?,`users_number_abbr` = ?,`waiting_rejoin_number` = ?,`medium_icon` = ?,`small_icon` = ?,`user_leaderboard_id` = ?,`user_leaderboard_position` = ?,`user_leaderboard_status` = ?,`user_leaderboard_points` = ?,`user_leaderboard_position_difference` = ?,`user_leaderboard_has_played` = ?,`user_leaderboard_group_owner` = ?,`user_leaderboard_current_user` = ?,`user_leaderboard_league_id` = ?,`user_leaderboard_user_id` = ?,`user_leaderboard_user_ref_id` = ?,`user_leaderboard_user_fav_team_id` = ?,`user_leaderboard_user_country_code` = ?,`user_leaderboard_gh_user_id` = ?,`user_leaderboard_gh_user_ref_id` = ?,`user_leaderboard_gh_user_username` = ?,`user_leaderboard_gh_user_level` = ?,`user_leaderboard_gh_user_level_name` = ?,`user_leaderboard_gh_user_level_color` = ?,`user_leaderboard_gh_user_avatar_url` = ? WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: League) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.type)
        statement.bindString(3, entity.trackingCategory)
        statement.bindString(4, entity.name)
        // Nullable columns all follow this pattern: a null value is bound as SQL NULL, and
        // otherwise the value is bound with the call matching its type. Ints are widened to Long
        // with bindLong.
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpCode)
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, _tmpStatus)
        }
        val _tmpUserId: Int? = entity.userId
        if (_tmpUserId == null) {
            statement.bindNull(7)
        } else {
            statement.bindLong(7, _tmpUserId.toLong())
        }
        val _tmpUsersNumber: Int? = entity.usersNumber
        if (_tmpUsersNumber == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpUsersNumber.toLong())
        }
        val _tmpUsersNumberAbbr: String? = entity.usersNumberAbbr
        if (_tmpUsersNumberAbbr == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmpUsersNumberAbbr)
        }
        val _tmpWaitingRejoinNumber: Int? = entity.waitingRejoinNumber
        if (_tmpWaitingRejoinNumber == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, _tmpWaitingRejoinNumber.toLong())
        }
        val _tmpMediumIcon: String? = entity.mediumIcon
        if (_tmpMediumIcon == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, _tmpMediumIcon)
        }
        val _tmpSmallIcon: String? = entity.smallIcon
        if (_tmpSmallIcon == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, _tmpSmallIcon)
        }
        // When the entry is present, its fields go to parameters 13–25 and the ghUserData branch
        // fills 26–32. When it is absent, the else branch nulls 13–32.
        val _tmpUserLeaderboard: LeaderboardItem? = entity.userLeaderboard
        if (_tmpUserLeaderboard != null) {
            // The entry's id, positionDifference, hasPlayed and leagueId are non-null, so they are
            // bound without a null check.
            statement.bindLong(13, _tmpUserLeaderboard.id.toLong())
            val _tmpPosition: Int? = _tmpUserLeaderboard.position
            if (_tmpPosition == null) {
                statement.bindNull(14)
            } else {
                statement.bindLong(14, _tmpPosition.toLong())
            }
            val _tmpStatus_1: String? = _tmpUserLeaderboard.status
            if (_tmpStatus_1 == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, _tmpStatus_1)
            }
            val _tmpPoints: Int? = _tmpUserLeaderboard.points
            if (_tmpPoints == null) {
                statement.bindNull(16)
            } else {
                statement.bindLong(16, _tmpPoints.toLong())
            }
            statement.bindLong(17, _tmpUserLeaderboard.positionDifference.toLong())
            // Booleans are stored as integers, with true as 1 and false as 0. For example,
            // hasPlayed = false binds 0 to parameter 18.
            val _tmp: Int = if (_tmpUserLeaderboard.hasPlayed) 1 else 0
            statement.bindLong(18, _tmp.toLong())
            // Nullable booleans pass through a nullable Int, so null stays NULL instead of
            // becoming 0. For example, groupOwner = true binds 1 to parameter 19, and null binds
            // NULL.
            val _tmpGroupOwner: Boolean? = _tmpUserLeaderboard.groupOwner
            val _tmp_1: Int?
            if (_tmpGroupOwner == null) {
                _tmp_1 = null
            } else {
                _tmp_1 = if (_tmpGroupOwner) 1 else 0
            }
            if (_tmp_1 == null) {
                statement.bindNull(19)
            } else {
                statement.bindLong(19, _tmp_1.toLong())
            }
            val _tmpCurrentUser: Boolean? = _tmpUserLeaderboard.currentUser
            val _tmp_2: Int?
            if (_tmpCurrentUser == null) {
                _tmp_2 = null
            } else {
                _tmp_2 = if (_tmpCurrentUser) 1 else 0
            }
            if (_tmp_2 == null) {
                statement.bindNull(20)
            } else {
                statement.bindLong(20, _tmp_2.toLong())
            }
            statement.bindLong(21, _tmpUserLeaderboard.leagueId.toLong())
            // The entry's user is non-null, so its id and refId (parameters 22 and 23) are always
            // bound. Its favTeamId and countryCode may still be NULL.
            val _tmpUser: User = _tmpUserLeaderboard.user
            statement.bindLong(22, _tmpUser.id.toLong())
            statement.bindString(23, _tmpUser.refId)
            val _tmpFavTeamId: String? = _tmpUser.favTeamId
            if (_tmpFavTeamId == null) {
                statement.bindNull(24)
            } else {
                statement.bindString(24, _tmpFavTeamId)
            }
            val _tmpCountryCode: Int? = _tmpUser.countryCode
            if (_tmpCountryCode == null) {
                statement.bindNull(25)
            } else {
                statement.bindLong(25, _tmpCountryCode.toLong())
            }
            // ghUserData is a second nested level with its own null check. When it is absent, only
            // 26–32 are nulled, while the entry's columns 13–25 keep the values bound above.
            val _tmpGhUserData: UserData? = _tmpUserLeaderboard.ghUserData
            if (_tmpGhUserData != null) {
                // Inside ghUserData, id, username, level, levelName and levelColor are non-null.
                // Only refId and avatarUrl can bind NULL.
                statement.bindLong(26, _tmpGhUserData.id.toLong())
                val _tmpRefId: String? = _tmpGhUserData.refId
                if (_tmpRefId == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindString(27, _tmpRefId)
                }
                statement.bindString(28, _tmpGhUserData.username)
                statement.bindString(29, _tmpGhUserData.level)
                statement.bindString(30, _tmpGhUserData.levelName)
                statement.bindString(31, _tmpGhUserData.levelColor)
                val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
                if (_tmpAvatarUrl == null) {
                    statement.bindNull(32)
                } else {
                    statement.bindString(32, _tmpAvatarUrl)
                }
            } else {
                // No ghUserData: its seven columns, id through avatar_url, are cleared.
                statement.bindNull(26)
                statement.bindNull(27)
                statement.bindNull(28)
                statement.bindNull(29)
                statement.bindNull(30)
                statement.bindNull(31)
                statement.bindNull(32)
            }
        } else {
            // No leaderboard entry: every column from 13 through 32 is set to NULL, including the
            // flattened user and ghUserData columns.
            statement.bindNull(13)
            statement.bindNull(14)
            statement.bindNull(15)
            statement.bindNull(16)
            statement.bindNull(17)
            statement.bindNull(18)
            statement.bindNull(19)
            statement.bindNull(20)
            statement.bindNull(21)
            statement.bindNull(22)
            statement.bindNull(23)
            statement.bindNull(24)
            statement.bindNull(25)
            statement.bindNull(26)
            statement.bindNull(27)
            statement.bindNull(28)
            statement.bindNull(29)
            statement.bindNull(30)
            statement.bindNull(31)
            statement.bindNull(32)
        }
        // Parameter 33 fills the WHERE clause, so the updated row is the one with the entity's id.
        // Parameter 1 gets the same id, so the id column keeps its current value.
        statement.bindLong(33, entity.id.toLong())
    }
}
