/*
 * Stores League rows in the leagues table through Room and reads them back, either alone or joined
 * with their leaderboard entries. Each write method opens a transaction on the shared RoomDatabase
 * and hands the League to one of the adapters built in init. Those adapters bind 32 flattened
 * columns, including the embedded leaderboard item and its nested user data, in the exact column
 * order of their SQL. getPublic and getPrivate return Flows that run again whenever the
 * leaderboard or leagues tables change: a first cursor pass collects league ids, one batched query
 * fills each id's leaderboard list, and a second pass builds LeagueWithLeaderboard objects.
 * getLeague reads a single row without that relation, and clear empties only the leaderboard
 * table.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.model.LeagueWithLeaderboard
import com.bradara.gaminghub.predictor.core.model.User
import com.bradara.gaminghub.predictor.core.model.UserData
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Implements LeaguesDao on top of the given RoomDatabase. Every adapter and shared statement is
 * created once in init and reused for as long as this instance lives, so each SQL string is
 * written in exactly one place per operation.
 */
public class LeaguesDao_Impl(
  __db: RoomDatabase,
) : LeaguesDao() {
  /**
   * Every adapter, shared statement, transaction and query below runs against this database. The
   * Flows returned by the read methods also watch its table invalidations, so writes made through
   * this same database are what make them emit again.
   */
  internal val `__db`: RoomDatabase

  /**
   * Used by both insert methods. Its SQL is INSERT OR ABORT, so a League whose id already exists
   * makes the insert throw instead of replacing the stored row.
   */
  private val __insertionAdapterOfLeague: EntityInsertionAdapter<League>

  /**
   * Used by delete(League). It matches rows by id alone, so every other field of the League passed
   * in is ignored.
   */
  private val __deletionAdapterOfLeague: EntityDeletionOrUpdateAdapter<League>

  /**
   * Used by both update methods. It rewrites all 32 columns of the row whose id equals the
   * League's id.
   */
  private val __updateAdapterOfLeague: EntityDeletionOrUpdateAdapter<League>

  /**
   * Used by both upsert methods. It pairs an insert adapter with an update adapter, so a League is
   * added when its id is new and overwritten when the id already exists.
   */
  private val __upsertionAdapterOfLeague: EntityUpsertionAdapter<League>

  /**
   * Compiled statement for deleteLeague(id). SharedSQLiteStatement lets the compiled statement be
   * acquired and released again across calls instead of being recompiled each time.
   */
  private val __preparedStmtOfDeleteLeague: SharedSQLiteStatement

  /**
   * Compiled statement for clear(). Despite living in this leagues DAO, it targets the leaderboard
   * table, as its query in init shows.
   */
  private val __preparedStmtOfClear: SharedSQLiteStatement
  /**
   * __db is assigned before any adapter is created because each adapter and shared statement is
   * constructed with that database.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfLeague = object : EntityInsertionAdapter<League>(__db) {
      // Lists 32 columns and 32 placeholders. The nth column name must line up with parameter
      // index n in bind below, so adding, removing or reordering a League column means changing
      // the string and every bind index together.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `leagues` (`id`,`type`,`tracking_category`,`name`,`code`,`status`,`user_id`,`users_number`,`users_number_abbr`,`waiting_rejoin_number`,`medium_icon`,`small_icon`,`user_leaderboard_id`,`user_leaderboard_position`,`user_leaderboard_status`,`user_leaderboard_points`,`user_leaderboard_position_difference`,`user_leaderboard_has_played`,`user_leaderboard_group_owner`,`user_leaderboard_current_user`,`user_leaderboard_league_id`,`user_leaderboard_user_id`,`user_leaderboard_user_ref_id`,`user_leaderboard_user_fav_team_id`,`user_leaderboard_user_country_code`,`user_leaderboard_gh_user_id`,`user_leaderboard_gh_user_ref_id`,`user_leaderboard_gh_user_username`,`user_leaderboard_gh_user_level`,`user_leaderboard_gh_user_level_name`,`user_leaderboard_gh_user_level_color`,`user_leaderboard_gh_user_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Non-null properties are bound directly. Nullable ones bind NULL when absent and the value
      // otherwise. Int values are widened with toLong because the statement only offers a 64-bit
      // integer binder. Parameters 1 to 12 hold the League's own fields.
      protected override fun bind(statement: SupportSQLiteStatement, entity: League) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.type)
        statement.bindString(3, entity.trackingCategory)
        statement.bindString(4, entity.name)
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
        // The embedded leaderboard item occupies parameters 13 to 32. When the League has none,
        // the else branch binds all twenty as NULL, which is exactly the pattern the readers check
        // to restore a null userLeaderboard.
        val _tmpUserLeaderboard: LeaderboardItem? = entity.userLeaderboard
        if (_tmpUserLeaderboard != null) {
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
          // positionDifference is a non-null Int, so it is bound without a null check. A present
          // item therefore always stores a value at parameter 17.
          statement.bindLong(17, _tmpUserLeaderboard.positionDifference.toLong())
          // SQLite has no boolean type, so hasPlayed is stored as the integer 1 for true and 0 for
          // false.
          val _tmp: Int = if (_tmpUserLeaderboard.hasPlayed) 1 else 0
          statement.bindLong(18, _tmp.toLong())
          // groupOwner is a three-state Boolean?: null binds NULL, true binds 1 and false binds 0.
          // The readers reverse this with a null check followed by "!= 0".
          val _tmpIsGroupOwner: Boolean? = _tmpUserLeaderboard.groupOwner
          if (_tmpIsGroupOwner == null) {
            statement.bindNull(19)
          } else {
            val _tmp_1: Int = if (_tmpIsGroupOwner) 1 else 0
            statement.bindLong(19, _tmp_1.toLong())
          }
          val _tmpIsCurrentUser: Boolean? = _tmpUserLeaderboard.currentUser
          if (_tmpIsCurrentUser == null) {
            statement.bindNull(20)
          } else {
            val _tmp_2: Int = if (_tmpIsCurrentUser) 1 else 0
            statement.bindLong(20, _tmp_2.toLong())
          }
          // leagueId is bound from the item's property even though the readers do not pass it to
          // the LeaderboardItem constructor; instead they assign it after construction.
          val _tmpLeagueId: Int? = _tmpUserLeaderboard.leagueId
          if (_tmpLeagueId == null) {
            statement.bindNull(21)
          } else {
            statement.bindLong(21, _tmpLeagueId.toLong())
          }
          // The item's user is non-null, so its id and refId at parameters 22 and 23 are always
          // bound when an item exists. Only favTeamId and countryCode may become NULL.
          statement.bindLong(22, _tmpUserLeaderboard.user.id.toLong())
          statement.bindString(23, _tmpUserLeaderboard.user.refId)
          val _tmpFavTeamId: String? = _tmpUserLeaderboard.user.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(24)
          } else {
            statement.bindString(24, _tmpFavTeamId)
          }
          val _tmpCountryCode: Int? = _tmpUserLeaderboard.user.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(25)
          } else {
            statement.bindLong(25, _tmpCountryCode.toLong())
          }
          // The nested ghUserData fills parameters 26 to 32. Example: an item with a user but no
          // ghUserData binds 13 to 25 from the item and user, and 26 to 32 as NULL.
          val _tmpData: UserData? = _tmpUserLeaderboard.ghUserData
          if (_tmpData != null) {
            statement.bindLong(26, _tmpData.id.toLong())
            val _tmpRefId: String? = _tmpData.refId
            if (_tmpRefId == null) {
              statement.bindNull(27)
            } else {
              statement.bindString(27, _tmpRefId)
            }
            statement.bindString(28, _tmpData.username)
            statement.bindString(29, _tmpData.level)
            statement.bindString(30, _tmpData.levelName)
            statement.bindString(31, _tmpData.levelColor)
            val _tmpAvatarUrl: String? = _tmpData.avatarUrl
            if (_tmpAvatarUrl == null) {
              statement.bindNull(32)
            } else {
              statement.bindString(32, _tmpAvatarUrl)
            }
          } else {
            // Seven NULLs, one for each ghUserData column, so a missing nested object reads back
            // as null. This only happens when every one of these columns is NULL.
            statement.bindNull(26)
            statement.bindNull(27)
            statement.bindNull(28)
            statement.bindNull(29)
            statement.bindNull(30)
            statement.bindNull(31)
            statement.bindNull(32)
          }
        } else {
          // All twenty leaderboard parameters, 13 through 32, must be bound here. If one is left
          // out, that placeholder keeps no value for this row.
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
      }
    }
    // Deletes by primary key. When the id is not in the table, nothing is removed and no error is
    // raised.
    this.__deletionAdapterOfLeague = object : EntityDeletionOrUpdateAdapter<League>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `leagues` WHERE `id` = ?"

      // Only the id is bound, matching the single placeholder in the WHERE clause.
      protected override fun bind(statement: SupportSQLiteStatement, entity: League) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // Has the same 32 SET parameters as the insert, plus a 33rd for the WHERE clause.
    this.__updateAdapterOfLeague = object : EntityDeletionOrUpdateAdapter<League>(__db) {
      // OR ABORT makes a constraint violation during the update abort the statement and throw. The
      // surrounding transaction in the calling method then rolls back.
      protected override fun createQuery(): String = "UPDATE OR ABORT `leagues` SET `id` = ?,`type` = ?,`tracking_category` = ?,`name` = ?,`code` = ?,`status` = ?,`user_id` = ?,`users_number` = ?,`users_number_abbr` = ?,`waiting_rejoin_number` = ?,`medium_icon` = ?,`small_icon` = ?,`user_leaderboard_id` = ?,`user_leaderboard_position` = ?,`user_leaderboard_status` = ?,`user_leaderboard_points` = ?,`user_leaderboard_position_difference` = ?,`user_leaderboard_has_played` = ?,`user_leaderboard_group_owner` = ?,`user_leaderboard_current_user` = ?,`user_leaderboard_league_id` = ?,`user_leaderboard_user_id` = ?,`user_leaderboard_user_ref_id` = ?,`user_leaderboard_user_fav_team_id` = ?,`user_leaderboard_user_country_code` = ?,`user_leaderboard_gh_user_id` = ?,`user_leaderboard_gh_user_ref_id` = ?,`user_leaderboard_gh_user_username` = ?,`user_leaderboard_gh_user_level` = ?,`user_leaderboard_gh_user_level_name` = ?,`user_leaderboard_gh_user_level_color` = ?,`user_leaderboard_gh_user_avatar_url` = ? WHERE `id` = ?"

      // Parameters 1 to 32 are bound exactly as in the insertion adapter, so the two must be kept
      // in step when columns change.
      protected override fun bind(statement: SupportSQLiteStatement, entity: League) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.type)
        statement.bindString(3, entity.trackingCategory)
        statement.bindString(4, entity.name)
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
        // Same embedded-item layout as the insert: parameters 13 to 32, all NULL when the League
        // has no leaderboard item.
        val _tmpUserLeaderboard: LeaderboardItem? = entity.userLeaderboard
        if (_tmpUserLeaderboard != null) {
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
          val _tmp: Int = if (_tmpUserLeaderboard.hasPlayed) 1 else 0
          statement.bindLong(18, _tmp.toLong())
          val _tmpIsGroupOwner: Boolean? = _tmpUserLeaderboard.groupOwner
          if (_tmpIsGroupOwner == null) {
            statement.bindNull(19)
          } else {
            val _tmp_1: Int = if (_tmpIsGroupOwner) 1 else 0
            statement.bindLong(19, _tmp_1.toLong())
          }
          val _tmpIsCurrentUser: Boolean? = _tmpUserLeaderboard.currentUser
          if (_tmpIsCurrentUser == null) {
            statement.bindNull(20)
          } else {
            val _tmp_2: Int = if (_tmpIsCurrentUser) 1 else 0
            statement.bindLong(20, _tmp_2.toLong())
          }
          val _tmpLeagueId: Int? = _tmpUserLeaderboard.leagueId
          if (_tmpLeagueId == null) {
            statement.bindNull(21)
          } else {
            statement.bindLong(21, _tmpLeagueId.toLong())
          }
          statement.bindLong(22, _tmpUserLeaderboard.user.id.toLong())
          statement.bindString(23, _tmpUserLeaderboard.user.refId)
          val _tmpFavTeamId: String? = _tmpUserLeaderboard.user.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(24)
          } else {
            statement.bindString(24, _tmpFavTeamId)
          }
          val _tmpCountryCode: Int? = _tmpUserLeaderboard.user.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(25)
          } else {
            statement.bindLong(25, _tmpCountryCode.toLong())
          }
          val _tmpData: UserData? = _tmpUserLeaderboard.ghUserData
          if (_tmpData != null) {
            statement.bindLong(26, _tmpData.id.toLong())
            val _tmpRefId: String? = _tmpData.refId
            if (_tmpRefId == null) {
              statement.bindNull(27)
            } else {
              statement.bindString(27, _tmpRefId)
            }
            statement.bindString(28, _tmpData.username)
            statement.bindString(29, _tmpData.level)
            statement.bindString(30, _tmpData.levelName)
            statement.bindString(31, _tmpData.levelColor)
            val _tmpAvatarUrl: String? = _tmpData.avatarUrl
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
        // The WHERE parameter repeats entity.id, and parameter 1 sets id to that same value, so
        // this adapter never changes a row's id. Example: League id 12 runs "SET id = 12, … WHERE
        // id = 12".
        statement.bindLong(33, entity.id.toLong())
      }
    }
    // Room's EntityUpsertionAdapter first runs the insert half and, when that fails on a
    // uniqueness conflict, runs the update half for the same entity instead.
    this.__upsertionAdapterOfLeague = EntityUpsertionAdapter<League>(object : EntityInsertionAdapter<League>(__db) {
      // Uses plain INSERT with no OR clause, so a duplicate id raises the constraint error that
      // the upsertion adapter catches to switch to the update.
      protected override fun createQuery(): String = "INSERT INTO `leagues` (`id`,`type`,`tracking_category`,`name`,`code`,`status`,`user_id`,`users_number`,`users_number_abbr`,`waiting_rejoin_number`,`medium_icon`,`small_icon`,`user_leaderboard_id`,`user_leaderboard_position`,`user_leaderboard_status`,`user_leaderboard_points`,`user_leaderboard_position_difference`,`user_leaderboard_has_played`,`user_leaderboard_group_owner`,`user_leaderboard_current_user`,`user_leaderboard_league_id`,`user_leaderboard_user_id`,`user_leaderboard_user_ref_id`,`user_leaderboard_user_fav_team_id`,`user_leaderboard_user_country_code`,`user_leaderboard_gh_user_id`,`user_leaderboard_gh_user_ref_id`,`user_leaderboard_gh_user_username`,`user_leaderboard_gh_user_level`,`user_leaderboard_gh_user_level_name`,`user_leaderboard_gh_user_level_color`,`user_leaderboard_gh_user_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding matches the other adapters parameter for parameter. A change to League's columns
      // must be repeated here.
      protected override fun bind(statement: SupportSQLiteStatement, entity: League) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.type)
        statement.bindString(3, entity.trackingCategory)
        statement.bindString(4, entity.name)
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
        // Parameters 13 to 32 again carry the optional leaderboard item, with NULL for every one
        // of them when it is absent.
        val _tmpUserLeaderboard: LeaderboardItem? = entity.userLeaderboard
        if (_tmpUserLeaderboard != null) {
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
          val _tmp: Int = if (_tmpUserLeaderboard.hasPlayed) 1 else 0
          statement.bindLong(18, _tmp.toLong())
          val _tmpIsGroupOwner: Boolean? = _tmpUserLeaderboard.groupOwner
          if (_tmpIsGroupOwner == null) {
            statement.bindNull(19)
          } else {
            val _tmp_1: Int = if (_tmpIsGroupOwner) 1 else 0
            statement.bindLong(19, _tmp_1.toLong())
          }
          val _tmpIsCurrentUser: Boolean? = _tmpUserLeaderboard.currentUser
          if (_tmpIsCurrentUser == null) {
            statement.bindNull(20)
          } else {
            val _tmp_2: Int = if (_tmpIsCurrentUser) 1 else 0
            statement.bindLong(20, _tmp_2.toLong())
          }
          val _tmpLeagueId: Int? = _tmpUserLeaderboard.leagueId
          if (_tmpLeagueId == null) {
            statement.bindNull(21)
          } else {
            statement.bindLong(21, _tmpLeagueId.toLong())
          }
          statement.bindLong(22, _tmpUserLeaderboard.user.id.toLong())
          statement.bindString(23, _tmpUserLeaderboard.user.refId)
          val _tmpFavTeamId: String? = _tmpUserLeaderboard.user.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(24)
          } else {
            statement.bindString(24, _tmpFavTeamId)
          }
          val _tmpCountryCode: Int? = _tmpUserLeaderboard.user.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(25)
          } else {
            statement.bindLong(25, _tmpCountryCode.toLong())
          }
          val _tmpData: UserData? = _tmpUserLeaderboard.ghUserData
          if (_tmpData != null) {
            statement.bindLong(26, _tmpData.id.toLong())
            val _tmpRefId: String? = _tmpData.refId
            if (_tmpRefId == null) {
              statement.bindNull(27)
            } else {
              statement.bindString(27, _tmpRefId)
            }
            statement.bindString(28, _tmpData.username)
            statement.bindString(29, _tmpData.level)
            statement.bindString(30, _tmpData.levelName)
            statement.bindString(31, _tmpData.levelColor)
            val _tmpAvatarUrl: String? = _tmpData.avatarUrl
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
      }
    }, object : EntityDeletionOrUpdateAdapter<League>(__db) {
      // The update half of the upsert is keyed on id, which is the conflict the insert half
      // reports when a League is already stored.
      protected override fun createQuery(): String = "UPDATE `leagues` SET `id` = ?,`type` = ?,`tracking_category` = ?,`name` = ?,`code` = ?,`status` = ?,`user_id` = ?,`users_number` = ?,`users_number_abbr` = ?,`waiting_rejoin_number` = ?,`medium_icon` = ?,`small_icon` = ?,`user_leaderboard_id` = ?,`user_leaderboard_position` = ?,`user_leaderboard_status` = ?,`user_leaderboard_points` = ?,`user_leaderboard_position_difference` = ?,`user_leaderboard_has_played` = ?,`user_leaderboard_group_owner` = ?,`user_leaderboard_current_user` = ?,`user_leaderboard_league_id` = ?,`user_leaderboard_user_id` = ?,`user_leaderboard_user_ref_id` = ?,`user_leaderboard_user_fav_team_id` = ?,`user_leaderboard_user_country_code` = ?,`user_leaderboard_gh_user_id` = ?,`user_leaderboard_gh_user_ref_id` = ?,`user_leaderboard_gh_user_username` = ?,`user_leaderboard_gh_user_level` = ?,`user_leaderboard_gh_user_level_name` = ?,`user_leaderboard_gh_user_level_color` = ?,`user_leaderboard_gh_user_avatar_url` = ? WHERE `id` = ?"

      // Binds the same 32 SET values, then the id again at 33 for the WHERE clause.
      protected override fun bind(statement: SupportSQLiteStatement, entity: League) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.type)
        statement.bindString(3, entity.trackingCategory)
        statement.bindString(4, entity.name)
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
        // Same optional leaderboard item layout as the other three bind methods.
        val _tmpUserLeaderboard: LeaderboardItem? = entity.userLeaderboard
        if (_tmpUserLeaderboard != null) {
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
          val _tmp: Int = if (_tmpUserLeaderboard.hasPlayed) 1 else 0
          statement.bindLong(18, _tmp.toLong())
          val _tmpIsGroupOwner: Boolean? = _tmpUserLeaderboard.groupOwner
          if (_tmpIsGroupOwner == null) {
            statement.bindNull(19)
          } else {
            val _tmp_1: Int = if (_tmpIsGroupOwner) 1 else 0
            statement.bindLong(19, _tmp_1.toLong())
          }
          val _tmpIsCurrentUser: Boolean? = _tmpUserLeaderboard.currentUser
          if (_tmpIsCurrentUser == null) {
            statement.bindNull(20)
          } else {
            val _tmp_2: Int = if (_tmpIsCurrentUser) 1 else 0
            statement.bindLong(20, _tmp_2.toLong())
          }
          val _tmpLeagueId: Int? = _tmpUserLeaderboard.leagueId
          if (_tmpLeagueId == null) {
            statement.bindNull(21)
          } else {
            statement.bindLong(21, _tmpLeagueId.toLong())
          }
          statement.bindLong(22, _tmpUserLeaderboard.user.id.toLong())
          statement.bindString(23, _tmpUserLeaderboard.user.refId)
          val _tmpFavTeamId: String? = _tmpUserLeaderboard.user.favTeamId
          if (_tmpFavTeamId == null) {
            statement.bindNull(24)
          } else {
            statement.bindString(24, _tmpFavTeamId)
          }
          val _tmpCountryCode: Int? = _tmpUserLeaderboard.user.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(25)
          } else {
            statement.bindLong(25, _tmpCountryCode.toLong())
          }
          val _tmpData: UserData? = _tmpUserLeaderboard.ghUserData
          if (_tmpData != null) {
            statement.bindLong(26, _tmpData.id.toLong())
            val _tmpRefId: String? = _tmpData.refId
            if (_tmpRefId == null) {
              statement.bindNull(27)
            } else {
              statement.bindString(27, _tmpRefId)
            }
            statement.bindString(28, _tmpData.username)
            statement.bindString(29, _tmpData.level)
            statement.bindString(30, _tmpData.levelName)
            statement.bindString(31, _tmpData.levelColor)
            val _tmpAvatarUrl: String? = _tmpData.avatarUrl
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
        // The WHERE id comes from the same entity whose insert just conflicted, so the update
        // targets exactly that existing row.
        statement.bindLong(33, entity.id.toLong())
      }
    })
    // Deletes by raw id, so callers can remove a league without building a League object.
    this.__preparedStmtOfDeleteLeague = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // A missing id removes nothing. Leaderboard rows carrying that league id are not touched
        // by this statement.
        val _query: String = "DELETE FROM leagues WHERE id = ?"
        return _query
      }
    }
    // Removes every row of the leaderboard table and leaves all leagues rows in place.
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Because getPublic and getPrivate observe the leaderboard table, they emit again
        // afterward, with an empty leaderboard list for every league.
        val _query: String = "DELETE FROM leaderboard"
        return _query
      }
    }
  }

  /**
   * CoroutinesRoom.execute with true runs the callable inside Room's transaction context, away
   * from the caller's thread. The explicit begin and end below make the write all or nothing.
   */
  public override suspend fun upsert(league: League): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // Every write below follows this pattern: begin, run, mark successful, end in finally. If
      // the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // change back.
      __db.beginTransaction()
      try {
        // Inserts the league, or overwrites the stored row with the same id.
        __upsertionAdapterOfLeague.upsert(league)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the row id SQLite reports for the inserted row. A duplicate id throws because of OR
   * ABORT, so no value is returned in that case.
   */
  public override suspend fun insert(league: League): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // The id is captured inside the transaction but returned only after endTransaction runs in
        // finally, so the commit happens before the caller sees it.
        val _result: Long = __insertionAdapterOfLeague.insertAndReturnId(league)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handle returns the number of rows changed, which is discarded here. Updating a League whose id
   * is not stored finishes quietly with no change.
   */
  public override suspend fun update(league: League): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Matches on the League's id and rewrites all its columns, including the embedded
        // leaderboard fields.
        __updateAdapterOfLeague.handle(league)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes the row whose id equals league.id, inside its own transaction.
   */
  public override suspend fun delete(league: League): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfLeague.handle(league)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Statement acquisition and binding happen before the try blocks. The outer finally returns the
   * shared statement even when execution or the transaction fails, so a later call can reuse it.
   */
  public override suspend fun deleteLeague(id: Int): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteLeague.acquire()
      var _argIndex: Int = 1
      // Binds the id to the only placeholder. The index starts at 1 because SQLite parameters are
      // 1-based.
      _stmt.bindLong(_argIndex, id.toLong())
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Releasing after endTransaction keeps the statement available for the next deleteLeague
        // call.
        __preparedStmtOfDeleteLeague.release(_stmt)
      }
    }
  })

  /**
   * Runs the shared DELETE FROM leaderboard statement in a transaction. It has no parameters, so
   * nothing is bound before execution.
   */
  public override suspend fun clear(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfClear.release(_stmt)
      }
    }
  })

  /**
   * The statement is compiled on every call because the number of placeholders depends on the list
   * size.
   */
  public override suspend fun clearOther(list: List<Int>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // Deletes every league whose id is not in the given list
      val _stringBuilder: StringBuilder = StringBuilder()
      // Example: list [3, 7] builds "DELETE FROM leagues WHERE id NOT IN (?,?)" with 3 bound at 1
      // and 7 at 2, leaving only leagues 3 and 7. An empty list adds no placeholders, and SQLite
      // treats NOT IN () as true for every row, so all leagues are deleted.
      _stringBuilder.append("DELETE FROM leagues WHERE id NOT IN (")
      val _inputSize: Int = list.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      // Binds each id in list order, one per placeholder. Duplicate ids only repeat a value and do
      // not change the result.
      for (_item: Int in list) {
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      // The compiled statement is executed inside a transaction so the deletion is applied as a
      // single unit.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the new row ids in the same order as the input list. If any League conflicts, OR ABORT
   * throws, the transaction rolls back, and none of the list is stored.
   */
  public override suspend fun insert(leagues: List<League>): List<Long> = CoroutinesRoom.execute(__db,
      true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // All inserts share the transaction opened just above, so they are committed together.
        val _result: List<Long> = __insertionAdapterOfLeague.insertAndReturnIdsList(leagues)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Each League is independently inserted or updated by id, all inside one transaction. A failure
   * on any element rolls back the whole list.
   */
  public override suspend fun upsert(leagues: List<League>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfLeague.upsert(leagues)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Updates each League by its id in one transaction. Leagues whose id is not stored are skipped
   * without error.
   */
  public override suspend fun update(leagues: List<League>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handleMultiple returns the total number of rows changed, which this method does not
        // return.
        __updateAdapterOfLeague.handleMultiple(leagues)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Emits every league whose type is not 'private_league', each with its leaderboard entries. A
   * new list is emitted whenever the leagues or leaderboard table changes.
   */
  public override fun getPublic(): Flow<List<LeagueWithLeaderboard>> {
    // The ascending id order decides the order of the emitted list.
    val _sql: String = "SELECT * FROM leagues WHERE type != 'private_league' ORDER BY `id` ASC"
    // Takes a pooled query object with no arguments. It is handed back in finalize below, since
    // the Flow may run this same query many times.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The table names are the invalidation triggers. A write to either table re-runs call and
    // emits a fresh list, and true runs each execution as a transaction.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("leaderboard", "leagues"), object : Callable<List<LeagueWithLeaderboard>> {
      public override fun call(): List<LeagueWithLeaderboard> {
        // The leagues query and the leaderboard fetch read inside one transaction, so both see the
        // same database state.
        __db.beginTransaction()
        try {
          // The true flag lets Room copy the result into memory before the two passes over it.
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            // Each index lookup throws if the column is absent, so a schema mismatch fails here
            // instead of reading the wrong column later.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfTrackingCategory: Int = getColumnIndexOrThrow(_cursor, "tracking_category")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
            val _cursorIndexOfUsersNumber: Int = getColumnIndexOrThrow(_cursor, "users_number")
            val _cursorIndexOfUsersNumberAbbr: Int = getColumnIndexOrThrow(_cursor, "users_number_abbr")
            val _cursorIndexOfWaitingRejoinNumber: Int = getColumnIndexOrThrow(_cursor, "waiting_rejoin_number")
            val _cursorIndexOfMediumIcon: Int = getColumnIndexOrThrow(_cursor, "medium_icon")
            val _cursorIndexOfSmallIcon: Int = getColumnIndexOrThrow(_cursor, "small_icon")
            val _cursorIndexOfUserLeaderboardId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_id")
            val _cursorIndexOfUserLeaderboardPosition: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_position")
            val _cursorIndexOfUserLeaderboardStatus: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_status")
            val _cursorIndexOfUserLeaderboardPoints: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_points")
            val _cursorIndexOfUserLeaderboardPositionDifference: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_position_difference")
            val _cursorIndexOfUserLeaderboardHasPlayed: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_has_played")
            val _cursorIndexOfUserLeaderboardGroupOwner: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_group_owner")
            val _cursorIndexOfUserLeaderboardCurrentUser: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_current_user")
            val _cursorIndexOfUserLeaderboardLeagueId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_league_id")
            val _cursorIndexOfUserLeaderboardUserId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_user_id")
            val _cursorIndexOfUserLeaderboardUserRefId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_user_ref_id")
            val _cursorIndexOfUserLeaderboardUserFavTeamId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_user_fav_team_id")
            val _cursorIndexOfUserLeaderboardUserCountryCode: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_user_country_code")
            val _cursorIndexOfUserLeaderboardGhUserId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_id")
            val _cursorIndexOfUserLeaderboardGhUserRefId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_ref_id")
            val _cursorIndexOfUserLeaderboardGhUserUsername: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_username")
            val _cursorIndexOfUserLeaderboardGhUserLevel: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_level")
            val _cursorIndexOfUserLeaderboardGhUserLevelName: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_level_name")
            val _cursorIndexOfUserLeaderboardGhUserLevelColor: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_level_color")
            val _cursorIndexOfUserLeaderboardGhUserAvatarUrl: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_avatar_url")
            // Maps each league id to the list that will receive that league's leaderboard rows.
            // LongSparseArray keys on primitive longs, so keys are not boxed.
            val _collectionLeaderboard: LongSparseArray<ArrayList<LeaderboardItem>> = LongSparseArray<ArrayList<LeaderboardItem>>()
            // First pass: it only collects the league ids that the leaderboard fetch needs.
            while (_cursor.moveToNext()) {
              val _key: Long = _cursor.getLong(_cursorIndexOfId)
              // The guard keeps one list per id. If an id appeared twice, both results would share
              // the same list rather than one overwriting the other.
              if (!_collectionLeaderboard.containsKey(_key)) {
                _collectionLeaderboard.put(_key, ArrayList<LeaderboardItem>())
              }
            }
            // Moves back to before the first row so the second loop's moveToNext starts again at
            // row 0.
            _cursor.moveToPosition(-1)
            // Fills every list in _collectionLeaderboard from the leaderboard table in one query
            // for up to 999 ids. It runs before the second pass, so the lists are complete when
            // they are attached.
            __fetchRelationshipleaderboardAscomUefaGaminghubPredictorCoreModelLeaderboardItem(_collectionLeaderboard)
            // The capacity is presized to the row count because the loop below adds exactly one
            // result per cursor row.
            val _result: MutableList<LeagueWithLeaderboard> = ArrayList<LeagueWithLeaderboard>(_cursor.getCount())
            // Second pass: builds one League plus its leaderboard list per row.
            while (_cursor.moveToNext()) {
              val _item: LeagueWithLeaderboard
              val _tmpLeague: League
              val _tmpId: Int
              // id, type, tracking_category and name are non-null in League, so they are read
              // without an isNull check.
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpType: String
              _tmpType = _cursor.getString(_cursorIndexOfType)
              val _tmpTrackingCategory: String
              _tmpTrackingCategory = _cursor.getString(_cursorIndexOfTrackingCategory)
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfName)
              // Nullable columns are checked with isNull first, because the cursor getters would
              // not yield a Kotlin null for a NULL column.
              val _tmpCode: String?
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode)
              }
              val _tmpStatus: String?
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
              }
              val _tmpUserId: Int?
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null
              } else {
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
              }
              val _tmpUsersNumber: Int?
              if (_cursor.isNull(_cursorIndexOfUsersNumber)) {
                _tmpUsersNumber = null
              } else {
                _tmpUsersNumber = _cursor.getInt(_cursorIndexOfUsersNumber)
              }
              val _tmpUsersNumberAbbr: String?
              if (_cursor.isNull(_cursorIndexOfUsersNumberAbbr)) {
                _tmpUsersNumberAbbr = null
              } else {
                _tmpUsersNumberAbbr = _cursor.getString(_cursorIndexOfUsersNumberAbbr)
              }
              val _tmpWaitingRejoinNumber: Int?
              if (_cursor.isNull(_cursorIndexOfWaitingRejoinNumber)) {
                _tmpWaitingRejoinNumber = null
              } else {
                _tmpWaitingRejoinNumber = _cursor.getInt(_cursorIndexOfWaitingRejoinNumber)
              }
              val _tmpMediumIcon: String?
              if (_cursor.isNull(_cursorIndexOfMediumIcon)) {
                _tmpMediumIcon = null
              } else {
                _tmpMediumIcon = _cursor.getString(_cursorIndexOfMediumIcon)
              }
              val _tmpSmallIcon: String?
              if (_cursor.isNull(_cursorIndexOfSmallIcon)) {
                _tmpSmallIcon = null
              } else {
                _tmpSmallIcon = _cursor.getString(_cursorIndexOfSmallIcon)
              }
              // The embedded item is treated as absent only when all twenty user_leaderboard
              // columns are NULL, which mirrors the twenty NULLs the adapters bind for a null
              // item. If even one column holds a value, an item is built.
              val _tmpUserLeaderboard: LeaderboardItem?
              if ((_cursor.isNull(_cursorIndexOfUserLeaderboardId) && _cursor.isNull(_cursorIndexOfUserLeaderboardPosition) && _cursor.isNull(_cursorIndexOfUserLeaderboardStatus) && _cursor.isNull(_cursorIndexOfUserLeaderboardPoints) && _cursor.isNull(_cursorIndexOfUserLeaderboardPositionDifference) && _cursor.isNull(_cursorIndexOfUserLeaderboardHasPlayed) && _cursor.isNull(_cursorIndexOfUserLeaderboardGroupOwner) && _cursor.isNull(_cursorIndexOfUserLeaderboardCurrentUser) && _cursor.isNull(_cursorIndexOfUserLeaderboardLeagueId) && _cursor.isNull(_cursorIndexOfUserLeaderboardUserId) && _cursor.isNull(_cursorIndexOfUserLeaderboardUserRefId) && _cursor.isNull(_cursorIndexOfUserLeaderboardUserFavTeamId) && _cursor.isNull(_cursorIndexOfUserLeaderboardUserCountryCode) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserId) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserRefId) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserUsername) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevel) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevelName) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevelColor) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserAvatarUrl))) {
                _tmpUserLeaderboard = null
              } else {
                val _tmpId_1: Int
                // Non-null item fields such as the id, position difference, user id and user ref
                // id are read directly.
                _tmpId_1 = _cursor.getInt(_cursorIndexOfUserLeaderboardId)
                val _tmpPosition: Int?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardPosition)) {
                  _tmpPosition = null
                } else {
                  _tmpPosition = _cursor.getInt(_cursorIndexOfUserLeaderboardPosition)
                }
                val _tmpStatus_1: String?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardStatus)) {
                  _tmpStatus_1 = null
                } else {
                  _tmpStatus_1 = _cursor.getString(_cursorIndexOfUserLeaderboardStatus)
                }
                val _tmpPoints: Int?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardPoints)) {
                  _tmpPoints = null
                } else {
                  _tmpPoints = _cursor.getInt(_cursorIndexOfUserLeaderboardPoints)
                }
                val _tmpPositionDifference: Int
                _tmpPositionDifference = _cursor.getInt(_cursorIndexOfUserLeaderboardPositionDifference)
                val _tmpHasPlayed: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfUserLeaderboardHasPlayed)
                // Any non-zero value reads as true. Example: a stored 1 gives true and 0 gives
                // false.
                _tmpHasPlayed = _tmp != 0
                val _tmpIsGroupOwner: Boolean?
                val _tmp_1: Int?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardGroupOwner)) {
                  _tmp_1 = null
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfUserLeaderboardGroupOwner)
                }
                // NULL stays null, 0 becomes false and any other integer becomes true, restoring
                // the three states the adapters write.
                _tmpIsGroupOwner = _tmp_1?.let { it != 0 }
                val _tmpIsCurrentUser: Boolean?
                val _tmp_2: Int?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardCurrentUser)) {
                  _tmp_2 = null
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfUserLeaderboardCurrentUser)
                }
                _tmpIsCurrentUser = _tmp_2?.let { it != 0 }
                // The User is always built for a present item. Its four values come from the
                // user_leaderboard_user columns.
                val _tmpUser: User
                val _tmpId_2: Int
                _tmpId_2 = _cursor.getInt(_cursorIndexOfUserLeaderboardUserId)
                val _tmpRefId: String
                _tmpRefId = _cursor.getString(_cursorIndexOfUserLeaderboardUserRefId)
                val _tmpFavTeamId: String?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardUserFavTeamId)) {
                  _tmpFavTeamId = null
                } else {
                  _tmpFavTeamId = _cursor.getString(_cursorIndexOfUserLeaderboardUserFavTeamId)
                }
                val _tmpCountryCode: Int?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardUserCountryCode)) {
                  _tmpCountryCode = null
                } else {
                  _tmpCountryCode = _cursor.getInt(_cursorIndexOfUserLeaderboardUserCountryCode)
                }
                _tmpUser = User(_tmpId_2, _tmpRefId, _tmpFavTeamId, _tmpCountryCode)
                // The nested ghUserData is null only when all seven gh_user columns are NULL.
                // Otherwise a UserData is built, reading username, level, level name and level
                // colour as non-null.
                val _tmpData: UserData?
                if ((_cursor.isNull(_cursorIndexOfUserLeaderboardGhUserId) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserRefId) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserUsername) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevel) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevelName) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevelColor) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserAvatarUrl))) {
                  _tmpData = null
                } else {
                  val _tmpId_3: Int
                  _tmpId_3 = _cursor.getInt(_cursorIndexOfUserLeaderboardGhUserId)
                  val _tmpRefId_1: String?
                  if (_cursor.isNull(_cursorIndexOfUserLeaderboardGhUserRefId)) {
                    _tmpRefId_1 = null
                  } else {
                    _tmpRefId_1 = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserRefId)
                  }
                  val _tmpUsername: String
                  _tmpUsername = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserUsername)
                  val _tmpLevel: String
                  _tmpLevel = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserLevel)
                  val _tmpLevelName: String
                  _tmpLevelName = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserLevelName)
                  val _tmpLevelColor: String
                  _tmpLevelColor = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserLevelColor)
                  val _tmpAvatarUrl: String?
                  if (_cursor.isNull(_cursorIndexOfUserLeaderboardGhUserAvatarUrl)) {
                    _tmpAvatarUrl = null
                  } else {
                    _tmpAvatarUrl = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserAvatarUrl)
                  }
                  _tmpData = UserData(_tmpId_3, _tmpRefId_1, _tmpUsername, _tmpLevel, _tmpLevelName, _tmpLevelColor, _tmpAvatarUrl)
                }
                // leagueId is not a constructor parameter, so it is assigned on the next lines
                // once the item exists.
                _tmpUserLeaderboard = LeaderboardItem(_tmpId_1, _tmpPosition, _tmpStatus_1, _tmpPoints, _tmpPositionDifference, _tmpHasPlayed, _tmpIsGroupOwner, _tmpIsCurrentUser, _tmpUser, _tmpData)
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfUserLeaderboardLeagueId)
                _tmpUserLeaderboard.leagueId = _tmp_3
              }
              // The League gets the flattened embedded item. Its leaderboard list is attached
              // separately in LeagueWithLeaderboard.
              _tmpLeague = League(_tmpId, _tmpType, _tmpTrackingCategory, _tmpName, _tmpCode, _tmpStatus, _tmpUserId, _tmpUsersNumber, _tmpUsersNumberAbbr, _tmpWaitingRejoinNumber, _tmpMediumIcon, _tmpSmallIcon, _tmpUserLeaderboard)
              val _tmpLeaderboard: ArrayList<LeaderboardItem>
              val _key_1: Long
              _key_1 = _cursor.getLong(_cursorIndexOfId)
              // checkNotNull cannot fail here, because the first pass put a list under every id
              // this cursor returns.
              _tmpLeaderboard = checkNotNull(_collectionLeaderboard.get(_key_1))
              // A league without leaderboard rows gets its still-empty list, never null.
              _item = LeagueWithLeaderboard(_tmpLeague, _tmpLeaderboard)
              _result.add(_item)
            }
            // Marking success commits nothing new because only reads happened, but it lets
            // endTransaction finish normally instead of rolling back.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            // The cursor is closed before the transaction ends, since the inner finally runs
            // first.
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Returns the pooled query when this callable is garbage-collected, which happens once the
      // Flow no longer holds it.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same loading as getPublic, but keeps only 'private_league' leagues and orders them newest id
   * first. Example: ids 4, 9 and 12 are emitted as 12, 9, 4.
   */
  public override fun getPrivate(): Flow<List<LeagueWithLeaderboard>> {
    val _sql: String = "SELECT * FROM leagues WHERE type = 'private_league' ORDER BY `id` DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Watches both tables, so a change to a private league's leaderboard rows also triggers a new
    // emission.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("leaderboard", "leagues"), object : Callable<List<LeagueWithLeaderboard>> {
      public override fun call(): List<LeagueWithLeaderboard> {
        // One transaction covers the leagues query and the leaderboard fetch, keeping the two
        // consistent.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfTrackingCategory: Int = getColumnIndexOrThrow(_cursor, "tracking_category")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
            val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
            val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
            val _cursorIndexOfUsersNumber: Int = getColumnIndexOrThrow(_cursor, "users_number")
            val _cursorIndexOfUsersNumberAbbr: Int = getColumnIndexOrThrow(_cursor, "users_number_abbr")
            val _cursorIndexOfWaitingRejoinNumber: Int = getColumnIndexOrThrow(_cursor, "waiting_rejoin_number")
            val _cursorIndexOfMediumIcon: Int = getColumnIndexOrThrow(_cursor, "medium_icon")
            val _cursorIndexOfSmallIcon: Int = getColumnIndexOrThrow(_cursor, "small_icon")
            val _cursorIndexOfUserLeaderboardId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_id")
            val _cursorIndexOfUserLeaderboardPosition: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_position")
            val _cursorIndexOfUserLeaderboardStatus: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_status")
            val _cursorIndexOfUserLeaderboardPoints: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_points")
            val _cursorIndexOfUserLeaderboardPositionDifference: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_position_difference")
            val _cursorIndexOfUserLeaderboardHasPlayed: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_has_played")
            val _cursorIndexOfUserLeaderboardGroupOwner: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_group_owner")
            val _cursorIndexOfUserLeaderboardCurrentUser: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_current_user")
            val _cursorIndexOfUserLeaderboardLeagueId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_league_id")
            val _cursorIndexOfUserLeaderboardUserId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_user_id")
            val _cursorIndexOfUserLeaderboardUserRefId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_user_ref_id")
            val _cursorIndexOfUserLeaderboardUserFavTeamId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_user_fav_team_id")
            val _cursorIndexOfUserLeaderboardUserCountryCode: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_user_country_code")
            val _cursorIndexOfUserLeaderboardGhUserId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_id")
            val _cursorIndexOfUserLeaderboardGhUserRefId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_ref_id")
            val _cursorIndexOfUserLeaderboardGhUserUsername: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_username")
            val _cursorIndexOfUserLeaderboardGhUserLevel: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_level")
            val _cursorIndexOfUserLeaderboardGhUserLevelName: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_level_name")
            val _cursorIndexOfUserLeaderboardGhUserLevelColor: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_level_color")
            val _cursorIndexOfUserLeaderboardGhUserAvatarUrl: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_avatar_url")
            // Holds one list per private league id, filled by the fetch after this loop.
            val _collectionLeaderboard: LongSparseArray<ArrayList<LeaderboardItem>> = LongSparseArray<ArrayList<LeaderboardItem>>()
            while (_cursor.moveToNext()) {
              val _key: Long = _cursor.getLong(_cursorIndexOfId)
              if (!_collectionLeaderboard.containsKey(_key)) {
                _collectionLeaderboard.put(_key, ArrayList<LeaderboardItem>())
              }
            }
            // Rewinds the cursor so the building pass below reads every row again from the start.
            _cursor.moveToPosition(-1)
            // Runs one leaderboard query for all collected ids, splitting it only above 999 ids.
            __fetchRelationshipleaderboardAscomUefaGaminghubPredictorCoreModelLeaderboardItem(_collectionLeaderboard)
            val _result: MutableList<LeagueWithLeaderboard> = ArrayList<LeagueWithLeaderboard>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: LeagueWithLeaderboard
              val _tmpLeague: League
              val _tmpId: Int
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpType: String
              _tmpType = _cursor.getString(_cursorIndexOfType)
              val _tmpTrackingCategory: String
              _tmpTrackingCategory = _cursor.getString(_cursorIndexOfTrackingCategory)
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfName)
              val _tmpCode: String?
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode)
              }
              val _tmpStatus: String?
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
              }
              val _tmpUserId: Int?
              if (_cursor.isNull(_cursorIndexOfUserId)) {
                _tmpUserId = null
              } else {
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
              }
              val _tmpUsersNumber: Int?
              if (_cursor.isNull(_cursorIndexOfUsersNumber)) {
                _tmpUsersNumber = null
              } else {
                _tmpUsersNumber = _cursor.getInt(_cursorIndexOfUsersNumber)
              }
              val _tmpUsersNumberAbbr: String?
              if (_cursor.isNull(_cursorIndexOfUsersNumberAbbr)) {
                _tmpUsersNumberAbbr = null
              } else {
                _tmpUsersNumberAbbr = _cursor.getString(_cursorIndexOfUsersNumberAbbr)
              }
              val _tmpWaitingRejoinNumber: Int?
              if (_cursor.isNull(_cursorIndexOfWaitingRejoinNumber)) {
                _tmpWaitingRejoinNumber = null
              } else {
                _tmpWaitingRejoinNumber = _cursor.getInt(_cursorIndexOfWaitingRejoinNumber)
              }
              val _tmpMediumIcon: String?
              if (_cursor.isNull(_cursorIndexOfMediumIcon)) {
                _tmpMediumIcon = null
              } else {
                _tmpMediumIcon = _cursor.getString(_cursorIndexOfMediumIcon)
              }
              val _tmpSmallIcon: String?
              if (_cursor.isNull(_cursorIndexOfSmallIcon)) {
                _tmpSmallIcon = null
              } else {
                _tmpSmallIcon = _cursor.getString(_cursorIndexOfSmallIcon)
              }
              // Same rule as the public query: all twenty user_leaderboard columns NULL means no
              // embedded item.
              val _tmpUserLeaderboard: LeaderboardItem?
              if ((_cursor.isNull(_cursorIndexOfUserLeaderboardId) && _cursor.isNull(_cursorIndexOfUserLeaderboardPosition) && _cursor.isNull(_cursorIndexOfUserLeaderboardStatus) && _cursor.isNull(_cursorIndexOfUserLeaderboardPoints) && _cursor.isNull(_cursorIndexOfUserLeaderboardPositionDifference) && _cursor.isNull(_cursorIndexOfUserLeaderboardHasPlayed) && _cursor.isNull(_cursorIndexOfUserLeaderboardGroupOwner) && _cursor.isNull(_cursorIndexOfUserLeaderboardCurrentUser) && _cursor.isNull(_cursorIndexOfUserLeaderboardLeagueId) && _cursor.isNull(_cursorIndexOfUserLeaderboardUserId) && _cursor.isNull(_cursorIndexOfUserLeaderboardUserRefId) && _cursor.isNull(_cursorIndexOfUserLeaderboardUserFavTeamId) && _cursor.isNull(_cursorIndexOfUserLeaderboardUserCountryCode) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserId) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserRefId) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserUsername) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevel) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevelName) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevelColor) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserAvatarUrl))) {
                _tmpUserLeaderboard = null
              } else {
                val _tmpId_1: Int
                _tmpId_1 = _cursor.getInt(_cursorIndexOfUserLeaderboardId)
                val _tmpPosition: Int?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardPosition)) {
                  _tmpPosition = null
                } else {
                  _tmpPosition = _cursor.getInt(_cursorIndexOfUserLeaderboardPosition)
                }
                val _tmpStatus_1: String?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardStatus)) {
                  _tmpStatus_1 = null
                } else {
                  _tmpStatus_1 = _cursor.getString(_cursorIndexOfUserLeaderboardStatus)
                }
                val _tmpPoints: Int?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardPoints)) {
                  _tmpPoints = null
                } else {
                  _tmpPoints = _cursor.getInt(_cursorIndexOfUserLeaderboardPoints)
                }
                val _tmpPositionDifference: Int
                _tmpPositionDifference = _cursor.getInt(_cursorIndexOfUserLeaderboardPositionDifference)
                val _tmpHasPlayed: Boolean
                val _tmp: Int
                _tmp = _cursor.getInt(_cursorIndexOfUserLeaderboardHasPlayed)
                _tmpHasPlayed = _tmp != 0
                val _tmpIsGroupOwner: Boolean?
                val _tmp_1: Int?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardGroupOwner)) {
                  _tmp_1 = null
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfUserLeaderboardGroupOwner)
                }
                // Decodes the three-state flag: NULL gives null, 0 gives false, any other value
                // gives true.
                _tmpIsGroupOwner = _tmp_1?.let { it != 0 }
                val _tmpIsCurrentUser: Boolean?
                val _tmp_2: Int?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardCurrentUser)) {
                  _tmp_2 = null
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfUserLeaderboardCurrentUser)
                }
                _tmpIsCurrentUser = _tmp_2?.let { it != 0 }
                val _tmpUser: User
                val _tmpId_2: Int
                _tmpId_2 = _cursor.getInt(_cursorIndexOfUserLeaderboardUserId)
                val _tmpRefId: String
                _tmpRefId = _cursor.getString(_cursorIndexOfUserLeaderboardUserRefId)
                val _tmpFavTeamId: String?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardUserFavTeamId)) {
                  _tmpFavTeamId = null
                } else {
                  _tmpFavTeamId = _cursor.getString(_cursorIndexOfUserLeaderboardUserFavTeamId)
                }
                val _tmpCountryCode: Int?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardUserCountryCode)) {
                  _tmpCountryCode = null
                } else {
                  _tmpCountryCode = _cursor.getInt(_cursorIndexOfUserLeaderboardUserCountryCode)
                }
                _tmpUser = User(_tmpId_2, _tmpRefId, _tmpFavTeamId, _tmpCountryCode)
                val _tmpData: UserData?
                if ((_cursor.isNull(_cursorIndexOfUserLeaderboardGhUserId) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserRefId) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserUsername) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevel) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevelName) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevelColor) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserAvatarUrl))) {
                  _tmpData = null
                } else {
                  val _tmpId_3: Int
                  _tmpId_3 = _cursor.getInt(_cursorIndexOfUserLeaderboardGhUserId)
                  val _tmpRefId_1: String?
                  if (_cursor.isNull(_cursorIndexOfUserLeaderboardGhUserRefId)) {
                    _tmpRefId_1 = null
                  } else {
                    _tmpRefId_1 = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserRefId)
                  }
                  val _tmpUsername: String
                  _tmpUsername = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserUsername)
                  val _tmpLevel: String
                  _tmpLevel = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserLevel)
                  val _tmpLevelName: String
                  _tmpLevelName = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserLevelName)
                  val _tmpLevelColor: String
                  _tmpLevelColor = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserLevelColor)
                  val _tmpAvatarUrl: String?
                  if (_cursor.isNull(_cursorIndexOfUserLeaderboardGhUserAvatarUrl)) {
                    _tmpAvatarUrl = null
                  } else {
                    _tmpAvatarUrl = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserAvatarUrl)
                  }
                  _tmpData = UserData(_tmpId_3, _tmpRefId_1, _tmpUsername, _tmpLevel, _tmpLevelName, _tmpLevelColor, _tmpAvatarUrl)
                }
                _tmpUserLeaderboard = LeaderboardItem(_tmpId_1, _tmpPosition, _tmpStatus_1, _tmpPoints, _tmpPositionDifference, _tmpHasPlayed, _tmpIsGroupOwner, _tmpIsCurrentUser, _tmpUser, _tmpData)
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfUserLeaderboardLeagueId)
                // The league id is set on the item after construction, as in the other readers.
                _tmpUserLeaderboard.leagueId = _tmp_3
              }
              _tmpLeague = League(_tmpId, _tmpType, _tmpTrackingCategory, _tmpName, _tmpCode, _tmpStatus, _tmpUserId, _tmpUsersNumber, _tmpUsersNumberAbbr, _tmpWaitingRejoinNumber, _tmpMediumIcon, _tmpSmallIcon, _tmpUserLeaderboard)
              val _tmpLeaderboard: ArrayList<LeaderboardItem>
              val _key_1: Long
              _key_1 = _cursor.getLong(_cursorIndexOfId)
              // Looks up the list by this row's league id. It is guaranteed present because the
              // first pass added it.
              _tmpLeaderboard = checkNotNull(_collectionLeaderboard.get(_key_1))
              _item = LeagueWithLeaderboard(_tmpLeague, _tmpLeaderboard)
              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Hands the query object back to Room's pool when the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the league with this id, or null when no such row exists. Leaderboard rows are not
   * loaded, so the result is a plain League with only its embedded item.
   */
  public override fun getLeague(id: Int): Flow<League?> {
    val _sql: String = "SELECT * FROM leagues WHERE id = ?"
    // The id is bound once, when the Flow is created. Every re-run uses that same id.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    // Observes only the leagues table and runs without a transaction. A write that touches only
    // leaderboard does not make this Flow emit.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("leagues"), object : Callable<League?> {
      public override fun call(): League? {
        // With false the cursor is read as returned, without an in-memory copy. A single row is
        // expected.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfTrackingCategory: Int = getColumnIndexOrThrow(_cursor, "tracking_category")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfCode: Int = getColumnIndexOrThrow(_cursor, "code")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfUsersNumber: Int = getColumnIndexOrThrow(_cursor, "users_number")
          val _cursorIndexOfUsersNumberAbbr: Int = getColumnIndexOrThrow(_cursor, "users_number_abbr")
          val _cursorIndexOfWaitingRejoinNumber: Int = getColumnIndexOrThrow(_cursor, "waiting_rejoin_number")
          val _cursorIndexOfMediumIcon: Int = getColumnIndexOrThrow(_cursor, "medium_icon")
          val _cursorIndexOfSmallIcon: Int = getColumnIndexOrThrow(_cursor, "small_icon")
          val _cursorIndexOfUserLeaderboardId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_id")
          val _cursorIndexOfUserLeaderboardPosition: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_position")
          val _cursorIndexOfUserLeaderboardStatus: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_status")
          val _cursorIndexOfUserLeaderboardPoints: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_points")
          val _cursorIndexOfUserLeaderboardPositionDifference: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_position_difference")
          val _cursorIndexOfUserLeaderboardHasPlayed: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_has_played")
          val _cursorIndexOfUserLeaderboardGroupOwner: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_group_owner")
          val _cursorIndexOfUserLeaderboardCurrentUser: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_current_user")
          val _cursorIndexOfUserLeaderboardLeagueId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_league_id")
          val _cursorIndexOfUserLeaderboardUserId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_user_id")
          val _cursorIndexOfUserLeaderboardUserRefId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_user_ref_id")
          val _cursorIndexOfUserLeaderboardUserFavTeamId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_user_fav_team_id")
          val _cursorIndexOfUserLeaderboardUserCountryCode: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_user_country_code")
          val _cursorIndexOfUserLeaderboardGhUserId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_id")
          val _cursorIndexOfUserLeaderboardGhUserRefId: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_ref_id")
          val _cursorIndexOfUserLeaderboardGhUserUsername: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_username")
          val _cursorIndexOfUserLeaderboardGhUserLevel: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_level")
          val _cursorIndexOfUserLeaderboardGhUserLevelName: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_level_name")
          val _cursorIndexOfUserLeaderboardGhUserLevelColor: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_level_color")
          val _cursorIndexOfUserLeaderboardGhUserAvatarUrl: Int = getColumnIndexOrThrow(_cursor, "user_leaderboard_gh_user_avatar_url")
          val _result: League?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpType: String
            _tmpType = _cursor.getString(_cursorIndexOfType)
            val _tmpTrackingCategory: String
            _tmpTrackingCategory = _cursor.getString(_cursorIndexOfTrackingCategory)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpCode: String?
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode)
            }
            val _tmpStatus: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
            }
            val _tmpUserId: Int?
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
            }
            val _tmpUsersNumber: Int?
            if (_cursor.isNull(_cursorIndexOfUsersNumber)) {
              _tmpUsersNumber = null
            } else {
              _tmpUsersNumber = _cursor.getInt(_cursorIndexOfUsersNumber)
            }
            val _tmpUsersNumberAbbr: String?
            if (_cursor.isNull(_cursorIndexOfUsersNumberAbbr)) {
              _tmpUsersNumberAbbr = null
            } else {
              _tmpUsersNumberAbbr = _cursor.getString(_cursorIndexOfUsersNumberAbbr)
            }
            val _tmpWaitingRejoinNumber: Int?
            if (_cursor.isNull(_cursorIndexOfWaitingRejoinNumber)) {
              _tmpWaitingRejoinNumber = null
            } else {
              _tmpWaitingRejoinNumber = _cursor.getInt(_cursorIndexOfWaitingRejoinNumber)
            }
            val _tmpMediumIcon: String?
            if (_cursor.isNull(_cursorIndexOfMediumIcon)) {
              _tmpMediumIcon = null
            } else {
              _tmpMediumIcon = _cursor.getString(_cursorIndexOfMediumIcon)
            }
            val _tmpSmallIcon: String?
            if (_cursor.isNull(_cursorIndexOfSmallIcon)) {
              _tmpSmallIcon = null
            } else {
              _tmpSmallIcon = _cursor.getString(_cursorIndexOfSmallIcon)
            }
            // The embedded item is restored as null only when all twenty of its columns are NULL.
            val _tmpUserLeaderboard: LeaderboardItem?
            if ((_cursor.isNull(_cursorIndexOfUserLeaderboardId) && _cursor.isNull(_cursorIndexOfUserLeaderboardPosition) && _cursor.isNull(_cursorIndexOfUserLeaderboardStatus) && _cursor.isNull(_cursorIndexOfUserLeaderboardPoints) && _cursor.isNull(_cursorIndexOfUserLeaderboardPositionDifference) && _cursor.isNull(_cursorIndexOfUserLeaderboardHasPlayed) && _cursor.isNull(_cursorIndexOfUserLeaderboardGroupOwner) && _cursor.isNull(_cursorIndexOfUserLeaderboardCurrentUser) && _cursor.isNull(_cursorIndexOfUserLeaderboardLeagueId) && _cursor.isNull(_cursorIndexOfUserLeaderboardUserId) && _cursor.isNull(_cursorIndexOfUserLeaderboardUserRefId) && _cursor.isNull(_cursorIndexOfUserLeaderboardUserFavTeamId) && _cursor.isNull(_cursorIndexOfUserLeaderboardUserCountryCode) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserId) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserRefId) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserUsername) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevel) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevelName) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevelColor) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserAvatarUrl))) {
              _tmpUserLeaderboard = null
            } else {
              val _tmpId_1: Int
              _tmpId_1 = _cursor.getInt(_cursorIndexOfUserLeaderboardId)
              val _tmpPosition: Int?
              if (_cursor.isNull(_cursorIndexOfUserLeaderboardPosition)) {
                _tmpPosition = null
              } else {
                _tmpPosition = _cursor.getInt(_cursorIndexOfUserLeaderboardPosition)
              }
              val _tmpStatus_1: String?
              if (_cursor.isNull(_cursorIndexOfUserLeaderboardStatus)) {
                _tmpStatus_1 = null
              } else {
                _tmpStatus_1 = _cursor.getString(_cursorIndexOfUserLeaderboardStatus)
              }
              val _tmpPoints: Int?
              if (_cursor.isNull(_cursorIndexOfUserLeaderboardPoints)) {
                _tmpPoints = null
              } else {
                _tmpPoints = _cursor.getInt(_cursorIndexOfUserLeaderboardPoints)
              }
              val _tmpPositionDifference: Int
              _tmpPositionDifference = _cursor.getInt(_cursorIndexOfUserLeaderboardPositionDifference)
              val _tmpHasPlayed: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfUserLeaderboardHasPlayed)
              _tmpHasPlayed = _tmp != 0
              val _tmpIsGroupOwner: Boolean?
              val _tmp_1: Int?
              if (_cursor.isNull(_cursorIndexOfUserLeaderboardGroupOwner)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfUserLeaderboardGroupOwner)
              }
              _tmpIsGroupOwner = _tmp_1?.let { it != 0 }
              val _tmpIsCurrentUser: Boolean?
              val _tmp_2: Int?
              if (_cursor.isNull(_cursorIndexOfUserLeaderboardCurrentUser)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfUserLeaderboardCurrentUser)
              }
              _tmpIsCurrentUser = _tmp_2?.let { it != 0 }
              val _tmpUser: User
              val _tmpId_2: Int
              _tmpId_2 = _cursor.getInt(_cursorIndexOfUserLeaderboardUserId)
              val _tmpRefId: String
              _tmpRefId = _cursor.getString(_cursorIndexOfUserLeaderboardUserRefId)
              val _tmpFavTeamId: String?
              if (_cursor.isNull(_cursorIndexOfUserLeaderboardUserFavTeamId)) {
                _tmpFavTeamId = null
              } else {
                _tmpFavTeamId = _cursor.getString(_cursorIndexOfUserLeaderboardUserFavTeamId)
              }
              val _tmpCountryCode: Int?
              if (_cursor.isNull(_cursorIndexOfUserLeaderboardUserCountryCode)) {
                _tmpCountryCode = null
              } else {
                _tmpCountryCode = _cursor.getInt(_cursorIndexOfUserLeaderboardUserCountryCode)
              }
              _tmpUser = User(_tmpId_2, _tmpRefId, _tmpFavTeamId, _tmpCountryCode)
              val _tmpData: UserData?
              if ((_cursor.isNull(_cursorIndexOfUserLeaderboardGhUserId) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserRefId) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserUsername) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevel) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevelName) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserLevelColor) && _cursor.isNull(_cursorIndexOfUserLeaderboardGhUserAvatarUrl))) {
                _tmpData = null
              } else {
                val _tmpId_3: Int
                _tmpId_3 = _cursor.getInt(_cursorIndexOfUserLeaderboardGhUserId)
                val _tmpRefId_1: String?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardGhUserRefId)) {
                  _tmpRefId_1 = null
                } else {
                  _tmpRefId_1 = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserRefId)
                }
                val _tmpUsername: String
                _tmpUsername = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserUsername)
                val _tmpLevel: String
                _tmpLevel = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserLevel)
                val _tmpLevelName: String
                _tmpLevelName = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserLevelName)
                val _tmpLevelColor: String
                _tmpLevelColor = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserLevelColor)
                val _tmpAvatarUrl: String?
                if (_cursor.isNull(_cursorIndexOfUserLeaderboardGhUserAvatarUrl)) {
                  _tmpAvatarUrl = null
                } else {
                  _tmpAvatarUrl = _cursor.getString(_cursorIndexOfUserLeaderboardGhUserAvatarUrl)
                }
                _tmpData = UserData(_tmpId_3, _tmpRefId_1, _tmpUsername, _tmpLevel, _tmpLevelName, _tmpLevelColor, _tmpAvatarUrl)
              }
              _tmpUserLeaderboard = LeaderboardItem(_tmpId_1, _tmpPosition, _tmpStatus_1, _tmpPoints, _tmpPositionDifference, _tmpHasPlayed, _tmpIsGroupOwner, _tmpIsCurrentUser, _tmpUser, _tmpData)
              val _tmp_3: Int
              _tmp_3 = _cursor.getInt(_cursorIndexOfUserLeaderboardLeagueId)
              // The item's league id comes from its own column, not from the outer row's id.
              _tmpUserLeaderboard.leagueId = _tmp_3
            }
            // Builds the League directly. No LeagueWithLeaderboard wrapper is made here.
            _result = League(_tmpId, _tmpType, _tmpTrackingCategory, _tmpName, _tmpCode, _tmpStatus, _tmpUserId, _tmpUsersNumber, _tmpUsersNumberAbbr, _tmpWaitingRejoinNumber, _tmpMediumIcon, _tmpSmallIcon, _tmpUserLeaderboard)
          } else {
            // No matching row, for example after deleteLeague, makes the Flow emit null.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the bound query back to the pool once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Fills the lists stored in _map in place with leaderboard rows, matching each row's league_id
   * to a map key. It returns nothing; callers read the filled lists afterward.
   */
  private fun __fetchRelationshipleaderboardAscomUefaGaminghubPredictorCoreModelLeaderboardItem(_map: LongSparseArray<ArrayList<LeaderboardItem>>) {
    // With no league ids there is nothing to query, so the lists stay as they are.
    if (_map.isEmpty()) {
      return
    }
    // SQLite limits the number of bound variables, so large key sets are fetched in chunks
    if (_map.size() > 999) {
      // Splits the keys into batches of at most 999 and calls this method on each batch. The true
      // flag marks the values as collections filled in place. Example: 1500 ids run as one batch
      // of 999 and one of 501.
      recursiveFetchLongSparseArray(_map, true) {
        __fetchRelationshipleaderboardAscomUefaGaminghubPredictorCoreModelLeaderboardItem(it)
      }
      return
    }
    // The columns are named explicitly instead of using *, which fixes their positions at 0 to 19
    // for the index constants below.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT ")
    _stringBuilder.append("`id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`position`")
    _stringBuilder.append(",")
    _stringBuilder.append("`status`")
    _stringBuilder.append(",")
    _stringBuilder.append("`points`")
    _stringBuilder.append(",")
    _stringBuilder.append("`position_difference`")
    _stringBuilder.append(",")
    _stringBuilder.append("`has_played`")
    _stringBuilder.append(",")
    _stringBuilder.append("`group_owner`")
    _stringBuilder.append(",")
    _stringBuilder.append("`current_user`")
    _stringBuilder.append(",")
    _stringBuilder.append("`league_id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`user_id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`user_ref_id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`user_fav_team_id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`user_country_code`")
    _stringBuilder.append(",")
    _stringBuilder.append("`gh_user_id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`gh_user_ref_id`")
    _stringBuilder.append(",")
    _stringBuilder.append("`gh_user_username`")
    _stringBuilder.append(",")
    _stringBuilder.append("`gh_user_level`")
    _stringBuilder.append(",")
    _stringBuilder.append("`gh_user_level_name`")
    _stringBuilder.append(",")
    _stringBuilder.append("`gh_user_level_color`")
    _stringBuilder.append(",")
    _stringBuilder.append("`gh_user_avatar_url`")
    // Selects only the leaderboard rows whose league_id is among the map keys.
    _stringBuilder.append(" FROM `leaderboard` WHERE `league_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // One bound argument per key, since the IN list has exactly _inputSize placeholders.
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Binds the keys in map index order, one per placeholder. The order only affects binding, not
    // which rows match.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // No transaction is opened here. getPublic and getPrivate call this inside their own
    // transactions.
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // Despite its name, _cursorIndexOfId holds the position of league_id, the key used to find
      // each row's list. If that column is missing, the method returns and leaves every list
      // empty.
      val _cursorIndexOfId: Int = getColumnIndex(_cursor, "league_id")
      if (_cursorIndexOfId == -1) {
        return
      }
      // These positions follow the SELECT column order built above, so reordering that list
      // requires changing these constants.
      val _cursorIndexOfId_1: Int = 0
      val _cursorIndexOfPosition: Int = 1
      val _cursorIndexOfStatus: Int = 2
      val _cursorIndexOfPoints: Int = 3
      val _cursorIndexOfPositionDifference: Int = 4
      val _cursorIndexOfHasPlayed: Int = 5
      val _cursorIndexOfIsGroupOwner: Int = 6
      val _cursorIndexOfIsCurrentUser: Int = 7
      val _cursorIndexOfLeagueId: Int = 8
      val _cursorIndexOfUserId: Int = 9
      val _cursorIndexOfUserRefId: Int = 10
      val _cursorIndexOfUserFavTeamId: Int = 11
      val _cursorIndexOfUserCountryCode: Int = 12
      val _cursorIndexOfGhUserId: Int = 13
      val _cursorIndexOfGhUserRefId: Int = 14
      val _cursorIndexOfGhUserUsername: Int = 15
      val _cursorIndexOfGhUserLevel: Int = 16
      val _cursorIndexOfGhUserLevelName: Int = 17
      val _cursorIndexOfGhUserLevelColor: Int = 18
      val _cursorIndexOfGhUserAvatarUrl: Int = 19
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_cursorIndexOfId)
        // A row whose league_id has no list in the map is skipped. The IN filter normally ensures
        // every row matches a key.
        val _tmpRelation: ArrayList<LeaderboardItem>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: LeaderboardItem
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId_1)
          val _tmpPosition: Int?
          if (_cursor.isNull(_cursorIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
          }
          val _tmpStatus: String?
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
          }
          val _tmpPoints: Int?
          if (_cursor.isNull(_cursorIndexOfPoints)) {
            _tmpPoints = null
          } else {
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints)
          }
          val _tmpPositionDifference: Int
          _tmpPositionDifference = _cursor.getInt(_cursorIndexOfPositionDifference)
          val _tmpHasPlayed: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfHasPlayed)
          // Any non-zero stored value means hasPlayed is true.
          _tmpHasPlayed = _tmp != 0
          val _tmpIsGroupOwner: Boolean?
          val _tmp_1: Int?
          if (_cursor.isNull(_cursorIndexOfIsGroupOwner)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsGroupOwner)
          }
          // Keeps NULL as null and maps 0 to false and other values to true.
          _tmpIsGroupOwner = _tmp_1?.let { it != 0 }
          val _tmpIsCurrentUser: Boolean?
          val _tmp_2: Int?
          if (_cursor.isNull(_cursorIndexOfIsCurrentUser)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCurrentUser)
          }
          _tmpIsCurrentUser = _tmp_2?.let { it != 0 }
          val _tmpUser: User
          val _tmpId_1: Int
          _tmpId_1 = _cursor.getInt(_cursorIndexOfUserId)
          val _tmpRefId: String
          _tmpRefId = _cursor.getString(_cursorIndexOfUserRefId)
          val _tmpFavTeamId: String?
          if (_cursor.isNull(_cursorIndexOfUserFavTeamId)) {
            _tmpFavTeamId = null
          } else {
            _tmpFavTeamId = _cursor.getString(_cursorIndexOfUserFavTeamId)
          }
          val _tmpCountryCode: Int?
          if (_cursor.isNull(_cursorIndexOfUserCountryCode)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _cursor.getInt(_cursorIndexOfUserCountryCode)
          }
          _tmpUser = User(_tmpId_1, _tmpRefId, _tmpFavTeamId, _tmpCountryCode)
          val _tmpData: UserData?
          if ((_cursor.isNull(_cursorIndexOfGhUserId) && _cursor.isNull(_cursorIndexOfGhUserRefId) && _cursor.isNull(_cursorIndexOfGhUserUsername) && _cursor.isNull(_cursorIndexOfGhUserLevel) && _cursor.isNull(_cursorIndexOfGhUserLevelName) && _cursor.isNull(_cursorIndexOfGhUserLevelColor) && _cursor.isNull(_cursorIndexOfGhUserAvatarUrl))) {
            _tmpData = null
          } else {
            val _tmpId_2: Int
            _tmpId_2 = _cursor.getInt(_cursorIndexOfGhUserId)
            val _tmpRefId_1: String?
            if (_cursor.isNull(_cursorIndexOfGhUserRefId)) {
              _tmpRefId_1 = null
            } else {
              _tmpRefId_1 = _cursor.getString(_cursorIndexOfGhUserRefId)
            }
            val _tmpUsername: String
            _tmpUsername = _cursor.getString(_cursorIndexOfGhUserUsername)
            val _tmpLevel: String
            _tmpLevel = _cursor.getString(_cursorIndexOfGhUserLevel)
            val _tmpLevelName: String
            _tmpLevelName = _cursor.getString(_cursorIndexOfGhUserLevelName)
            val _tmpLevelColor: String
            _tmpLevelColor = _cursor.getString(_cursorIndexOfGhUserLevelColor)
            val _tmpAvatarUrl: String?
            if (_cursor.isNull(_cursorIndexOfGhUserAvatarUrl)) {
              _tmpAvatarUrl = null
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfGhUserAvatarUrl)
            }
            _tmpData = UserData(_tmpId_2, _tmpRefId_1, _tmpUsername, _tmpLevel, _tmpLevelName, _tmpLevelColor, _tmpAvatarUrl)
          }
          _item_1 = LeaderboardItem(_tmpId, _tmpPosition, _tmpStatus, _tmpPoints, _tmpPositionDifference, _tmpHasPlayed, _tmpIsGroupOwner, _tmpIsCurrentUser, _tmpUser, _tmpData)
          val _tmp_3: Int
          _tmp_3 = _cursor.getInt(_cursorIndexOfLeagueId)
          // league_id is set after construction because it is not a LeaderboardItem constructor
          // argument.
          _item_1.leagueId = _tmp_3
          // Rows are appended in cursor order. The query has no ORDER BY, so each league's list
          // follows whatever order SQLite returns.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closing in finally also covers the early return taken when the league_id column is
      // missing.
      _cursor.close()
    }
  }

  /**
   * Reports that this DAO needs no TypeConverter classes. Every column maps directly to an integer
   * or text value.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
