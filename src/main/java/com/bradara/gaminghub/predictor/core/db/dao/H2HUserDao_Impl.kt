/*
 * Implements the h2h_user data access: each write runs inside one database transaction on Room's
 * transaction dispatcher and hands the entity to one of the adapters built in init. The two reads
 * return Flows that re-run a single-row query whenever h2h_user changes and map that row into an
 * H2HUser with its nested SeasonLeaderboard and UserData. The adapters and the shared clear
 * statement are created once per instance and reused by every call.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.H2HUser
import com.bradara.gaminghub.predictor.core.model.SeasonLeaderboard
import com.bradara.gaminghub.predictor.core.model.UserData
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
public class H2HUserDao_Impl(
  db: RoomDatabase,
) : H2HUserDao() {
  /**
   * Database that every adapter, the clear statement and both queries are bound to; the Flows also
   * watch their table through this instance.
   */
  private val db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so inserting an id that already exists skips the row instead of
   * failing.
   */
  private val insertionAdapter: EntityInsertionAdapter<H2HUser>

  /**
   * Deletes by the primary key id only; no other field of the passed entity is read.
   */
  private val deletionAdapter: EntityDeletionOrUpdateAdapter<H2HUser>

  /**
   * Rewrites every column of the row whose id matches the entity.
   */
  private val updateAdapter: EntityDeletionOrUpdateAdapter<H2HUser>

  /**
   * Shared DELETE-all statement; each acquire must be paired with a release so the compiled
   * statement can go to the next caller.
   */
  private val clearStatement: SharedSQLiteStatement

  /**
   * Pairs a plain INSERT with a plain UPDATE: the insert is tried first, and the update is used
   * when the insert meets a primary key or unique conflict.
   */
  private val upsertionAdapter: EntityUpsertionAdapter<H2HUser>

  init {
    this.db = db
    this.insertionAdapter = H2HUserInsertAdapter(db)
    this.deletionAdapter = H2HUserDeleteAdapter(db)
    this.updateAdapter = H2HUserUpdateAdapter(db)
    this.clearStatement = H2HUserClearStatement(db)
    // Upsert has its own insert and update adapters because it needs a plain INSERT whose conflict
    // throws; the INSERT OR IGNORE adapter would swallow the conflict that the fallback depends
    // on.
    this.upsertionAdapter = EntityUpsertionAdapter<H2HUser>(H2HUserUpsertInsertAdapter(db),
        H2HUserUpsertUpdateAdapter(db))
  }

  /**
   * Returns the new row id, or -1 when INSERT OR IGNORE skips the row; inserting id 7 twice, for
   * example, yields -1 the second time.
   */
  public override suspend fun insert(entity: H2HUser): Long {
    // Passing true runs the block on Room's transaction dispatcher instead of the caller's thread.
    val _result: Long = CoroutinesRoom.execute(db, true, object : Callable<Long> {
      public override fun call(): Long {
        // The transaction commits only if setTransactionSuccessful runs before endTransaction; an
        // exception skips that call, so endTransaction in finally rolls back.
        db.beginTransaction()
        try {
          val _result: Long = insertionAdapter.insertAndReturnId(entity)
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      }
    })
    return _result
  }

  /**
   * Returns one id per entity in input order, with -1 for each skipped duplicate; all inserts
   * share one transaction, so a thrown error rolls them all back, and an empty list gives an empty
   * list.
   */
  public override suspend fun insert(entities: List<H2HUser>): List<Long> {
    val _result: List<Long> = CoroutinesRoom.execute(db, true, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        db.beginTransaction()
        try {
          val _result: List<Long> = insertionAdapter.insertAndReturnIdsList(entities)
          db.setTransactionSuccessful()
          return _result
        } finally {
          db.endTransaction()
        }
      }
    })
    return _result
  }

  /**
   * Deletes the row with entity.id; if no row has that id, nothing changes and no error is raised.
   */
  public override suspend fun delete(entity: H2HUser): Unit = CoroutinesRoom.execute(db, true, object :
      Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        deletionAdapter.handle(entity)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Matches the row by entity.id; a missing row stays missing rather than being inserted, and the
   * row count from handle is discarded.
   */
  public override suspend fun update(entity: H2HUser): Unit = CoroutinesRoom.execute(db, true, object :
      Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        updateAdapter.handle(entity)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Updates every entity in one transaction, so either all matching rows change or, on an
   * exception, none do.
   */
  public override suspend fun update(entities: List<H2HUser>): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        updateAdapter.handleMultiple(entities)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Inserts the entity or, when its id already exists, overwrites that row, all inside one
   * transaction.
   */
  public override suspend fun upsert(entity: H2HUser): Unit = CoroutinesRoom.execute(db, true, object :
      Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        upsertionAdapter.upsert(entity)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Each entity is upserted separately, so one list can mix new and existing ids; the shared
   * transaction rolls back all of them if one fails.
   */
  public override suspend fun upsert(entities: List<H2HUser>): Unit = CoroutinesRoom.execute(db, true,
      object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        upsertionAdapter.upsert(entities)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * Removes every h2h_user row; after the commit, active getOpponent and getSelf flows re-run
   * their query and emit null.
   */
  public override suspend fun clear(): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement is acquired before the transaction begins and released in the outer finally,
      // so it goes back even if beginTransaction or the delete throws.
      val _stmt: SupportSQLiteStatement = clearStatement.acquire()
      try {
        db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      } finally {
        clearStatement.release(_stmt)
      }
    }
  })

  /**
   * Emits the row whose primary key id equals userId, or null when there is none, and emits again
   * after each committed change to h2h_user.
   */
  public override fun getOpponent(userId: Int): Flow<H2HUser?> {
    val _sql: String = "SELECT * FROM h2h_user where id = ? LIMIT 1"
    // Pooled query with one argument slot; it stays bound for the Flow's whole lifetime because
    // every re-run reuses it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Argument positions are 1-based; userId is widened to Long, so 42 binds as 42L.
    _statement.bindLong(_argIndex, userId.toLong())
    // false means reads run outside a transaction; the table array tells Room which table's
    // changes trigger a new call.
    return CoroutinesRoom.createFlow(db, false, arrayOf("h2h_user"), object : Callable<H2HUser?> {
      public override fun call(): H2HUser? {
        // Each emission runs call again and opens a fresh cursor, which finally always closes.
        val _cursor: Cursor = query(db, _statement, false)
        try {
          // Indexes are looked up by column name, so a missing column throws instead of reading
          // the wrong position; the sl_ and ud_ prefixes keep the embedded objects' columns apart
          // from the outer ones.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
          val _cursorIndexOfFavTeamId: Int = getColumnIndexOrThrow(_cursor, "fav_team_id")
          val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "country_code")
          // The _1 and _2 suffixes mark the embedded id columns sl_id and ud_id, which would
          // otherwise clash with the outer id.
          val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "sl_id")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "sl_position")
          val _cursorIndexOfPoints: Int = getColumnIndexOrThrow(_cursor, "sl_points")
          val _cursorIndexOfPositionDifference: Int = getColumnIndexOrThrow(_cursor, "sl_position_difference")
          val _cursorIndexOfHasPlayed: Int = getColumnIndexOrThrow(_cursor, "sl_has_played")
          val _cursorIndexOfCurrentUser: Int = getColumnIndexOrThrow(_cursor, "sl_current_user")
          val _cursorIndexOfId_2: Int = getColumnIndexOrThrow(_cursor, "ud_id")
          val _cursorIndexOfRefId_1: Int = getColumnIndexOrThrow(_cursor, "ud_ref_id")
          val _cursorIndexOfUsername: Int = getColumnIndexOrThrow(_cursor, "ud_username")
          val _cursorIndexOfLevel: Int = getColumnIndexOrThrow(_cursor, "ud_level")
          val _cursorIndexOfLevelName: Int = getColumnIndexOrThrow(_cursor, "ud_level_name")
          val _cursorIndexOfLevelColor: Int = getColumnIndexOrThrow(_cursor, "ud_level_color")
          val _cursorIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_cursor, "ud_avatar_url")
          // moveToFirst returns false on an empty result, which becomes the null emission; with
          // LIMIT 1, at most one row is ever read.
          val _result: H2HUser?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpRefId: String
            _tmpRefId = _cursor.getString(_cursorIndexOfRefId)
            // Nullable columns are checked with isNull before reading, so SQL NULL maps to Kotlin
            // null rather than to a number.
            val _tmpFavTeamId: Int?
            if (_cursor.isNull(_cursorIndexOfFavTeamId)) {
              _tmpFavTeamId = null
            } else {
              _tmpFavTeamId = _cursor.getInt(_cursorIndexOfFavTeamId)
            }
            val _tmpCountryCode: Int?
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _cursor.getInt(_cursorIndexOfCountryCode)
            }
            val _tmpSeasonLeaderboard: SeasonLeaderboard?
            // The embedded leaderboard is absent only when all of its columns are null
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPosition) &&
                _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfPositionDifference) &&
                _cursor.isNull(_cursorIndexOfHasPlayed) && _cursor.isNull(_cursorIndexOfCurrentUser)) {
              _tmpSeasonLeaderboard = null
            } else {
              // Reached when at least one sl_ column holds a value; a row with only sl_points set
              // to 12 still builds a SeasonLeaderboard with points 12.
              val _tmpId_1: Int
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1)
              val _tmpPosition: Int?
              if (_cursor.isNull(_cursorIndexOfPosition)) {
                _tmpPosition = null
              } else {
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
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
              // sl_has_played is stored as an integer, and any non-zero value reads as true: 1 and
              // 2 both give true, 0 gives false.
              _tmp = _cursor.getInt(_cursorIndexOfHasPlayed)
              _tmpHasPlayed = _tmp != 0
              val _tmpCurrentUser: Boolean?
              val _tmp_1: Int?
              if (_cursor.isNull(_cursorIndexOfCurrentUser)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentUser)
              }
              // sl_current_user keeps three states: NULL stays null, 0 becomes false and any other
              // value true.
              _tmpCurrentUser = _tmp_1?.let { it != 0 }
              _tmpSeasonLeaderboard =
                  SeasonLeaderboard(_tmpId_1, _tmpPosition, _tmpPoints, _tmpPositionDifference, _tmpHasPlayed, _tmpCurrentUser)
            }

            // User data has no all-null check and is always built, because ghUserData is declared
            // non-nullable.
            val _tmpGhUserData: UserData
            val _tmpId_2: Int
            _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2)
            val _tmpRefId_1: String?
            if (_cursor.isNull(_cursorIndexOfRefId_1)) {
              _tmpRefId_1 = null
            } else {
              _tmpRefId_1 = _cursor.getString(_cursorIndexOfRefId_1)
            }
            val _tmpUsername: String
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername)
            val _tmpLevel: String
            _tmpLevel = _cursor.getString(_cursorIndexOfLevel)
            val _tmpLevelName: String
            _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName)
            val _tmpLevelColor: String
            _tmpLevelColor = _cursor.getString(_cursorIndexOfLevelColor)
            val _tmpAvatarUrl: String?
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl)
            }
            _tmpGhUserData = UserData(_tmpId_2, _tmpRefId_1, _tmpUsername, _tmpLevel, _tmpLevelName,
                _tmpLevelColor, _tmpAvatarUrl)
            // The arguments are positional, so reordering the model's constructor parameters would
            // silently swap same-typed values such as favTeamId and countryCode.
            _result = H2HUser(_tmpId, _tmpRefId, _tmpFavTeamId, _tmpCountryCode,
                _tmpSeasonLeaderboard, _tmpGhUserData)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the pooled query only when this callable is garbage collected, because the Flow
      // may run call again after any later change.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Works like getOpponent but matches the text column ref_id; if several rows share a ref_id,
   * LIMIT 1 returns whichever row SQLite yields first.
   */
  public override fun getSelf(id: String): Flow<H2HUser?> {
    val _sql: String = "SELECT * FROM h2h_user where ref_id = ? LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, id)
    return CoroutinesRoom.createFlow(db, false, arrayOf("h2h_user"), object : Callable<H2HUser?> {
      public override fun call(): H2HUser? {
        val _cursor: Cursor = query(db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "ref_id")
          val _cursorIndexOfFavTeamId: Int = getColumnIndexOrThrow(_cursor, "fav_team_id")
          val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "country_code")
          val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "sl_id")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "sl_position")
          val _cursorIndexOfPoints: Int = getColumnIndexOrThrow(_cursor, "sl_points")
          val _cursorIndexOfPositionDifference: Int = getColumnIndexOrThrow(_cursor, "sl_position_difference")
          val _cursorIndexOfHasPlayed: Int = getColumnIndexOrThrow(_cursor, "sl_has_played")
          val _cursorIndexOfCurrentUser: Int = getColumnIndexOrThrow(_cursor, "sl_current_user")
          val _cursorIndexOfId_2: Int = getColumnIndexOrThrow(_cursor, "ud_id")
          val _cursorIndexOfRefId_1: Int = getColumnIndexOrThrow(_cursor, "ud_ref_id")
          val _cursorIndexOfUsername: Int = getColumnIndexOrThrow(_cursor, "ud_username")
          val _cursorIndexOfLevel: Int = getColumnIndexOrThrow(_cursor, "ud_level")
          val _cursorIndexOfLevelName: Int = getColumnIndexOrThrow(_cursor, "ud_level_name")
          val _cursorIndexOfLevelColor: Int = getColumnIndexOrThrow(_cursor, "ud_level_color")
          val _cursorIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_cursor, "ud_avatar_url")
          // The row decoding below mirrors getOpponent line for line, so any change to the column
          // set must be made in both.
          val _result: H2HUser?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpRefId: String
            _tmpRefId = _cursor.getString(_cursorIndexOfRefId)
            val _tmpFavTeamId: Int?
            if (_cursor.isNull(_cursorIndexOfFavTeamId)) {
              _tmpFavTeamId = null
            } else {
              _tmpFavTeamId = _cursor.getInt(_cursorIndexOfFavTeamId)
            }
            val _tmpCountryCode: Int?
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _cursor.getInt(_cursorIndexOfCountryCode)
            }
            val _tmpSeasonLeaderboard: SeasonLeaderboard?
            // The embedded leaderboard is absent only when all of its columns are null
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfPosition) &&
                _cursor.isNull(_cursorIndexOfPoints) && _cursor.isNull(_cursorIndexOfPositionDifference) &&
                _cursor.isNull(_cursorIndexOfHasPlayed) && _cursor.isNull(_cursorIndexOfCurrentUser)) {
              _tmpSeasonLeaderboard = null
            } else {
              val _tmpId_1: Int
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1)
              val _tmpPosition: Int?
              if (_cursor.isNull(_cursorIndexOfPosition)) {
                _tmpPosition = null
              } else {
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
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
              _tmpHasPlayed = _tmp != 0
              val _tmpCurrentUser: Boolean?
              val _tmp_1: Int?
              if (_cursor.isNull(_cursorIndexOfCurrentUser)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfCurrentUser)
              }
              _tmpCurrentUser = _tmp_1?.let { it != 0 }
              _tmpSeasonLeaderboard =
                  SeasonLeaderboard(_tmpId_1, _tmpPosition, _tmpPoints, _tmpPositionDifference, _tmpHasPlayed, _tmpCurrentUser)
            }

            val _tmpGhUserData: UserData
            val _tmpId_2: Int
            _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2)
            val _tmpRefId_1: String?
            if (_cursor.isNull(_cursorIndexOfRefId_1)) {
              _tmpRefId_1 = null
            } else {
              _tmpRefId_1 = _cursor.getString(_cursorIndexOfRefId_1)
            }
            val _tmpUsername: String
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername)
            val _tmpLevel: String
            _tmpLevel = _cursor.getString(_cursorIndexOfLevel)
            val _tmpLevelName: String
            _tmpLevelName = _cursor.getString(_cursorIndexOfLevelName)
            val _tmpLevelColor: String
            _tmpLevelColor = _cursor.getString(_cursorIndexOfLevelColor)
            val _tmpAvatarUrl: String?
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl)
            }
            _tmpGhUserData = UserData(_tmpId_2, _tmpRefId_1, _tmpUsername, _tmpLevel, _tmpLevelName,
                _tmpLevelColor, _tmpAvatarUrl)
            _result = H2HUser(_tmpId, _tmpRefId, _tmpFavTeamId, _tmpCountryCode,
                _tmpSeasonLeaderboard, _tmpGhUserData)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // As in getOpponent, the statement returns to the pool only once this callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * No type converters are needed, since every column maps directly to an integer or text value.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
