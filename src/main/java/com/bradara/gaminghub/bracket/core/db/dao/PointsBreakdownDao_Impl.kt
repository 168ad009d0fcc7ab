/*
 * Stores and reads per-user points breakdowns in the points_breakdown table through Room, mapping
 * each PointsBreakdown and its optional embedded PointsBonus onto fifteen integer columns. The
 * constructor builds every write adapter once; each suspend write method then runs its adapter on
 * Room's coroutine executor inside its own transaction, so a failure rolls the whole call back. In
 * every bind method the parameter positions must follow the column order written in that adapter's
 * SQL. getOne returns a Flow that re-runs its query whenever points_breakdown changes and rebuilds
 * an object from the first row, turning six bonus columns back into a PointsBonus or null.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.PointsBonus
import com.bradara.gaminghub.bracket.core.model.PointsBreakdown
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Implements PointsBreakdownDao over one RoomDatabase. Every adapter, the shared clear statement
 * and the flow query all use that same database, so writes made here invalidate the flow returned
 * by getOne.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
@StabilityInferred(parameters = 0)
public class PointsBreakdownDao_Impl(
  __db: RoomDatabase,
) : PointsBreakdownDao() {
  /**
   * Used for transactions, for cursor queries, and as the invalidation source that createFlow
   * observes.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a row that breaks a table constraint is skipped instead of raising
   * an error. For such a row, insertAndReturnId reports -1 rather than a row id.
   */
  private val __insertionAdapterOfPointsBreakdown: EntityInsertionAdapter<PointsBreakdown>

  /**
   * Deletes by user_id alone, so only the userId of the object passed to delete matters.
   */
  private val __deletionAdapterOfPointsBreakdown: EntityDeletionOrUpdateAdapter<PointsBreakdown>

  /**
   * Rewrites every column of the row whose user_id matches the entity's own userId, binding
   * sixteen parameters in total.
   */
  private val __updateAdapterOfPointsBreakdown: EntityDeletionOrUpdateAdapter<PointsBreakdown>

  /**
   * A single reusable DELETE statement. Each use must acquire it and then release it, which clear
   * does in a finally block.
   */
  private val __preparedStmtOfClear: SharedSQLiteStatement

  /**
   * Tries a plain INSERT first and, if it hits a uniqueness conflict, runs the UPDATE keyed by
   * user_id instead. Together these give insert-or-replace-fields behaviour.
   */
  private val __upsertionAdapterOfPointsBreakdown: EntityUpsertionAdapter<PointsBreakdown>

  init {
    this.__db = __db
    this.__insertionAdapterOfPointsBreakdown = object : EntityInsertionAdapter<PointsBreakdown>(__db) {
      // The column order in this list fixes the meaning of parameter positions 1 to 15 in bind
      // below.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `points_breakdown` (`unfinished_slots`,`total_picks`,`correct_picks`,`available_count`,`left_to_confirm`,`percentage_correct_picks`,`percentage_top_of_players`,`points`,`user_id`,`bonus_total_picks`,`bonus_is_finished`,`bonus_is_in_progress`,`bonus_to_be_confirmed`,`bonus_correct_picks`,`bonus_points`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // All numeric fields are Ints widened to Long, because SQLite integers are bound through
      // bindLong. Positions 1–7 are the non-null counters and percentages, and position 9 is
      // userId.
      protected override fun bind(statement: SupportSQLiteStatement, entity: PointsBreakdown) {
        statement.bindLong(1, entity.unfinishedSlots.toLong())
        statement.bindLong(2, entity.totalPicks.toLong())
        statement.bindLong(3, entity.correctPicks.toLong())
        statement.bindLong(4, entity.availableCount.toLong())
        statement.bindLong(5, entity.leftToConfirm.toLong())
        statement.bindLong(6, entity.percentageCorrectPicks.toLong())
        statement.bindLong(7, entity.percentageTopOfPlayers.toLong())
        // points is nullable and becomes SQL NULL when absent, so getOne can restore null rather
        // than 0.
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpPoints.toLong())
        }
        statement.bindLong(9, entity.userId.toLong())
        // The embedded bonus uses columns 10–15, and its booleans are stored as 1 or 0. Example:
        // PointsBonus(totalPicks=3, isFinished=true, isInProgress=false, toBeConfirmed=false,
        // correctPicks=2, points=null) binds 3, 1, 0, 0, 2, NULL.
        val _tmpBonusPoints: PointsBonus? = entity.bonusPoints
        if (_tmpBonusPoints != null) {
          statement.bindLong(10, _tmpBonusPoints.totalPicks.toLong())
          val _tmp: Int = if (_tmpBonusPoints.isFinished) 1 else 0
          statement.bindLong(11, _tmp.toLong())
          val _tmp_1: Int = if (_tmpBonusPoints.isInProgress) 1 else 0
          statement.bindLong(12, _tmp_1.toLong())
          val _tmp_2: Int = if (_tmpBonusPoints.toBeConfirmed) 1 else 0
          statement.bindLong(13, _tmp_2.toLong())
          statement.bindLong(14, _tmpBonusPoints.correctPicks.toLong())
          val _tmpPoints_1: Int? = _tmpBonusPoints.points
          if (_tmpPoints_1 == null) {
            statement.bindNull(15)
          } else {
            statement.bindLong(15, _tmpPoints_1.toLong())
          }
        } else {
          // With no bonus, all six bonus columns are set to NULL. getOne relies on exactly this
          // all-NULL state to give back a null bonusPoints.
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
        }
      }
    }
    this.__deletionAdapterOfPointsBreakdown = object : EntityDeletionOrUpdateAdapter<PointsBreakdown>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `points_breakdown` WHERE `user_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PointsBreakdown) {
        statement.bindLong(1, entity.userId.toLong())
      }
    }
    this.__updateAdapterOfPointsBreakdown = object : EntityDeletionOrUpdateAdapter<PointsBreakdown>(__db) {
      // user_id is both set and matched. Both values come from entity.userId, so an update never
      // moves a row to a different user_id.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `points_breakdown` SET `unfinished_slots` = ?,`total_picks` = ?,`correct_picks` = ?,`available_count` = ?,`left_to_confirm` = ?,`percentage_correct_picks` = ?,`percentage_top_of_players` = ?,`points` = ?,`user_id` = ?,`bonus_total_picks` = ?,`bonus_is_finished` = ?,`bonus_is_in_progress` = ?,`bonus_to_be_confirmed` = ?,`bonus_correct_picks` = ?,`bonus_points` = ? WHERE `user_id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: PointsBreakdown) {
        statement.bindLong(1, entity.unfinishedSlots.toLong())
        statement.bindLong(2, entity.totalPicks.toLong())
        statement.bindLong(3, entity.correctPicks.toLong())
        statement.bindLong(4, entity.availableCount.toLong())
        statement.bindLong(5, entity.leftToConfirm.toLong())
        statement.bindLong(6, entity.percentageCorrectPicks.toLong())
        statement.bindLong(7, entity.percentageTopOfPlayers.toLong())
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpPoints.toLong())
        }
        statement.bindLong(9, entity.userId.toLong())
        val _tmpBonusPoints: PointsBonus? = entity.bonusPoints
        if (_tmpBonusPoints != null) {
          statement.bindLong(10, _tmpBonusPoints.totalPicks.toLong())
          val _tmp: Int = if (_tmpBonusPoints.isFinished) 1 else 0
          statement.bindLong(11, _tmp.toLong())
          val _tmp_1: Int = if (_tmpBonusPoints.isInProgress) 1 else 0
          statement.bindLong(12, _tmp_1.toLong())
          val _tmp_2: Int = if (_tmpBonusPoints.toBeConfirmed) 1 else 0
          statement.bindLong(13, _tmp_2.toLong())
          statement.bindLong(14, _tmpBonusPoints.correctPicks.toLong())
          val _tmpPoints_1: Int? = _tmpBonusPoints.points
          if (_tmpPoints_1 == null) {
            statement.bindNull(15)
          } else {
            statement.bindLong(15, _tmpPoints_1.toLong())
          }
        } else {
          statement.bindNull(10)
          statement.bindNull(11)
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
        }
        // Parameter 16 feeds the WHERE clause. If no row has this userId, the update changes
        // nothing and raises no error.
        statement.bindLong(16, entity.userId.toLong())
      }
    }
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      // Removes every row in one statement, with no WHERE clause.
      public override fun createQuery(): String = "DELETE FROM points_breakdown"
    }
    // This insert has no OR IGNORE, so a conflict throws. The upsertion adapter needs that
    // exception to know it should fall back to the update below.
    this.__upsertionAdapterOfPointsBreakdown = EntityUpsertionAdapter<PointsBreakdown>(
      insertionAdapter = object : EntityInsertionAdapter<PointsBreakdown>(__db) {
        protected override fun createQuery(): String =
            "INSERT INTO `points_breakdown` (`unfinished_slots`,`total_picks`,`correct_picks`,`available_count`,`left_to_confirm`,`percentage_correct_picks`,`percentage_top_of_players`,`points`,`user_id`,`bonus_total_picks`,`bonus_is_finished`,`bonus_is_in_progress`,`bonus_to_be_confirmed`,`bonus_correct_picks`,`bonus_points`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Uses the same binding layout as the ignoring insert adapter, with positions 1–15
        // matching the column list.
        protected override fun bind(statement: SupportSQLiteStatement, entity: PointsBreakdown) {
          statement.bindLong(1, entity.unfinishedSlots.toLong())
          statement.bindLong(2, entity.totalPicks.toLong())
          statement.bindLong(3, entity.correctPicks.toLong())
          statement.bindLong(4, entity.availableCount.toLong())
          statement.bindLong(5, entity.leftToConfirm.toLong())
          statement.bindLong(6, entity.percentageCorrectPicks.toLong())
          statement.bindLong(7, entity.percentageTopOfPlayers.toLong())
          val _tmpPoints: Int? = entity.points
          if (_tmpPoints == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpPoints.toLong())
          }
          statement.bindLong(9, entity.userId.toLong())
          val _tmpBonusPoints: PointsBonus? = entity.bonusPoints
          if (_tmpBonusPoints != null) {
            statement.bindLong(10, _tmpBonusPoints.totalPicks.toLong())
            val _tmp: Int = if (_tmpBonusPoints.isFinished) 1 else 0
            statement.bindLong(11, _tmp.toLong())
            val _tmp_1: Int = if (_tmpBonusPoints.isInProgress) 1 else 0
            statement.bindLong(12, _tmp_1.toLong())
            val _tmp_2: Int = if (_tmpBonusPoints.toBeConfirmed) 1 else 0
            statement.bindLong(13, _tmp_2.toLong())
            statement.bindLong(14, _tmpBonusPoints.correctPicks.toLong())
            val _tmpPoints_1: Int? = _tmpBonusPoints.points
            if (_tmpPoints_1 == null) {
              statement.bindNull(15)
            } else {
              statement.bindLong(15, _tmpPoints_1.toLong())
            }
          } else {
            statement.bindNull(10)
            statement.bindNull(11)
            statement.bindNull(12)
            statement.bindNull(13)
            statement.bindNull(14)
            statement.bindNull(15)
          }
        }
      },
      updateAdapter = object : EntityDeletionOrUpdateAdapter<PointsBreakdown>(__db) {
        protected override fun createQuery(): String =
            "UPDATE `points_breakdown` SET `unfinished_slots` = ?,`total_picks` = ?,`correct_picks` = ?,`available_count` = ?,`left_to_confirm` = ?,`percentage_correct_picks` = ?,`percentage_top_of_players` = ?,`points` = ?,`user_id` = ?,`bonus_total_picks` = ?,`bonus_is_finished` = ?,`bonus_is_in_progress` = ?,`bonus_to_be_confirmed` = ?,`bonus_correct_picks` = ?,`bonus_points` = ? WHERE `user_id` = ?"

        protected override fun bind(statement: SupportSQLiteStatement, entity: PointsBreakdown) {
          statement.bindLong(1, entity.unfinishedSlots.toLong())
          statement.bindLong(2, entity.totalPicks.toLong())
          statement.bindLong(3, entity.correctPicks.toLong())
          statement.bindLong(4, entity.availableCount.toLong())
          statement.bindLong(5, entity.leftToConfirm.toLong())
          statement.bindLong(6, entity.percentageCorrectPicks.toLong())
          statement.bindLong(7, entity.percentageTopOfPlayers.toLong())
          val _tmpPoints: Int? = entity.points
          if (_tmpPoints == null) {
            statement.bindNull(8)
          } else {
            statement.bindLong(8, _tmpPoints.toLong())
          }
          statement.bindLong(9, entity.userId.toLong())
          val _tmpBonusPoints: PointsBonus? = entity.bonusPoints
          if (_tmpBonusPoints != null) {
            statement.bindLong(10, _tmpBonusPoints.totalPicks.toLong())
            val _tmp: Int = if (_tmpBonusPoints.isFinished) 1 else 0
            statement.bindLong(11, _tmp.toLong())
            val _tmp_1: Int = if (_tmpBonusPoints.isInProgress) 1 else 0
            statement.bindLong(12, _tmp_1.toLong())
            val _tmp_2: Int = if (_tmpBonusPoints.toBeConfirmed) 1 else 0
            statement.bindLong(13, _tmp_2.toLong())
            statement.bindLong(14, _tmpBonusPoints.correctPicks.toLong())
            val _tmpPoints_1: Int? = _tmpBonusPoints.points
            if (_tmpPoints_1 == null) {
              statement.bindNull(15)
            } else {
              statement.bindLong(15, _tmpPoints_1.toLong())
            }
          } else {
            statement.bindNull(10)
            statement.bindNull(11)
            statement.bindNull(12)
            statement.bindNull(13)
            statement.bindNull(14)
            statement.bindNull(15)
          }
          statement.bindLong(16, entity.userId.toLong())
        }
      }
    )
  }

  /**
   * Empties the table. The observers of getOne then emit null, because the query finds no row.
   */
  public override suspend fun clear() {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The statement is acquired before the transaction starts and released in the outer
        // finally. This way it goes back for reuse even if the delete or the transaction fails.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            // This line is reached only if executeUpdateDelete did not throw. Otherwise
            // endTransaction rolls the delete back.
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
   * Emits at most one breakdown. It gives null while the table is empty, and a fresh value after
   * each change to points_breakdown.
   */
  public override fun getOne(): Flow<PointsBreakdown?> {
    val _sql: String = "SELECT * FROM points_breakdown LIMIT 1"
    // The query takes no bind arguments. The same RoomSQLiteQuery is reused for every re-run of
    // the flow.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // inTransaction is false, so each read is a single query. Listing points_breakdown as the
    // observed table makes any write through this DAO re-run call.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("points_breakdown"), object :
        Callable<PointsBreakdown?> {
      public override fun call(): PointsBreakdown? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name, so the column order that SELECT * returns does not matter.
          // A missing column raises an exception instead of reading the wrong index.
          val _cursorIndexOfUnfinishedSlots: Int = getColumnIndexOrThrow(_cursor, "unfinished_slots")
          val _cursorIndexOfTotalPicks: Int = getColumnIndexOrThrow(_cursor, "total_picks")
          val _cursorIndexOfCorrectPicks: Int = getColumnIndexOrThrow(_cursor, "correct_picks")
          val _cursorIndexOfAvailableCount: Int = getColumnIndexOrThrow(_cursor, "available_count")
          val _cursorIndexOfLeftToConfirm: Int = getColumnIndexOrThrow(_cursor, "left_to_confirm")
          val _cursorIndexOfPercentageCorrectPicks: Int = getColumnIndexOrThrow(_cursor,
              "percentage_correct_picks")
          val _cursorIndexOfPercentageTopOfPlayers: Int = getColumnIndexOrThrow(_cursor,
              "percentage_top_of_players")
          val _cursorIndexOfPoints: Int = getColumnIndexOrThrow(_cursor, "points")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
          val _cursorIndexOfTotalPicks_1: Int = getColumnIndexOrThrow(_cursor, "bonus_total_picks")
          val _cursorIndexOfIsFinished: Int = getColumnIndexOrThrow(_cursor, "bonus_is_finished")
          val _cursorIndexOfIsInProgress: Int = getColumnIndexOrThrow(_cursor, "bonus_is_in_progress")
          val _cursorIndexOfToBeConfirmed: Int = getColumnIndexOrThrow(_cursor, "bonus_to_be_confirmed")
          val _cursorIndexOfCorrectPicks_1: Int = getColumnIndexOrThrow(_cursor, "bonus_correct_picks")
          val _cursorIndexOfPoints_1: Int = getColumnIndexOrThrow(_cursor, "bonus_points")
          val _result: PointsBreakdown?
          if (_cursor.moveToFirst()) {
            val _tmpUnfinishedSlots: Int
            _tmpUnfinishedSlots = _cursor.getInt(_cursorIndexOfUnfinishedSlots)
            val _tmpTotalPicks: Int
            _tmpTotalPicks = _cursor.getInt(_cursorIndexOfTotalPicks)
            val _tmpCorrectPicks: Int
            _tmpCorrectPicks = _cursor.getInt(_cursorIndexOfCorrectPicks)
            val _tmpAvailableCount: Int
            _tmpAvailableCount = _cursor.getInt(_cursorIndexOfAvailableCount)
            val _tmpLeftToConfirm: Int
            _tmpLeftToConfirm = _cursor.getInt(_cursorIndexOfLeftToConfirm)
            val _tmpPercentageCorrectPicks: Int
            _tmpPercentageCorrectPicks = _cursor.getInt(_cursorIndexOfPercentageCorrectPicks)
            val _tmpPercentageTopOfPlayers: Int
            _tmpPercentageTopOfPlayers = _cursor.getInt(_cursorIndexOfPercentageTopOfPlayers)
            // A NULL points column is checked explicitly, so it maps back to null instead of being
            // read as a number.
            val _tmpPoints: Int?
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmpPoints = null
            } else {
              _tmpPoints = _cursor.getInt(_cursorIndexOfPoints)
            }
            // The bonus is rebuilt if at least one of its six columns is non-NULL. Only when all
            // six are NULL does bonusPoints become null, which mirrors the all-NULL binding used
            // on write.
            val _tmpBonusPoints: PointsBonus?
            if (!_cursor.isNull(_cursorIndexOfTotalPicks_1) ||
                !_cursor.isNull(_cursorIndexOfIsFinished) ||
                !_cursor.isNull(_cursorIndexOfIsInProgress) ||
                !_cursor.isNull(_cursorIndexOfToBeConfirmed) ||
                !_cursor.isNull(_cursorIndexOfCorrectPicks_1) ||
                !_cursor.isNull(_cursorIndexOfPoints_1)) {
              val _tmpTotalPicks_1: Int
              _tmpTotalPicks_1 = _cursor.getInt(_cursorIndexOfTotalPicks_1)
              val _tmpIsFinished: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfIsFinished)
              // Any nonzero stored value counts as true, so 1 becomes true and 0 becomes false.
              _tmpIsFinished = _tmp != 0
              val _tmpIsInProgress: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsInProgress)
              _tmpIsInProgress = _tmp_1 != 0
              val _tmpToBeConfirmed: Boolean
              val _tmp_2: Int
              _tmp_2 = _cursor.getInt(_cursorIndexOfToBeConfirmed)
              _tmpToBeConfirmed = _tmp_2 != 0
              val _tmpCorrectPicks_1: Int
              _tmpCorrectPicks_1 = _cursor.getInt(_cursorIndexOfCorrectPicks_1)
              val _tmpPoints_1: Int?
              if (_cursor.isNull(_cursorIndexOfPoints_1)) {
                _tmpPoints_1 = null
              } else {
                _tmpPoints_1 = _cursor.getInt(_cursorIndexOfPoints_1)
              }
              _tmpBonusPoints = PointsBonus(_tmpTotalPicks_1, _tmpIsFinished, _tmpIsInProgress,
                  _tmpToBeConfirmed, _tmpCorrectPicks_1, _tmpPoints_1)
            } else {
              _tmpBonusPoints = null
            }
            // The constructor takes no userId. The user id is set afterwards on the built object
            // as a mutable property.
            _result = PointsBreakdown(_tmpUnfinishedSlots, _tmpTotalPicks, _tmpCorrectPicks,
                _tmpAvailableCount, _tmpLeftToConfirm, _tmpPercentageCorrectPicks,
                _tmpPercentageTopOfPlayers, _tmpPoints, _tmpBonusPoints)
            val _tmpUserId: Int
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId)
            _result.userId = _tmpUserId
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup throws.
          _cursor.close()
        }
      }

      // The pooled query is released only when this callable is finalized. Until then it stays
      // held for every re-run of the flow.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One transaction wraps the delete, so a failure leaves the table unchanged.
   */
  public override suspend fun delete(obj: PointsBreakdown) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __deletionAdapterOfPointsBreakdown.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns the new row id. If OR IGNORE skipped the row because of a conflict, it returns -1
   * instead.
   */
  public override suspend fun insert(obj: PointsBreakdown): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfPointsBreakdown.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Uses the OR ABORT update. A constraint failure aborts the statement, and the surrounding
   * transaction then rolls back.
   */
  public override suspend fun update(obj: PointsBreakdown) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfPointsBreakdown.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Inserts the entity, or updates it when a row with a conflicting key already exists, all within
   * one transaction.
   */
  public override suspend fun upsert(obj: PointsBreakdown) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __upsertionAdapterOfPointsBreakdown.upsert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * All rows go in under one transaction. The ids come back in the same order as the input list,
   * with -1 for any row that was ignored.
   */
  public override suspend fun insert(obj: List<PointsBreakdown>): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfPointsBreakdown.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Applies each update in list order within one transaction. An exception on any item rolls back
   * the items already applied.
   */
  public override suspend fun update(obj: List<PointsBreakdown>): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfPointsBreakdown.handleMultiple(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Runs the insert-then-update fallback for each item in turn, all under one transaction. A
   * failure that is not a uniqueness conflict undoes the whole batch.
   */
  public override suspend fun upsert(obj: List<PointsBreakdown>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __upsertionAdapterOfPointsBreakdown.upsert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Every column maps to an Int or Boolean inline in the binding code, so no type converter
   * classes are required.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
