/*
 * Reads and writes points_phases rows through one RoomDatabase, with one adapter or prepared
 * statement per kind of write, each built once in init and reused by every call. Each suspend
 * write goes through CoroutinesRoom.execute inside its own transaction. setTransactionSuccessful
 * is reached only if the adapter does not throw, so a failed batch rolls back as a whole. getAll
 * exposes a Flow that re-runs whenever points_phases or points_slots changes. It pairs each phase
 * with its slots by handing a key map to fetchPointsSlots between two passes over the same cursor.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import android.database.Cursor
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.bracket.core.model.PointsPhase
import com.bradara.gaminghub.bracket.core.model.PointsPhaseFull
import com.bradara.gaminghub.bracket.core.model.PointsSlot

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

import androidx.room.EntityInsertionAdapter

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class PointsPhaseDao_Impl(
  __db: RoomDatabase,
) : PointsPhaseDao() {
  /**
   * Every adapter and query here is bound to this database, and it also opens and ends each
   * transaction.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfPointsPhase: EntityInsertionAdapter<PointsPhase>

  private val __deletionAdapterOfPointsPhase: EntityDeletionOrUpdateAdapter<PointsPhase>

  private val __updateAdapterOfPointsPhase: EntityDeletionOrUpdateAdapter<PointsPhase>

  /**
   * Reusable DELETE for clear; each acquire must be matched by a release so that later calls can
   * take it again.
   */
  private val __preparedStmtOfClear: SharedSQLiteStatement

  /**
   * Pairs a plain INSERT with an UPDATE by id, so upsert can add a new phase or overwrite an
   * existing one.
   */
  private val __upsertionAdapterOfPointsPhase: EntityUpsertionAdapter<PointsPhase>
  /**
   * All adapters receive the same database, so every write shares its connection and transaction
   * state.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfPointsPhase = PointsPhaseInsertAdapter(__db)
    this.__deletionAdapterOfPointsPhase = PointsPhaseDeleteAdapter(__db)
    this.__updateAdapterOfPointsPhase = PointsPhaseUpdateAdapter(__db)
    this.__preparedStmtOfClear = ClearPointsPhasesStatement(__db)
    this.__upsertionAdapterOfPointsPhase = EntityUpsertionAdapter<PointsPhase>(
        PointsPhaseUpsertInsertAdapter(__db),
        PointsPhaseUpsertUpdateAdapter(__db)
    )
  }

  /**
   * Deletes every phase row in one transaction; the outer finally returns the statement even when
   * the delete or the transaction throws.
   */
  override suspend fun clear() {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      @Suppress("RedundantVisibilityModifier")
      override public fun call() {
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
  }

  override fun getAll(): Flow<List<PointsPhaseFull>> {
    val _sql: String = "SELECT * FROM points_phases"
    // Zero bind arguments because the query has no placeholders; every re-run of the Flow reuses
    // this same statement.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Listing points_slots as well makes the Flow emit again when only a phase's slots change,
    // because each result embeds those slots.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("points_slots", "points_phases"), object :
        Callable<List<PointsPhaseFull>> {
      // The pooled query is released only when this callable is garbage-collected, because the
      // Flow may run call many times before that.
      protected fun finalize() {
        _statement.release()
      }

      override fun call(): List<PointsPhaseFull> {
        // One transaction keeps the phase rows and the slot query in fetchPointsSlots consistent
        // with each other.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfIsFinished: Int = getColumnIndexOrThrow(_cursor, "is_finished")
            val _cursorIndexOfToBeConfirmed: Int = getColumnIndexOrThrow(_cursor, "to_be_confirmed")
            val _cursorIndexOfTotalPicks: Int = getColumnIndexOrThrow(_cursor, "total_picks")
            val _cursorIndexOfCorrectPicks: Int = getColumnIndexOrThrow(_cursor, "correct_picks")
            val _cursorIndexOfPoints: Int = getColumnIndexOrThrow(_cursor, "points")
            val _collectionPointsSlots: LongSparseArray<ArrayList<PointsSlot>> =
                LongSparseArray<ArrayList<PointsSlot>>()
            // First pass: one empty slot list per phase id. The containsKey check stops a repeated
            // id from replacing a list that was already created.
            while (_cursor.moveToNext()) {
              val _key: Long = _cursor.getLong(_cursorIndexOfId)
              if (!_collectionPointsSlots.containsKey(_key)) {
                _collectionPointsSlots.put(_key, ArrayList<PointsSlot>())
              }
            }
            // Rewinds to before the first row so the second pass sees every row again.
            _cursor.moveToPosition(-1)
            // Fills the lists in place; a phase with no slots keeps its empty list.
            this@PointsPhaseDao_Impl.fetchPointsSlots(_collectionPointsSlots)
            val _result: MutableList<PointsPhaseFull> = ArrayList<PointsPhaseFull>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: PointsPhaseFull
              val _tmpPointsPhase: PointsPhase
              val _tmpId: Int
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpIsFinished: Boolean
              // Booleans are stored as integers, and any nonzero value reads as true.
              _tmpIsFinished = _cursor.getInt(_cursorIndexOfIsFinished) != 0
              val _tmpToBeConfirmed: Boolean
              _tmpToBeConfirmed = _cursor.getInt(_cursorIndexOfToBeConfirmed) != 0
              val _tmpTotalPicks: Int
              _tmpTotalPicks = _cursor.getInt(_cursorIndexOfTotalPicks)
              val _tmpCorrectPicks: Int
              _tmpCorrectPicks = _cursor.getInt(_cursorIndexOfCorrectPicks)
              val _tmpPoints: Int
              _tmpPoints = _cursor.getInt(_cursorIndexOfPoints)
              _tmpPointsPhase =
                  PointsPhase(_tmpId,_tmpIsFinished,_tmpToBeConfirmed,_tmpTotalPicks,_tmpCorrectPicks,_tmpPoints)
              val _tmpPointsSlotsCollection: ArrayList<PointsSlot>
              val _tmpKey: Long
              _tmpKey = _cursor.getLong(_cursorIndexOfId)
              // This cannot be null, because the first pass put a list under every id the cursor
              // holds.
              _tmpPointsSlotsCollection = checkNotNull(_collectionPointsSlots.get(_tmpKey))
              _item = PointsPhaseFull(_tmpPointsPhase,_tmpPointsSlotsCollection)
              _result.add(_item)
            }
            // Success is marked only after every row is mapped; a throw during mapping ends the
            // transaction without it.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Deletes by id only: the other fields of obj are ignored, and an id with no row changes
   * nothing.
   */
  override suspend fun delete(obj: PointsPhase) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      @Suppress("RedundantVisibilityModifier")
      override public fun call() {
        __db.beginTransaction()
        try {
          __deletionAdapterOfPointsPhase.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns the row id reported by the INSERT OR IGNORE adapter; a phase whose id already exists
   * is skipped instead of throwing.
   */
  override suspend fun insert(obj: PointsPhase): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    @Suppress("RedundantVisibilityModifier")
    override public fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfPointsPhase.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Matches the row by obj.id and overwrites all of its columns; nothing changes when no row has
   * that id.
   */
  override suspend fun update(obj: PointsPhase) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      @Suppress("RedundantVisibilityModifier")
      override public fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfPointsPhase.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Tries the plain INSERT first and, if it fails on a conflict, updates the row with the same id
   * instead.
   */
  override suspend fun upsert(obj: PointsPhase) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      @Suppress("RedundantVisibilityModifier")
      override public fun call() {
        __db.beginTransaction()
        try {
          __upsertionAdapterOfPointsPhase.upsert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * All inserts share one transaction; the returned ids follow the order of obj.
   */
  override suspend fun insert(obj: List<PointsPhase>): List<Long> = CoroutinesRoom.execute(__db, true,
      object : Callable<List<Long>> {
    @Suppress("RedundantVisibilityModifier")
    override public fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfPointsPhase.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Updates every phase in one transaction, so a failure on any of them rolls back all of them.
   */
  override suspend fun update(obj: List<PointsPhase>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      @Suppress("RedundantVisibilityModifier")
      override public fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfPointsPhase.handleMultiple(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Each phase is inserted or updated in turn, all within a single transaction.
   */
  override suspend fun upsert(objList: List<PointsPhase>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      @Suppress("RedundantVisibilityModifier")
      override public fun call() {
        __db.beginTransaction()
        try {
          __upsertionAdapterOfPointsPhase.upsert(objList)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Appends to each list in _map the slots whose phase_id equals that list's key. Keys without
   * slots keep an empty list, and slots whose phase_id is not a key are dropped.
   */
  private fun fetchPointsSlots(_map: LongSparseArray<ArrayList<PointsSlot>>) {
    // With no phases there are no slots to fetch, and an empty IN () would not be valid SQL.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: let RelationUtil split the map and recurse.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      recursiveFetchLongSparseArray(_map, true
          ) { map ->
        fetchPointsSlots(map)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`points`,`general`,`bonus`,`phase_id`,`bonus_points_winner_teams` FROM `points_slots` WHERE `phase_id` IN (")
    val _inputSize: Int = _map.size()
    // One placeholder per key: three keys give IN (?,?,?), which are bound below as arguments 1, 2
    // and 3.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // Bind indexes start at 1, so _argIndex runs from 1 up to the key count.
    var _argIndex: Int = 1
    val _mapSize: Int = _map.size()
    for (i in 0 until _mapSize) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "phase_id")
      // Without a phase_id column no slot can be matched to a phase, so the lists are left as they
      // are.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes follow the column order of the SELECT above; changing that order means
      // changing them too.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfPoints: Int = 1
      val _cursorIndexOfGeneral: Int = 2
      val _cursorIndexOfBonus: Int = 3
      val _cursorIndexOfPhaseId: Int = 4
      val _cursorIndexOfBonusPointsWinnerTeams: Int = 5
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<PointsSlot>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: PointsSlot
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpPoints: Int?
          if (_cursor.isNull(_cursorIndexOfPoints)) {
            _tmpPoints = null
          } else {
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints)
          }
          val _tmpGeneral: Int?
          if (_cursor.isNull(_cursorIndexOfGeneral)) {
            _tmpGeneral = null
          } else {
            _tmpGeneral = _cursor.getInt(_cursorIndexOfGeneral)
          }
          val _tmpBonus: Int
          _tmpBonus = _cursor.getInt(_cursorIndexOfBonus)
          _item_1 = PointsSlot(_tmpId,_tmpPoints,_tmpGeneral,_tmpBonus)
          val _tmpPhaseId: Int
          _tmpPhaseId = _cursor.getInt(_cursorIndexOfPhaseId)
          // phaseId and bonusPointsWinnerTeams are not constructor arguments, so they are assigned
          // after the PointsSlot is built.
          _item_1.phaseId = _tmpPhaseId
          val _tmpBonusPointsWinnerTeams: String
          _tmpBonusPointsWinnerTeams = _cursor.getString(_cursorIndexOfBonusPointsWinnerTeams)
          _item_1.bonusPointsWinnerTeams = _tmpBonusPointsWinnerTeams
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * No type converters are listed; every column read or bound here is an integer or a string.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
