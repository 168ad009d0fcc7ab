/*
 * Overwrites the leagues row matching a League's id with that League's current values, for Room's
 * update calls. createQuery has 33 placeholders: 32 for the SET list, in the same flattened column
 * layout as the insert adapters, plus one for the WHERE clause. bind fills the SET values first,
 * then index 33 with the id used to find the row. OR ABORT makes a constraint violation fail the
 * statement and undo its changes. If no row has that id, the UPDATE matches nothing and no row
 * changes.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.model.User
import com.bradara.gaminghub.predictor.core.model.UserData

class LeaguesUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<League>(database) {
  /**
   * Placeholders 1 to 32 follow the SET order and the last one belongs to WHERE. Since SET id and
   * WHERE id are both fed from entity.id, this adapter rewrites id with its own value and cannot
   * move a row to a new id.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `leagues` SET `id` = ?,`type` = ?,`tracking_category` = ?,`name` = ?,`code` = ?,`status` = ?,`user_id` = ?,`users_number` = ?,`users_number_abbr` = ?,`waiting_rejoin_number` = ?,`medium_icon` = ?,`small_icon` = ?,`user_leaderboard_id` = ?,`user_leaderboard_position` = ?,`user_leaderboard_status` = ?,`user_leaderboard_points` = ?,`user_leaderboard_position_difference` = ?,`user_leaderboard_has_played` = ?,`user_leaderboard_group_owner` = ?,`user_leaderboard_current_user` = ?,`user_leaderboard_league_id` = ?,`user_leaderboard_user_id` = ?,`user_leaderboard_user_ref_id` = ?,`user_leaderboard_user_fav_team_id` = ?,`user_leaderboard_user_country_code` = ?,`user_leaderboard_gh_user_id` = ?,`user_leaderboard_gh_user_ref_id` = ?,`user_leaderboard_gh_user_username` = ?,`user_leaderboard_gh_user_level` = ?,`user_leaderboard_gh_user_level_name` = ?,`user_leaderboard_gh_user_level_color` = ?,`user_leaderboard_gh_user_avatar_url` = ? WHERE `id` = ?"

  /**
   * bind covers indices 1 to 33 on every branch. Whichever embedded objects are null, each column
   * is either set to a value or explicitly set to NULL, so an update also clears columns whose
   * properties are now null.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: League) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindString(2, entity.type)
    statement.bindString(3, entity.trackingCategory)
    statement.bindString(4, entity.name)
    // Optional columns 5 to 12 bind NULL when the property is null, otherwise text or a Long. For
    // example, a League whose status changed from a value to null gets NULL written to column 6.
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
    // A present leaderboard item fills columns 13 to 32. Its id, positionDifference, hasPlayed and
    // leagueId are non-null and are bound directly.
    val _userLeaderboard_item: LeaderboardItem? = entity.userLeaderboard
    if (_userLeaderboard_item != null) {
      statement.bindLong(13, _userLeaderboard_item.id.toLong())
      val _tmpPosition: Int? = _userLeaderboard_item.position
      if (_tmpPosition == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmpPosition.toLong())
      }
      val _tmpStatus_1: String? = _userLeaderboard_item.status
      if (_tmpStatus_1 == null) {
        statement.bindNull(15)
      } else {
        statement.bindString(15, _tmpStatus_1)
      }
      val _tmpPoints: Int? = _userLeaderboard_item.points
      if (_tmpPoints == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmpPoints.toLong())
      }
      statement.bindLong(17, _userLeaderboard_item.positionDifference.toLong())
      // The non-null hasPlayed becomes 1 or 0, so column 18 cannot be NULL while the item exists.
      val _tmp: Int = if (_userLeaderboard_item.hasPlayed) 1 else 0
      statement.bindLong(18, _tmp.toLong())
      val _tmpGroupOwner: Boolean? = _userLeaderboard_item.groupOwner
      // Nullable flags map true to 1 and false to 0, and null stays NULL through the safe call. An
      // update can therefore reset groupOwner here, and currentUser in column 20, back to unknown.
      val _tmpGroupOwner_1: Int? = _tmpGroupOwner?.let { if (it) 1 else 0 }
      if (_tmpGroupOwner_1 == null) {
        statement.bindNull(19)
      } else {
        statement.bindLong(19, _tmpGroupOwner_1.toLong())
      }
      val _tmpCurrentUser: Boolean? = _userLeaderboard_item.currentUser
      val _tmpCurrentUser_1: Int? = _tmpCurrentUser?.let { if (it) 1 else 0 }
      if (_tmpCurrentUser_1 == null) {
        statement.bindNull(20)
      } else {
        statement.bindLong(20, _tmpCurrentUser_1.toLong())
      }
      statement.bindLong(21, _userLeaderboard_item.leagueId.toLong())
      // The user inside the item is non-null, so id and refId are bound without checks. favTeamId
      // and countryCode may be NULL.
      val _user_item: User = _userLeaderboard_item.user
      statement.bindLong(22, _user_item.id.toLong())
      statement.bindString(23, _user_item.refId)
      val _tmpFavTeamId: String? = _user_item.favTeamId
      if (_tmpFavTeamId == null) {
        statement.bindNull(24)
      } else {
        statement.bindString(24, _tmpFavTeamId)
      }
      val _tmpCountryCode: Int? = _user_item.countryCode
      if (_tmpCountryCode == null) {
        statement.bindNull(25)
      } else {
        statement.bindLong(25, _tmpCountryCode.toLong())
      }
      // If ghUserData is null, columns 26 to 32 are cleared to NULL, while the leaderboard and
      // user columns 13 to 25 still receive the new values.
      val _ghUserData_item: UserData? = _userLeaderboard_item.ghUserData
      if (_ghUserData_item != null) {
        statement.bindLong(26, _ghUserData_item.id.toLong())
        val _tmpRefId: String? = _ghUserData_item.refId
        if (_tmpRefId == null) {
          statement.bindNull(27)
        } else {
          statement.bindString(27, _tmpRefId)
        }
        statement.bindString(28, _ghUserData_item.username)
        statement.bindString(29, _ghUserData_item.level)
        statement.bindString(30, _ghUserData_item.levelName)
        statement.bindString(31, _ghUserData_item.levelColor)
        val _tmpAvatarUrl: String? = _ghUserData_item.avatarUrl
        if (_tmpAvatarUrl == null) {
          statement.bindNull(32)
        } else {
          statement.bindString(32, _tmpAvatarUrl)
        }
      } else {
        statement.bindNull(26)
        statement.bindNull(27)
        statement.bindNull(28)
        statement.bindNull(29)
        statement.bindNull(30)
        statement.bindNull(31)
        statement.bindNull(32)
      }
    } else {
      // Removing the leaderboard item from a League clears all twenty embedded columns in the
      // stored row, including those that always hold a value when the item exists.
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
    // Index 33 fills the WHERE clause with entity.id, the same value bound at index 1. For
    // example, a League with id 7 updates only the row whose id is 7, and that row keeps id 7.
    statement.bindLong(33, entity.id.toLong())
  }
}
