/*
 * Maps the Card table to Card objects. getData turns the first row of a query into a Card. The
 * write methods pass Card values to the statement adapters built once in init. Every write runs
 * through CoroutinesRoom.execute and wraps its one adapter call in a transaction, which commits
 * only if that call returns without throwing. Reads come out as a Flow that Room re-runs whenever
 * the Card table is invalidated. Booleans live in integer columns and PhasesEnabled is spread over
 * three nullable columns, so the reader and the insert and update adapters must agree on that
 * layout.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.bradara.gaminghub.bracket.core.model.Card
import com.bradara.gaminghub.bracket.core.model.PhasesEnabled
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CardDao_Impl(
  __db: RoomDatabase,
) : CardDao() {
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a conflicting row is skipped rather than replaced (see insert).
   */
  private val __insertionAdapterOfCard: EntityInsertionAdapter<Card>

  private val __deletionAdapterOfCard: EntityDeletionOrUpdateAdapter<Card>

  private val __updateAdapterOfCard: EntityDeletionOrUpdateAdapter<Card>

  /**
   * Pairs a plain INSERT with an UPDATE keyed on id. Room tries the insert first and, when it
   * fails with a unique or primary-key constraint error, runs the update for that Card instead.
   */
  private val __upsertionAdapterOfCard: EntityUpsertionAdapter<Card>
  /**
   * The adapters are built once per DAO instance and reused, and each keeps its compiled statement
   * for the next call.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfCard = CardInsertionAdapter(__db)
    this.__deletionAdapterOfCard = CardDeletionAdapter(__db)
    this.__updateAdapterOfCard = CardUpdateAdapter(__db)
    this.__upsertionAdapterOfCard = EntityUpsertionAdapter<Card>(
      CardUpsertInsertionAdapter(__db),
      CardUpsertUpdateAdapter(__db)
    )
  }

  public override fun getData(): Flow<Card?> {
    // LIMIT 1 with no ORDER BY yields at most one row; when the table holds several, SQLite
    // decides which one comes back.
    val _sql: String = "SELECT * FROM Card LIMIT 1"
    // The query has zero bind arguments. It is a pooled object that the Flow may run many times,
    // so it is released in finalize rather than after one run.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Naming "Card" as the observed table makes Room re-run call() and emit a new value after
    // writes to that table; the false means the query does not run inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("Card"), object : Callable<Card?> {
      public override fun call(): Card? {
        // A fresh cursor is opened on every emission and closed in the finally block, even when a
        // column read throws.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indexes are looked up by name, so the order of SELECT * does not matter; a
          // missing column makes the lookup throw.
          val _cursorIndexOfTotalPicks: Int = getColumnIndexOrThrow(_cursor, "total_picks")
          val _cursorIndexOfStage: Int = getColumnIndexOrThrow(_cursor, "stage")
          val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "start_at")
          val _cursorIndexOfBracketEditEnabled: Int =
              getColumnIndexOrThrow(_cursor, "bracket_edit_enabled")
          val _cursorIndexOfPredictAfterStartEnabled: Int =
              getColumnIndexOrThrow(_cursor, "predict_after_start_enabled")
          val _cursorIndexOfPredictByPhasesEnabled: Int =
              getColumnIndexOrThrow(_cursor, "predict_by_phases_enabled")
          val _cursorIndexOfBonusPointsEnabled: Int =
              getColumnIndexOrThrow(_cursor, "bonus_points_enabled")
          val _cursorIndexOfComingSoon: Int = getColumnIndexOrThrow(_cursor, "coming_soon")
          val _cursorIndexOfHasPrediction: Int = getColumnIndexOrThrow(_cursor, "has_prediction")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfPhasesEnabledGroup: Int =
              getColumnIndexOrThrow(_cursor, "phases_enabled_group")
          val _cursorIndexOfPhasesEnabledThirdPlaces: Int =
              getColumnIndexOrThrow(_cursor, "phases_enabled_third_places")
          val _cursorIndexOfPhasesEnabledKnockout: Int =
              getColumnIndexOrThrow(_cursor, "phases_enabled_knockout")
          val _result: Card?
          if (_cursor.moveToFirst()) {
            val _tmpTotalPicks: Int
            _tmpTotalPicks = _cursor.getInt(_cursorIndexOfTotalPicks)
            val _tmpStage: String
            _tmpStage = _cursor.getString(_cursorIndexOfStage)
            val _tmpStartAt: String
            _tmpStartAt = _cursor.getString(_cursorIndexOfStartAt)
            val _tmpBracketEditEnabled: Boolean
            val _tmp: Int
            // Booleans are stored as integers and any non-zero value reads as true: 1 or 2 gives
            // true, 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfBracketEditEnabled)
            _tmpBracketEditEnabled = _tmp != 0
            val _tmpPredictAfterStartEnabled: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfPredictAfterStartEnabled)
            _tmpPredictAfterStartEnabled = _tmp_1 != 0
            val _tmpPredictByPhasesEnabled: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfPredictByPhasesEnabled)
            _tmpPredictByPhasesEnabled = _tmp_2 != 0
            val _tmpBonusPointsEnabled: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfBonusPointsEnabled)
            _tmpBonusPointsEnabled = _tmp_3 != 0
            val _tmpComingSoon: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfComingSoon)
            _tmpComingSoon = _tmp_4 != 0
            val _tmpHasPrediction: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasPrediction)
            _tmpHasPrediction = _tmp_5 != 0
            val _tmpPhasesEnabled: PhasesEnabled?
            if (_cursor.isNull(_cursorIndexOfPhasesEnabledGroup) &&
                _cursor.isNull(_cursorIndexOfPhasesEnabledThirdPlaces) &&
                _cursor.isNull(_cursorIndexOfPhasesEnabledKnockout)) {
              _tmpPhasesEnabled = null
            } else {
              val _tmpGroup: Boolean
              val _tmp_6: Int
              _tmp_6 = _cursor.getInt(_cursorIndexOfPhasesEnabledGroup)
              _tmpGroup = _tmp_6 != 0
              val _tmpThirdPlaces: Boolean
              val _tmp_7: Int
              _tmp_7 = _cursor.getInt(_cursorIndexOfPhasesEnabledThirdPlaces)
              _tmpThirdPlaces = _tmp_7 != 0
              val _tmpKnockout: Boolean
              val _tmp_8: Int
              _tmp_8 = _cursor.getInt(_cursorIndexOfPhasesEnabledKnockout)
              _tmpKnockout = _tmp_8 != 0
              _tmpPhasesEnabled = PhasesEnabled(_tmpGroup, _tmpThirdPlaces, _tmpKnockout)
            }
            _result = Card(_tmpTotalPicks, _tmpStage, _tmpStartAt, _tmpBracketEditEnabled,
                _tmpPredictAfterStartEnabled, _tmpPredictByPhasesEnabled, _tmpBonusPointsEnabled,
                _tmpComingSoon, _tmpHasPrediction, _tmpPhasesEnabled)
            // id is not among the constructor arguments, so it is written onto the built Card
            // afterwards.
            _result.id = _cursor.getInt(_cursorIndexOfId)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The Flow may call call() many times, so the pooled query is handed back only when this
      // Callable object is garbage collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The adapter runs INSERT OR IGNORE. When the row conflicts, for example on an existing id,
   * nothing is written and the returned row id is -1.
   */
  public override suspend fun insert(obj: Card): Long =
    CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        __db.beginTransaction()
        try {
          val _result: Long = __insertionAdapterOfCard.insertAndReturnId(obj)
          // This is reached only if the insert did not throw; otherwise endTransaction in finally
          // rolls the transaction back.
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })

  /**
   * Goes through the upsertion adapter: it inserts first and updates by id when the insert hits a
   * key constraint error.
   */
  public override suspend fun upsert(obj: Card): Unit =
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __upsertionAdapterOfCard.upsert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })

  /**
   * Uses UPDATE OR ABORT matched on id. A Card whose id has no row changes nothing and raises no
   * error, and the affected-row count from handle is discarded.
   */
  public override suspend fun update(obj: Card): Unit =
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfCard.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })

  /**
   * Only the id is bound, so the other fields of obj play no part; an id with no row deletes
   * nothing.
   */
  public override suspend fun delete(obj: Card): Unit =
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __deletionAdapterOfCard.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })

  /**
   * Returns one row id per input Card in list order, with -1 for each Card skipped by OR IGNORE.
   * All rows share one transaction, so an exception leaves none of them written.
   */
  public override suspend fun insert(obj: List<Card>): List<Long> =
    CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        __db.beginTransaction()
        try {
          val _result: List<Long> = __insertionAdapterOfCard.insertAndReturnIdsList(obj)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })

  /**
   * Each element is upserted in turn inside one transaction, so a failure on any element also
   * rolls back the earlier ones.
   */
  public override suspend fun upsert(objList: List<Card>): Unit =
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __upsertionAdapterOfCard.upsert(objList)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })

  /**
   * Updates each Card by its id in one transaction; the total count from handleMultiple is
   * discarded.
   */
  public override suspend fun update(obj: List<Card>): Unit =
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfCard.handleMultiple(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
