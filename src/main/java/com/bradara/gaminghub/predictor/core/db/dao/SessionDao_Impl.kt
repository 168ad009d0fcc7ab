/*
 * Implements SessionDao over one RoomDatabase. Reads map the fourteen flat columns of the session
 * table back into a Session with an optional nested User and SeasonLeaderboard, and writes go
 * through the adapter objects built once in init. Every write runs through CoroutinesRoom.execute
 * inside its own explicit transaction, so a throwing bind or statement rolls that call back as a
 * whole. getCurrent reads one snapshot and frees its query at once, while getSession returns a
 * Flow that runs the same query again whenever the session table changes. The adapters and the
 * clear statement belong to this DAO instance and are shared by all of its calls.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.SeasonLeaderboard
import com.bradara.gaminghub.predictor.core.model.Session
import com.bradara.gaminghub.predictor.core.model.User
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.JvmStatic

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
@StabilityInferred(parameters = 0)
public class SessionDao_Impl(
  __db: RoomDatabase,
) : SessionDao() {
  /**
   * Database that every query, transaction and adapter in this class runs against.
   */
  private val __db: RoomDatabase

  /**
   * INSERT OR IGNORE adapter: on a constraint conflict, such as a row with the same id, insert
   * leaves the stored row untouched instead of throwing.
   */
  private val __insertionAdapterOfSession: EntityInsertionAdapter<Session>

  /**
   * Deletes by id alone; the other Session fields are never read.
   */
  private val __deletionAdapterOfSession: EntityDeletionOrUpdateAdapter<Session>

  /**
   * Rewrites all fourteen columns of the row whose id equals the entity's id.
   */
  private val __updateAdapterOfSession: EntityDeletionOrUpdateAdapter<Session>

  /**
   * Single shared DELETE FROM session statement, acquired and released by each clear call.
   */
  private val __preparedStmtOfClear: SharedSQLiteStatement

  /**
   * Pairs a plain INSERT with a plain UPDATE: upsert tries the insert first and, on a unique-key
   * conflict, runs the update for that entity instead.
   */
  private val __upsertionAdapterOfSession: EntityUpsertionAdapter<Session>
  /**
   * Each adapter is bound to the same database, so all of them take part in whatever transaction
   * the calling method has open.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfSession = SessionInsertOrIgnoreAdapter(__db)
    this.__deletionAdapterOfSession = SessionDeleteAdapter(__db)
    this.__updateAdapterOfSession = SessionUpdateAdapter(__db)
    this.__preparedStmtOfClear = SessionClearStatement(__db)
    this.__upsertionAdapterOfSession = EntityUpsertionAdapter<Session>(SessionInsertAdapter(__db),
        SessionUpsertUpdateAdapter(__db))
  }

  /**
   * Removes every session row in one write transaction; once it commits, getSession collectors see
   * the table change and emit null. The shared statement is acquired before the transaction begins
   * and released in the outer finally, so it goes back even when the delete or the commit throws.
   */
  public override suspend fun clear() {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            // Without this mark, endTransaction rolls the delete back.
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
   * Returns one session row as a Session, or null when the table is empty. It runs as a
   * non-transactional read, and the CancellationSignal lets cancelling the coroutine abort the
   * cursor query. When several rows exist, LIMIT 1 with no ORDER BY leaves the choice of row to
   * SQLite.
   */
  public override suspend fun getCurrent(): Session? {
    val _sql: String = "SELECT * FROM session LIMIT 1"
    // The query has no bind arguments, hence 0. It is released in the finally below, so it serves
    // this single call only.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Session?> {
      public override fun call(): Session? {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          // Column positions are looked up by name before any value is read; a missing column
          // throws here rather than reading the wrong slot.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEndOfSeason: Int = getColumnIndexOrThrow(_cursor,
              "end_of_season")
          val _cursorIndexOfCurrentMatchDayId: Int = getColumnIndexOrThrow(_cursor,
              "current_match_day_id")
          val _cursorIndexOfNotificationsCardStatus: Int = getColumnIndexOrThrow(_cursor,
              "notifications_card_status")
          // Columns with the user_ prefix hold the nested User; the _1 suffix keeps its id index
          // apart from the session id.
          val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "user_ref_id")
          val _cursorIndexOfFavTeamId: Int = getColumnIndexOrThrow(_cursor,
              "user_fav_team_id")
          val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor,
              "user_country_code")
          // Columns with the season_leaderboard_ prefix hold the nested SeasonLeaderboard; _2
          // marks its id.
          val _cursorIndexOfId_2: Int = getColumnIndexOrThrow(_cursor,
              "season_leaderboard_id")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor,
              "season_leaderboard_position")
          val _cursorIndexOfPoints: Int = getColumnIndexOrThrow(_cursor,
              "season_leaderboard_points")
          val _cursorIndexOfPositionDifference: Int = getColumnIndexOrThrow(_cursor,
              "season_leaderboard_position_difference")
          val _cursorIndexOfHasPlayed: Int = getColumnIndexOrThrow(_cursor,
              "season_leaderboard_has_played")
          val _cursorIndexOfCurrentUser: Int = getColumnIndexOrThrow(_cursor,
              "season_leaderboard_current_user")
          val _result: Session?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpEndOfSeason: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEndOfSeason)
            // Booleans are stored as integers. Any non-zero value reads as true, so both 1 and 2
            // give true, and only 0 gives false.
            _tmpEndOfSeason = _tmp != 0
            val _tmpCurrentMatchDayId: Int
            _tmpCurrentMatchDayId = _cursor.getInt(_cursorIndexOfCurrentMatchDayId)
            val _tmpNotificationsCardStatus: Int
            _tmpNotificationsCardStatus = _cursor.getInt(_cursorIndexOfNotificationsCardStatus)
            val _tmpUser: User?
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfRefId) &&
                _cursor.isNull(_cursorIndexOfFavTeamId) &&
                _cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpUser = null
            } else {
              val _tmpId_1: Int
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1)
              val _tmpRefId: String
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId)
              val _tmpFavTeamId: String?
              if (_cursor.isNull(_cursorIndexOfFavTeamId)) {
                _tmpFavTeamId = null
              } else {
                _tmpFavTeamId = _cursor.getString(_cursorIndexOfFavTeamId)
              }
              val _tmpCountryCode: Int?
              if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                _tmpCountryCode = null
              } else {
                _tmpCountryCode = _cursor.getInt(_cursorIndexOfCountryCode)
              }
              _tmpUser = User(_tmpId_1,_tmpRefId,_tmpFavTeamId,_tmpCountryCode)
            }
            val _tmpSeasonLeaderboard: SeasonLeaderboard?
            if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPosition) &&
                _cursor.isNull(_cursorIndexOfPoints) &&
                _cursor.isNull(_cursorIndexOfPositionDifference) &&
                _cursor.isNull(_cursorIndexOfHasPlayed) &&
                _cursor.isNull(_cursorIndexOfCurrentUser)) {
              _tmpSeasonLeaderboard = null
            } else {
              val _tmpId_2: Int
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2)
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
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasPlayed)
              _tmpHasPlayed = _tmp_1 != 0
              val _tmpCurrentUser: Boolean?
              val _tmp_2: Int?
              if (_cursor.isNull(_cursorIndexOfCurrentUser)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentUser)
              }
              // currentUser has three states: NULL gives null, 0 gives false, and any other
              // integer gives true.
              _tmpCurrentUser = _tmp_2?.let { it != 0 }
              _tmpSeasonLeaderboard =
                  SeasonLeaderboard(_tmpId_2,_tmpPosition,_tmpPoints,_tmpPositionDifference,_tmpHasPlayed,_tmpCurrentUser)
            }
            // The constructor takes id, user and leaderboard first and the three session values
            // last, which is not the order the columns were read in.
            _result =
                Session(_tmpId,_tmpUser,_tmpSeasonLeaderboard,_tmpEndOfSeason,_tmpCurrentMatchDayId,_tmpNotificationsCardStatus)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed and the query released whether mapping succeeds or throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns a Flow that runs the single-row query when collected and again each time a write
   * changes the session table, and it emits null while the table is empty. The row mapping matches
   * getCurrent's, so a change to the columns must be made in both places.
   */
  public override fun getSession(): Flow<Session?> {
    val _sql: String = "SELECT * FROM session LIMIT 1"
    // Acquired once for each returned Flow and reused by every re-run, so it is not released after
    // each query.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // false means the query runs outside a transaction; the array names the tables whose changes
    // trigger a re-run.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("session"), object : Callable<Session?> {
      public override fun call(): Session? {
        // Unlike getCurrent, this passes no CancellationSignal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfEndOfSeason: Int = getColumnIndexOrThrow(_cursor,
              "end_of_season")
          val _cursorIndexOfCurrentMatchDayId: Int = getColumnIndexOrThrow(_cursor,
              "current_match_day_id")
          val _cursorIndexOfNotificationsCardStatus: Int = getColumnIndexOrThrow(_cursor,
              "notifications_card_status")
          val _cursorIndexOfId_1: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfRefId: Int = getColumnIndexOrThrow(_cursor, "user_ref_id")
          val _cursorIndexOfFavTeamId: Int = getColumnIndexOrThrow(_cursor,
              "user_fav_team_id")
          val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor,
              "user_country_code")
          val _cursorIndexOfId_2: Int = getColumnIndexOrThrow(_cursor,
              "season_leaderboard_id")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor,
              "season_leaderboard_position")
          val _cursorIndexOfPoints: Int = getColumnIndexOrThrow(_cursor,
              "season_leaderboard_points")
          val _cursorIndexOfPositionDifference: Int = getColumnIndexOrThrow(_cursor,
              "season_leaderboard_position_difference")
          val _cursorIndexOfHasPlayed: Int = getColumnIndexOrThrow(_cursor,
              "season_leaderboard_has_played")
          val _cursorIndexOfCurrentUser: Int = getColumnIndexOrThrow(_cursor,
              "season_leaderboard_current_user")
          val _result: Session?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpEndOfSeason: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfEndOfSeason)
            _tmpEndOfSeason = _tmp != 0
            val _tmpCurrentMatchDayId: Int
            _tmpCurrentMatchDayId = _cursor.getInt(_cursorIndexOfCurrentMatchDayId)
            val _tmpNotificationsCardStatus: Int
            _tmpNotificationsCardStatus = _cursor.getInt(_cursorIndexOfNotificationsCardStatus)
            val _tmpUser: User?
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfRefId) &&
                _cursor.isNull(_cursorIndexOfFavTeamId) &&
                _cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpUser = null
            } else {
              val _tmpId_1: Int
              _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1)
              val _tmpRefId: String
              _tmpRefId = _cursor.getString(_cursorIndexOfRefId)
              val _tmpFavTeamId: String?
              if (_cursor.isNull(_cursorIndexOfFavTeamId)) {
                _tmpFavTeamId = null
              } else {
                _tmpFavTeamId = _cursor.getString(_cursorIndexOfFavTeamId)
              }
              val _tmpCountryCode: Int?
              if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                _tmpCountryCode = null
              } else {
                _tmpCountryCode = _cursor.getInt(_cursorIndexOfCountryCode)
              }
              _tmpUser = User(_tmpId_1,_tmpRefId,_tmpFavTeamId,_tmpCountryCode)
            }
            val _tmpSeasonLeaderboard: SeasonLeaderboard?
            if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfPosition) &&
                _cursor.isNull(_cursorIndexOfPoints) &&
                _cursor.isNull(_cursorIndexOfPositionDifference) &&
                _cursor.isNull(_cursorIndexOfHasPlayed) &&
                _cursor.isNull(_cursorIndexOfCurrentUser)) {
              _tmpSeasonLeaderboard = null
            } else {
              val _tmpId_2: Int
              _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2)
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
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasPlayed)
              _tmpHasPlayed = _tmp_1 != 0
              val _tmpCurrentUser: Boolean?
              val _tmp_2: Int?
              if (_cursor.isNull(_cursorIndexOfCurrentUser)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfCurrentUser)
              }
              // NULL, 0 and non-zero map to null, false and true, as in getCurrent.
              _tmpCurrentUser = _tmp_2?.let { it != 0 }
              _tmpSeasonLeaderboard =
                  SeasonLeaderboard(_tmpId_2,_tmpPosition,_tmpPoints,_tmpPositionDifference,_tmpHasPlayed,_tmpCurrentUser)
            }
            _result =
                Session(_tmpId,_tmpUser,_tmpSeasonLeaderboard,_tmpEndOfSeason,_tmpCurrentMatchDayId,_tmpNotificationsCardStatus)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed on each run; the query stays alive for later emissions.
          _cursor.close()
        }
      }

      // Frees the shared query once this callable is garbage-collected. This is the only place
      // where this Flow's statement is released.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Deletes the row whose id equals obj.id inside a write transaction. A Session with no matching
   * row changes nothing and does not throw.
   */
  public override suspend fun delete(obj: Session) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __deletionAdapterOfSession.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Inserts with INSERT OR IGNORE and returns the new rowid. When a conflict makes SQLite skip the
   * row, the stored row stays as it was and the returned id is -1.
   */
  public override suspend fun insert(obj: Session): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfSession.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Overwrites every column of the row with obj.id; if no row has that id, nothing changes. The id
   * is written back to itself, so this can never move a row to a new key.
   */
  public override suspend fun update(obj: Session) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfSession.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Inserts obj or, on a unique-key conflict, updates the existing row instead. Both steps share
   * one transaction, so nothing is committed if either throws.
   */
  public override suspend fun upsert(obj: Session) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __upsertionAdapterOfSession.upsert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Inserts the elements in list order inside one transaction and returns one id per element in
   * the same order; an element skipped by IGNORE gives -1. If any insert throws, none of the
   * earlier ones in the list are kept.
   */
  public override suspend fun insert(obj: List<Session>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfSession.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Applies the update adapter to every element in one transaction; if any statement throws, none
   * of the updates are kept.
   */
  public override suspend fun update(obj: List<Session>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfSession.handleMultiple(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Upserts the elements one by one in a single transaction, so a failure on a later element also
   * rolls back the earlier ones.
   */
  public override suspend fun upsert(objList: List<Session>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __upsertionAdapterOfSession.upsert(objList)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Reports that no type converters are needed: every Session column maps directly to an integer
   * or a string.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
