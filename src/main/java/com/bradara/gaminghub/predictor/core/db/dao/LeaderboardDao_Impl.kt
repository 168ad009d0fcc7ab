/*
 * Implements LeaderboardDao on a Room RoomDatabase by storing each LeaderboardItem as one row of
 * the `leaderboard` table. Each row has twenty columns, with the embedded User and the optional
 * UserData flattened into user_* and gh_user_* columns. The init block builds the statement
 * objects once: an insert-or-ignore adapter, a delete-by-id adapter, an update-or-abort adapter,
 * an insert/update pair used for upsert, and two shared DELETE statements. Each suspend method
 * passes a Callable to CoroutinesRoom.execute, and that Callable runs its write between
 * beginTransaction and endTransaction. A write that throws therefore skips
 * setTransactionSuccessful and is rolled back.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.util.appendPlaceholders
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.predictor.core.model.User
import com.bradara.gaminghub.predictor.core.model.UserData
import java.util.concurrent.Callable

/**
 * The constructor parameter and the stored field share the name __db, and this shadowing is what
 * NAME_SHADOWING suppresses. Every adapter below is built on that same database object.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
public class LeaderboardDao_Impl(
  __db: RoomDatabase,
) : LeaderboardDao() {
  /**
   * The one database that all adapters, shared statements and transactions in this class run
   * against.
   */
  private val __db: RoomDatabase

  /**
   * Used by both insert overloads. Because of INSERT OR IGNORE, an item whose id already exists is
   * skipped instead of throwing, and its reported row id is -1, as executeInsert returns for a
   * statement that changed nothing.
   */
  private val __insertionAdapterOfLeaderboardItem: EntityInsertionAdapter<LeaderboardItem>

  /**
   * Finds rows by the item's id only. All other fields of the passed item are ignored when
   * deleting.
   */
  private val __deletionAdapterOfLeaderboardItem: EntityDeletionOrUpdateAdapter<LeaderboardItem>

  /**
   * UPDATE OR ABORT makes a constraint violation throw. The surrounding transaction then ends
   * without being marked successful, so nothing from that call is kept.
   */
  private val __updateAdapterOfLeaderboardItem: EntityDeletionOrUpdateAdapter<LeaderboardItem>

  /**
   * Shared statements are compiled once and handed out by acquire. Each use must call release,
   * which the callers do in a finally block.
   */
  private val __preparedStmtOfDeleteLeagueLeaderboard: SharedSQLiteStatement

  private val __preparedStmtOfClear: SharedSQLiteStatement

  /**
   * Tries a plain INSERT first and, when that fails on a uniqueness conflict, runs the paired
   * UPDATE keyed by id. The result is insert-or-replace without deleting the existing row.
   */
  private val __upsertionAdapterOfLeaderboardItem: EntityUpsertionAdapter<LeaderboardItem>
  init {
    this.__db = __db
    this.__insertionAdapterOfLeaderboardItem = object : EntityInsertionAdapter<LeaderboardItem>(__db) {
      // The placeholder positions 1 to 20 follow the column order of this list. The bind method
      // below must keep the same order, or values land in the wrong columns.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `leaderboard` (`id`,`position`,`status`,`points`,`position_difference`,`has_played`,`group_owner`,`current_user`,`league_id`,`user_id`,`user_ref_id`,`user_fav_team_id`,`user_country_code`,`gh_user_id`,`gh_user_ref_id`,`gh_user_username`,`gh_user_level`,`gh_user_level_name`,`gh_user_level_color`,`gh_user_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Nullable Int and String fields are bound as NULL when absent. Booleans are stored as
      // integers 1 and 0 because SQLite has no boolean type.
      protected override fun bind(statement: SupportSQLiteStatement, entity: LeaderboardItem) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpPosition: Int? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPosition.toLong())
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpStatus)
        }
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPoints.toLong())
        }
        statement.bindLong(5, entity.positionDifference.toLong())
        // hasPlayed is non-null, so it is always written as 1 or 0; for example, true binds 1.
        val _tmp: Int = if (entity.hasPlayed) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpGroupOwner: Boolean? = entity.groupOwner
        // groupOwner keeps three states: null binds NULL, true binds 1, false binds 0. This lets a
        // missing value stay distinct from false in the table.
        val _tmp_1: Int? = if (_tmpGroupOwner == null) null else if (_tmpGroupOwner) 1 else 0
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1.toLong())
        }
        val _tmpCurrentUser: Boolean? = entity.currentUser
        val _tmp_2: Int? = if (_tmpCurrentUser == null) null else if (_tmpCurrentUser) 1 else 0
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2.toLong())
        }
        statement.bindLong(9, entity.leagueId.toLong())
        // The User object is non-null, so its id and refId are always bound. Only favTeamId and
        // countryCode can become NULL.
        val _tmpUser: User = entity.user
        statement.bindLong(10, _tmpUser.id.toLong())
        statement.bindString(11, _tmpUser.refId)
        val _tmpFavTeamId: String? = _tmpUser.favTeamId
        if (_tmpFavTeamId == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpFavTeamId)
        }
        val _tmpCountryCode: Int? = _tmpUser.countryCode
        if (_tmpCountryCode == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCountryCode.toLong())
        }
        val _tmpGhUserData: UserData? = entity.ghUserData
        // When ghUserData is present, its username, level, levelName and levelColor are non-null
        // strings, while refId and avatarUrl may still be NULL.
        if (_tmpGhUserData != null) {
          statement.bindLong(14, _tmpGhUserData.id.toLong())
          val _tmpRefId: String? = _tmpGhUserData.refId
          if (_tmpRefId == null) {
            statement.bindNull(15)
          } else {
            statement.bindString(15, _tmpRefId)
          }
          statement.bindString(16, _tmpGhUserData.username)
          statement.bindString(17, _tmpGhUserData.level)
          statement.bindString(18, _tmpGhUserData.levelName)
          statement.bindString(19, _tmpGhUserData.levelColor)
          val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
          if (_tmpAvatarUrl == null) {
            statement.bindNull(20)
          } else {
            statement.bindString(20, _tmpAvatarUrl)
          }
        } else {
          // When ghUserData is absent, all seven gh_user_* placeholders, 14 through 20, receive
          // NULL, including those that are never null when the object exists.
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
        }
      }
    }
    this.__deletionAdapterOfLeaderboardItem = object : EntityDeletionOrUpdateAdapter<LeaderboardItem>(__db) {
      // One placeholder is used, and it is bound from the item's id.
      protected override fun createQuery(): String = "DELETE FROM `leaderboard` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: LeaderboardItem) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfLeaderboardItem = object : EntityDeletionOrUpdateAdapter<LeaderboardItem>(__db) {
      // Sets all twenty columns and selects the row through the trailing WHERE placeholder, number
      // 21.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `leaderboard` SET `id` = ?,`position` = ?,`status` = ?,`points` = ?,`position_difference` = ?,`has_played` = ?,`group_owner` = ?,`current_user` = ?,`league_id` = ?,`user_id` = ?,`user_ref_id` = ?,`user_fav_team_id` = ?,`user_country_code` = ?,`gh_user_id` = ?,`gh_user_ref_id` = ?,`gh_user_username` = ?,`gh_user_level` = ?,`gh_user_level_name` = ?,`gh_user_level_color` = ?,`gh_user_avatar_url` = ? WHERE `id` = ?"

      // Binds placeholders 1 to 20 exactly as the insert adapter does, then binds the WHERE clause
      // last.
      protected override fun bind(statement: SupportSQLiteStatement, entity: LeaderboardItem) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpPosition: Int? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPosition.toLong())
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpStatus)
        }
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPoints.toLong())
        }
        statement.bindLong(5, entity.positionDifference.toLong())
        val _tmp: Int = if (entity.hasPlayed) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpGroupOwner: Boolean? = entity.groupOwner
        val _tmp_1: Int? = if (_tmpGroupOwner == null) null else if (_tmpGroupOwner) 1 else 0
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1.toLong())
        }
        val _tmpCurrentUser: Boolean? = entity.currentUser
        val _tmp_2: Int? = if (_tmpCurrentUser == null) null else if (_tmpCurrentUser) 1 else 0
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2.toLong())
        }
        statement.bindLong(9, entity.leagueId.toLong())
        val _tmpUser: User = entity.user
        statement.bindLong(10, _tmpUser.id.toLong())
        statement.bindString(11, _tmpUser.refId)
        val _tmpFavTeamId: String? = _tmpUser.favTeamId
        if (_tmpFavTeamId == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpFavTeamId)
        }
        val _tmpCountryCode: Int? = _tmpUser.countryCode
        if (_tmpCountryCode == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCountryCode.toLong())
        }
        val _tmpGhUserData: UserData? = entity.ghUserData
        if (_tmpGhUserData != null) {
          statement.bindLong(14, _tmpGhUserData.id.toLong())
          val _tmpRefId: String? = _tmpGhUserData.refId
          if (_tmpRefId == null) {
            statement.bindNull(15)
          } else {
            statement.bindString(15, _tmpRefId)
          }
          statement.bindString(16, _tmpGhUserData.username)
          statement.bindString(17, _tmpGhUserData.level)
          statement.bindString(18, _tmpGhUserData.levelName)
          statement.bindString(19, _tmpGhUserData.levelColor)
          val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
          if (_tmpAvatarUrl == null) {
            statement.bindNull(20)
          } else {
            statement.bindString(20, _tmpAvatarUrl)
          }
        } else {
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
        }
        // The old id is bound again for the WHERE clause. Placeholder 1 and this one carry the
        // same value, so the id column is rewritten to itself, and an item with no matching row
        // updates nothing.
        statement.bindLong(21, entity.id.toLong())
      }
    }
    // Deletes every row of one league. The league id is bound each time the statement is acquired.
    this.__preparedStmtOfDeleteLeagueLeaderboard = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM leaderboard WHERE league_id = ?"
    }
    // Has no placeholders and removes every row in the table, whatever its league.
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM leaderboard"
    }
    // The first adapter is the insert attempt and the second is the update fallback. Unlike the
    // insert-or-ignore adapter above, this INSERT has no conflict clause, so a duplicate id
    // throws, and that exception is what triggers the update.
    this.__upsertionAdapterOfLeaderboardItem = EntityUpsertionAdapter<LeaderboardItem>(object : EntityInsertionAdapter<LeaderboardItem>(__db) {
      protected override fun createQuery(): String =
          "INSERT INTO `leaderboard` (`id`,`position`,`status`,`points`,`position_difference`,`has_played`,`group_owner`,`current_user`,`league_id`,`user_id`,`user_ref_id`,`user_fav_team_id`,`user_country_code`,`gh_user_id`,`gh_user_ref_id`,`gh_user_username`,`gh_user_level`,`gh_user_level_name`,`gh_user_level_color`,`gh_user_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binding is the same as in the insert-or-ignore adapter, so both insert paths write
      // identical column values.
      protected override fun bind(statement: SupportSQLiteStatement, entity: LeaderboardItem) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpPosition: Int? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPosition.toLong())
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpStatus)
        }
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPoints.toLong())
        }
        statement.bindLong(5, entity.positionDifference.toLong())
        val _tmp: Int = if (entity.hasPlayed) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpGroupOwner: Boolean? = entity.groupOwner
        val _tmp_1: Int? = if (_tmpGroupOwner == null) null else if (_tmpGroupOwner) 1 else 0
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1.toLong())
        }
        val _tmpCurrentUser: Boolean? = entity.currentUser
        val _tmp_2: Int? = if (_tmpCurrentUser == null) null else if (_tmpCurrentUser) 1 else 0
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2.toLong())
        }
        statement.bindLong(9, entity.leagueId.toLong())
        val _tmpUser: User = entity.user
        statement.bindLong(10, _tmpUser.id.toLong())
        statement.bindString(11, _tmpUser.refId)
        val _tmpFavTeamId: String? = _tmpUser.favTeamId
        if (_tmpFavTeamId == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpFavTeamId)
        }
        val _tmpCountryCode: Int? = _tmpUser.countryCode
        if (_tmpCountryCode == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCountryCode.toLong())
        }
        val _tmpGhUserData: UserData? = entity.ghUserData
        if (_tmpGhUserData != null) {
          statement.bindLong(14, _tmpGhUserData.id.toLong())
          val _tmpRefId: String? = _tmpGhUserData.refId
          if (_tmpRefId == null) {
            statement.bindNull(15)
          } else {
            statement.bindString(15, _tmpRefId)
          }
          statement.bindString(16, _tmpGhUserData.username)
          statement.bindString(17, _tmpGhUserData.level)
          statement.bindString(18, _tmpGhUserData.levelName)
          statement.bindString(19, _tmpGhUserData.levelColor)
          val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
          if (_tmpAvatarUrl == null) {
            statement.bindNull(20)
          } else {
            statement.bindString(20, _tmpAvatarUrl)
          }
        } else {
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
        }
      }
    }, object : EntityDeletionOrUpdateAdapter<LeaderboardItem>(__db) {
      // Runs only for items whose insert failed, and it matches the existing row by id.
      protected override fun createQuery(): String =
          "UPDATE `leaderboard` SET `id` = ?,`position` = ?,`status` = ?,`points` = ?,`position_difference` = ?,`has_played` = ?,`group_owner` = ?,`current_user` = ?,`league_id` = ?,`user_id` = ?,`user_ref_id` = ?,`user_fav_team_id` = ?,`user_country_code` = ?,`gh_user_id` = ?,`gh_user_ref_id` = ?,`gh_user_username` = ?,`gh_user_level` = ?,`gh_user_level_name` = ?,`gh_user_level_color` = ?,`gh_user_avatar_url` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: LeaderboardItem) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpPosition: Int? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPosition.toLong())
        }
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpStatus)
        }
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPoints.toLong())
        }
        statement.bindLong(5, entity.positionDifference.toLong())
        val _tmp: Int = if (entity.hasPlayed) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpGroupOwner: Boolean? = entity.groupOwner
        val _tmp_1: Int? = if (_tmpGroupOwner == null) null else if (_tmpGroupOwner) 1 else 0
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1.toLong())
        }
        val _tmpCurrentUser: Boolean? = entity.currentUser
        val _tmp_2: Int? = if (_tmpCurrentUser == null) null else if (_tmpCurrentUser) 1 else 0
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2.toLong())
        }
        statement.bindLong(9, entity.leagueId.toLong())
        val _tmpUser: User = entity.user
        statement.bindLong(10, _tmpUser.id.toLong())
        statement.bindString(11, _tmpUser.refId)
        val _tmpFavTeamId: String? = _tmpUser.favTeamId
        if (_tmpFavTeamId == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpFavTeamId)
        }
        val _tmpCountryCode: Int? = _tmpUser.countryCode
        if (_tmpCountryCode == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCountryCode.toLong())
        }
        val _tmpGhUserData: UserData? = entity.ghUserData
        if (_tmpGhUserData != null) {
          statement.bindLong(14, _tmpGhUserData.id.toLong())
          val _tmpRefId: String? = _tmpGhUserData.refId
          if (_tmpRefId == null) {
            statement.bindNull(15)
          } else {
            statement.bindString(15, _tmpRefId)
          }
          statement.bindString(16, _tmpGhUserData.username)
          statement.bindString(17, _tmpGhUserData.level)
          statement.bindString(18, _tmpGhUserData.levelName)
          statement.bindString(19, _tmpGhUserData.levelColor)
          val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
          if (_tmpAvatarUrl == null) {
            statement.bindNull(20)
          } else {
            statement.bindString(20, _tmpAvatarUrl)
          }
        } else {
          statement.bindNull(14)
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
        }
        // The WHERE id value comes from the same entity, so the fallback updates exactly the row
        // whose insert conflicted.
        statement.bindLong(21, entity.id.toLong())
      }
    })
  }

  public override suspend fun clear() {
    // Passing true makes CoroutinesRoom run the Callable on the database's transaction executor
    // instead of its query executor. All write methods here pass true.
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
        try {
          // The transaction sits inside the acquire/release block, so the statement is released
          // even if beginTransaction or the delete throws.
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
  }

  /**
   * Deletes the rows of one league whose id is not in ids, which leaves only the listed rows for
   * that league. Rows of other leagues are untouched.
   */
  public override suspend fun clearOther(leagueId: Int, ids: List<Int>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The SQL is built per call because the number of placeholders depends on ids.size. For
        // example, leagueId 7 and ids [3, 5] give "DELETE FROM leaderboard WHERE league_id = ? AND
        // id NOT IN (?,?)", bound to 7, 3 and 5.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM leaderboard WHERE league_id = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND id NOT IN (")
        val _inputSize: Int = ids.size
        // Appends _inputSize question marks separated by commas. An empty list yields "NOT IN ()",
        // which SQLite accepts and treats as true, so every row of the league is deleted.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // This statement is compiled fresh instead of coming from a shared statement, because its
        // text changes with the list length. A list longer than SQLite's host-parameter limit
        // makes compilation fail.
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, leagueId.toLong())
        // Index 1 already holds leagueId, so the ids take indices 2 to ids.size + 1 in list order.
        _argIndex = 2
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // Only execution happens inside the transaction; compiling and binding happen before it.
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Removes every row whose league_id equals leagueId. Calling it for a league with no rows
   * deletes nothing and does not throw.
   */
  public override suspend fun deleteLeagueLeaderboard(leagueId: Int) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteLeagueLeaderboard.acquire()
        var _argIndex: Int = 1
        // The value is bound right after acquire, so each call overwrites whatever the shared
        // statement held from earlier use.
        _stmt.bindLong(_argIndex, leagueId.toLong())
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          __preparedStmtOfDeleteLeagueLeaderboard.release(_stmt)
        }
      }
    })
  }

  /**
   * The adapter's handle binds obj.id and runs the delete. If no row has that id, nothing changes
   * and no error is raised.
   */
  public override suspend fun delete(obj: LeaderboardItem) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __deletionAdapterOfLeaderboardItem.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns the new row id, or -1 when INSERT OR IGNORE skipped the item because its id already
   * exists.
   */
  public override suspend fun insert(obj: LeaderboardItem): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfLeaderboardItem.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Rewrites the row whose id equals obj.id. A missing row leaves the table unchanged. A
   * constraint violation throws, and because the transaction is never marked successful, the call
   * changes nothing.
   */
  public override suspend fun update(obj: LeaderboardItem) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfLeaderboardItem.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Inserts obj, or updates the existing row with the same id. Unlike insert, this always leaves
   * the table holding obj's current values.
   */
  public override suspend fun upsert(obj: LeaderboardItem) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __upsertionAdapterOfLeaderboardItem.upsert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns one id per input item in the same order, with -1 for each skipped duplicate. Because
   * the whole list runs in one transaction, an exception from any item discards all rows inserted
   * earlier in the call.
   */
  public override suspend fun insert(obj: List<LeaderboardItem>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfLeaderboardItem.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handleMultiple binds and runs the update once per item, all in this one transaction. Items
   * whose ids match no row are silently skipped.
   */
  public override suspend fun update(obj: List<LeaderboardItem>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfLeaderboardItem.handleMultiple(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Each item goes through the insert-then-update fallback on its own, so new and existing ids can
   * be mixed in one list. An unrecovered failure rolls back the whole batch.
   */
  public override suspend fun upsert(objList: List<LeaderboardItem>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __upsertionAdapterOfLeaderboardItem.upsert(objList)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public companion object {
    /**
     * Returns an empty list because every column is bound from primitives or Strings directly, so
     * the DAO needs no type converters.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
