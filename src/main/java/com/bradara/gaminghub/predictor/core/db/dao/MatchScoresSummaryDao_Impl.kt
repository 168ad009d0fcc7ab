/*
 * Implements MatchScoresSummaryDao and the inherited insert, update, upsert and delete operations
 * against the match_scores_summary table, with match_id as the row key in every WHERE clause. The
 * constructor builds one statement adapter per write style. Each suspend write hands a Callable to
 * CoroutinesRoom.execute, which runs it inside a database transaction that is committed only when
 * setTransactionSuccessful is reached. The two Boolean fields travel as integers, 1 for true and 0
 * for false, on both the write and read paths. getSummary returns a Flow that reruns its query
 * whenever the table changes, reusing one bound statement for the Flow's lifetime.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import android.database.Cursor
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
import com.bradara.gaminghub.predictor.core.model.MatchScoresSummary
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

public class MatchScoresSummaryDao_Impl(
    __db: RoomDatabase,
) : MatchScoresSummaryDao() {
  /**
   * Database that owns every adapter and statement below; all writes and queries go through it.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfMatchScoresSummary: EntityInsertionAdapter<MatchScoresSummary>

  private val __deletionAdapterOfMatchScoresSummary:
      EntityDeletionOrUpdateAdapter<MatchScoresSummary>

  private val __updateAdapterOfMatchScoresSummary: EntityDeletionOrUpdateAdapter<MatchScoresSummary>

  private val __upsertionAdapterOfMatchScoresSummary:
      EntityUpsertionAdapter<MatchScoresSummary>

  private val __preparedStmtOfClear: SharedSQLiteStatement

  init {
    this.__db = __db
    // Plain inserts use INSERT OR IGNORE, so a row that conflicts with an existing key or unique
    // column is skipped instead of raising an error.
    this.__insertionAdapterOfMatchScoresSummary = object :
        EntityInsertionAdapter<MatchScoresSummary>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `match_scores_summary` (`match_id`,`joker`,`points`,`points_with_joker`,`is_final`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MatchScoresSummary) {
        statement.bindLong(1, entity.matchId.toLong())
        // Booleans are stored as 1 or 0; for example joker = true and isFinal = false bind 1 and 0
        // to the second and fifth placeholders.
        val _tmp: Int = if (entity.joker) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.points.toLong())
        statement.bindLong(4, entity.pointsWithJoker.toLong())
        val _tmp_1: Int = if (entity.isFinal) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
      }
    }
    // Deletion matches only on match_id, so the other fields of the passed entity do not affect
    // which row is removed.
    this.__deletionAdapterOfMatchScoresSummary = object :
        EntityDeletionOrUpdateAdapter<MatchScoresSummary>(__db) {
      protected override fun createQuery(): String =
          "DELETE FROM `match_scores_summary` WHERE `match_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MatchScoresSummary) {
        statement.bindLong(1, entity.matchId.toLong())
      }
    }
    this.__updateAdapterOfMatchScoresSummary = object :
        EntityDeletionOrUpdateAdapter<MatchScoresSummary>(__db) {
      // UPDATE OR ABORT undoes just this statement on a constraint violation and raises an error;
      // a match_id with no stored row updates nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `match_scores_summary` SET `match_id` = ?,`joker` = ?,`points` = ?,`points_with_joker` = ?,`is_final` = ? WHERE `match_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MatchScoresSummary) {
        statement.bindLong(1, entity.matchId.toLong())
        val _tmp: Int = if (entity.joker) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.points.toLong())
        statement.bindLong(4, entity.pointsWithJoker.toLong())
        val _tmp_1: Int = if (entity.isFinal) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        // match_id is bound twice: position 1 rewrites the key column with its own value and
        // position 6 selects the row in the WHERE clause.
        statement.bindLong(6, entity.matchId.toLong())
      }
    }
    // One compiled DELETE reused across calls to clear; see clear for how it is borrowed and
    // returned.
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM match_scores_summary"
    }
    // Upsert pairs a plain INSERT with an UPDATE: Room first tries the insert and, when it fails
    // on a unique constraint, runs the update for the same entity instead.
    this.__upsertionAdapterOfMatchScoresSummary = EntityUpsertionAdapter<MatchScoresSummary>(
        object : EntityInsertionAdapter<MatchScoresSummary>(__db) {
      // Unlike the insert adapter above, this INSERT has no OR IGNORE, because the upsert needs
      // the conflict to surface as an exception to know it must update.
      protected override fun createQuery(): String =
          "INSERT INTO `match_scores_summary` (`match_id`,`joker`,`points`,`points_with_joker`,`is_final`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MatchScoresSummary) {
        statement.bindLong(1, entity.matchId.toLong())
        val _tmp: Int = if (entity.joker) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.points.toLong())
        statement.bindLong(4, entity.pointsWithJoker.toLong())
        val _tmp_1: Int = if (entity.isFinal) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
      }
    },
        object : EntityDeletionOrUpdateAdapter<MatchScoresSummary>(__db) {
      protected override fun createQuery(): String =
          "UPDATE `match_scores_summary` SET `match_id` = ?,`joker` = ?,`points` = ?,`points_with_joker` = ?,`is_final` = ? WHERE `match_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: MatchScoresSummary) {
        statement.bindLong(1, entity.matchId.toLong())
        val _tmp: Int = if (entity.joker) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.points.toLong())
        statement.bindLong(4, entity.pointsWithJoker.toLong())
        val _tmp_1: Int = if (entity.isFinal) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.matchId.toLong())
      }
    })
  }

  /**
   * The true argument makes CoroutinesRoom run the Callable as a transaction off the calling
   * coroutine's thread; insertAndReturnId gives the new row id, or -1 when OR IGNORE skips the
   * row.
   */
  public override suspend fun insert(obj: MatchScoresSummary): Long = CoroutinesRoom.execute(__db,
      true, object : Callable<Long> {
    public override fun call(): Long {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the insert back.
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfMatchScoresSummary.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insert(obj: List<MatchScoresSummary>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // All rows go in one transaction, and the returned ids follow the list order, with -1 for
        // each ignored row.
        val _result: List<Long> = __insertionAdapterOfMatchScoresSummary.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: MatchScoresSummary): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // handle returns the number of changed rows, which is discarded here, so updating a
        // missing match gives the caller no signal.
        __updateAdapterOfMatchScoresSummary.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: List<MatchScoresSummary>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Every entity is updated in one transaction; one failing row rolls back the whole list.
        __updateAdapterOfMatchScoresSummary.handleMultiple(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(obj: MatchScoresSummary): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfMatchScoresSummary.upsert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(objList: List<MatchScoresSummary>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Each element goes through the insert-then-update fallback in turn within a single
        // transaction, so a failure undoes earlier elements too.
        __upsertionAdapterOfMatchScoresSummary.upsert(objList)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(obj: MatchScoresSummary): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Removes at most the one row keyed by obj.matchId; a missing row is not an error.
        __deletionAdapterOfMatchScoresSummary.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun getSummary(matchId: Int): Flow<MatchScoresSummary?> {
    val _sql: String = "SELECT * FROM match_scores_summary WHERE `match_id` = ? Limit 1"
    // The statement is taken from Room's shared pool and bound once here, so every rerun of the
    // Flow queries the same matchId.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, matchId.toLong())
    // false means the query runs without a transaction; the array names the table whose changes
    // make the Flow rerun the Callable and emit again.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("match_scores_summary"), object :
        Callable<MatchScoresSummary?> {
      public override fun call(): MatchScoresSummary? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column positions are looked up by name and throw if a column is absent from the
          // result.
          val _columnIndexOfMatchId: Int = getColumnIndexOrThrow(_cursor, "match_id")
          val _columnIndexOfJoker: Int = getColumnIndexOrThrow(_cursor, "joker")
          val _columnIndexOfPoints: Int = getColumnIndexOrThrow(_cursor, "points")
          val _columnIndexOfPointsWithJoker: Int = getColumnIndexOrThrow(_cursor, "points_with_joker")
          val _columnIndexOfIsFinal: Int = getColumnIndexOrThrow(_cursor, "is_final")
          val _result: MatchScoresSummary?
          if (_cursor.moveToFirst()) {
            val _tmpMatchId: Int
            _tmpMatchId = _cursor.getInt(_columnIndexOfMatchId)
            val _tmpJoker: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfJoker)
            // Any nonzero stored value reads back as true, so a stored 1 or 2 both give joker =
            // true and only 0 gives false.
            _tmpJoker = _tmp != 0
            val _tmpPoints: Int
            _tmpPoints = _cursor.getInt(_columnIndexOfPoints)
            val _tmpPointsWithJoker: Int
            _tmpPointsWithJoker = _cursor.getInt(_columnIndexOfPointsWithJoker)
            val _tmpIsFinal: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfIsFinal)
            _tmpIsFinal = _tmp_1 != 0
            _result = MatchScoresSummary(_tmpMatchId,_tmpJoker,_tmpPoints,_tmpPointsWithJoker,_tmpIsFinal)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed on every path, including a thrown lookup error, while the
          // statement stays bound for the next run.
          _cursor.close()
        }
      }

      // The statement goes back to the pool only when this Callable is garbage collected, because
      // the Flow may run it many times and cannot tell which run is the last.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun clear(): Unit = CoroutinesRoom.execute(__db, true, object :
      Callable<Unit> {
    public override fun call() {
      // The shared statement is borrowed before the transaction begins and returned in the outer
      // finally, so it is released even when the delete or the commit throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
      try {
        __db.beginTransaction()
        try {
          // Removes every row regardless of match_id; the affected-row count is ignored.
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

  public companion object {
    // No type converters are needed because every column maps to Int or Boolean.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
