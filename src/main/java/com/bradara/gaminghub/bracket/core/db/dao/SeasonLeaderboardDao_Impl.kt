/*
 * Implements season leaderboard storage on a RoomDatabase, handing each write to one adapter or
 * shared statement that the init block builds once. Every write runs through
 * CoroutinesRoom.execute with an explicit transaction, so a thrown error skips
 * setTransactionSuccessful and endTransaction rolls the change back. Reads go through getOne,
 * which wraps the season_leaderboard query in a Flow that re-runs when that table changes and maps
 * the first row into a SeasonLeaderboard. The adapters all bind the same eight columns in the same
 * order, so a column change must be made in every adapter and in getOne together.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.PredictedTooLateOn
import com.bradara.gaminghub.bracket.core.model.SeasonLeaderboard
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

public
class SeasonLeaderboardDao_Impl(
  __db: RoomDatabase,
) : SeasonLeaderboardDao() {
  private val __db: RoomDatabase

  /**
   * The plain insert path uses INSERT OR IGNORE, so a row whose id already exists is left
   * unchanged instead of raising an error.
   */
  private val __insertionAdapterOfSeasonLeaderboard: EntityInsertionAdapter<SeasonLeaderboard>

  private val __deletionAdapterOfSeasonLeaderboard: EntityDeletionOrUpdateAdapter<SeasonLeaderboard>

  private val __updateAdapterOfSeasonLeaderboard: EntityDeletionOrUpdateAdapter<SeasonLeaderboard>

  private val __preparedStmtOfClear: SharedSQLiteStatement

  /**
   * Upsert pairs a plain INSERT with a plain UPDATE: the insert is tried first and, on a
   * uniqueness conflict, the update by id runs instead.
   */
  private val __upsertionAdapterOfSeasonLeaderboard: EntityUpsertionAdapter<SeasonLeaderboard>

  /**
   * Each adapter is created once against this database and reused by every call below.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfSeasonLeaderboard =
        SeasonLeaderboardInsertOrIgnoreAdapter(__db)
    this.__deletionAdapterOfSeasonLeaderboard = SeasonLeaderboardDeleteAdapter(__db)
    this.__updateAdapterOfSeasonLeaderboard = SeasonLeaderboardUpdateAdapter(__db)
    this.__preparedStmtOfClear = ClearSeasonLeaderboardStatement(__db)
    this.__upsertionAdapterOfSeasonLeaderboard = EntityUpsertionAdapter<SeasonLeaderboard>(
        SeasonLeaderboardUpsertInsertAdapter(__db),
        SeasonLeaderboardUpsertUpdateAdapter(__db)
    )
  }

  /**
   * Returns the SQLite row id; when the id already exists the insert is ignored and -1 comes back.
   */
  public override suspend fun insert(entity: SeasonLeaderboard): Long =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      // The explicit transaction lets setTransactionSuccessful mark the commit only after the
      // adapter returns without throwing.
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfSeasonLeaderboard.insertAndReturnId(entity)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(entity: SeasonLeaderboard): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Inserts the row, or updates it when it already exists.
        __upsertionAdapterOfSeasonLeaderboard.upsert(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Matches by id only, so the entity's other fields play no part, and an id with no row deletes
   * nothing.
   */
  public override suspend fun delete(entity: SeasonLeaderboard): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfSeasonLeaderboard.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Rewrites the row whose id equals entity.id; if no row has that id, nothing changes and no
   * error is raised.
   */
  public override suspend fun update(entity: SeasonLeaderboard): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfSeasonLeaderboard.handle(entity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Ids come back in the same order as the entities; all rows share one transaction, so a failure
   * part way undoes the earlier inserts.
   */
  public override suspend fun insert(entities: List<SeasonLeaderboard>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      val _result: List<Long>
      try {
        _result = __insertionAdapterOfSeasonLeaderboard.insertAndReturnIdsList(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
      return _result
    }
  })

  public override suspend fun upsert(entities: List<SeasonLeaderboard>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfSeasonLeaderboard.upsert(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * One transaction covers the whole list; an empty list commits with no change.
   */
  public override suspend fun update(entities: List<SeasonLeaderboard>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfSeasonLeaderboard.handleMultiple(entities)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun clear(): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The shared statement is acquired before the transaction and released in the outer finally,
      // so it is handed back even if the delete or the transaction throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
      try {
        __db.beginTransaction()
        try {
          // Runs the prepared DELETE statement.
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
   * Emits null when the table is empty; with no ORDER BY, which row LIMIT 1 returns is left to
   * SQLite.
   */
  public override fun getOne(): Flow<SeasonLeaderboard?> {
    val _sql: String = "SELECT * FROM season_leaderboard LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The false flag runs the read outside a transaction; the table name array tells Room which
    // invalidations re-run the callable.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("season_leaderboard"),
        object : Callable<SeasonLeaderboard?> {
      public override fun call(): SeasonLeaderboard? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Indexes are looked up by name, so the mapping does not depend on the column order of
          // SELECT *; a missing column throws.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfPoints: Int = getColumnIndexOrThrow(_cursor, "points")
          val _cursorIndexOfCorrectPicks: Int = getColumnIndexOrThrow(_cursor, "correct_picks")
          val _cursorIndexOfBracketUpdatedAt: Int = getColumnIndexOrThrow(_cursor,
              "bracket_updated_at")
          val _cursorIndexOfHash: Int = getColumnIndexOrThrow(_cursor, "hash")
          val _cursorIndexOfTooLateGroups: Int = getColumnIndexOrThrow(_cursor,
              "too_late_groups")
          val _cursorIndexOfTooLateKnockout: Int = getColumnIndexOrThrow(_cursor,
              "too_late_knockout")
          val _result: SeasonLeaderboard?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            // Position, points and bracket_updated_at are nullable, so SQL NULL is checked before
            // getInt; id, correct_picks and hash are read directly.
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
            val _tmpCorrectPicks: Int
            _tmpCorrectPicks = _cursor.getInt(_cursorIndexOfCorrectPicks)
            val _tmpBracketUpdatedAt: Int?
            if (_cursor.isNull(_cursorIndexOfBracketUpdatedAt)) {
              _tmpBracketUpdatedAt = null
            } else {
              _tmpBracketUpdatedAt = _cursor.getInt(_cursorIndexOfBracketUpdatedAt)
            }
            val _tmpHash: String
            _tmpHash = _cursor.getString(_cursorIndexOfHash)
            val _tmpPredictedTooLateOn: PredictedTooLateOn
            val _tmpGroups: Boolean
            // Flags are stored as integers and any nonzero value reads as true: 1 gives true, 0
            // gives false.
            _tmpGroups = _cursor.getInt(_cursorIndexOfTooLateGroups) != 0
            val _tmpKnockout: Boolean
            _tmpKnockout = _cursor.getInt(_cursorIndexOfTooLateKnockout) != 0
            // The two flags are folded back into one PredictedTooLateOn, the reverse of how the
            // adapters split it into columns 7 and 8.
            _tmpPredictedTooLateOn = PredictedTooLateOn(_tmpGroups, _tmpKnockout)
            // The constructor takes the flags before hash, the opposite of the column order where
            // hash precedes them.
            _result =
                    SeasonLeaderboard(_tmpId, _tmpPosition, _tmpPoints, _tmpCorrectPicks, _tmpBracketUpdatedAt, _tmpPredictedTooLateOn, _tmpHash)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Releases the query when the callable is garbage collected, since the Flow may re-run the
      // same statement many times.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    /**
     * No type converters are needed because every column maps to an Int, a String or a 0/1
     * integer.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
