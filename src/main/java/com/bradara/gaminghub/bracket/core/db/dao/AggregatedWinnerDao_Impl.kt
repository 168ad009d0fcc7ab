/*
 * Reads and writes aggregated_winners rows through one RoomDatabase, keyed by slot_id.
 * getSlotWinner returns a Flow that re-runs its query whenever teams or aggregated_winners change.
 * Each run reads the winner row, collects its team_id, and loads the matching Team with a second,
 * batched query over teams before building an AggregatedWinnerFull. Every suspend write runs its
 * adapter inside its own transaction through CoroutinesRoom.execute. The adapters are built once
 * in init and reused by every call.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import android.database.Cursor

import androidx.collection.LongSparseArray
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray

import com.bradara.gaminghub.bracket.core.model.AggregatedWinner
import com.bradara.gaminghub.bracket.core.model.AggregatedWinnerFull
import com.bradara.gaminghub.bracket.core.model.Images
import com.bradara.gaminghub.bracket.core.model.Team

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

import kotlin.jvm.JvmStatic

@Suppress(names = ["ktlint:standard:filename", "ktlint:standard:class-naming", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
@StabilityInferred(parameters = 8)
internal class AggregatedWinnerDao_Impl(
  __db: RoomDatabase,
) : AggregatedWinnerDao() {
  /**
   * Every query, flow and transaction in this class runs against this database, and all adapters
   * are bound to the same instance.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a conflicting row is skipped rather than raising an error, and
   * SQLite then reports -1 as its row id.
   */
  private val __insertionAdapterOfAggregatedWinner: EntityInsertionAdapter<AggregatedWinner>

  /**
   * Deletes by slot_id alone; the other fields of the passed entity are ignored.
   */
  private val __deletionAdapterOfAggregatedWinner: EntityDeletionOrUpdateAdapter<AggregatedWinner>

  private val __updateAdapterOfAggregatedWinner: EntityDeletionOrUpdateAdapter<AggregatedWinner>

  /**
   * Tries the plain INSERT first and, on a unique-constraint conflict, runs the UPDATE keyed on
   * slot_id instead.
   */
  private val __upsertionAdapterOfAggregatedWinner:
      EntityUpsertionAdapter<AggregatedWinner>

  init {
    this.__db = __db
    this.__insertionAdapterOfAggregatedWinner = AggregatedWinnerInsertionAdapter(__db)
    this.__deletionAdapterOfAggregatedWinner = AggregatedWinnerDeletionAdapter(__db)
    this.__updateAdapterOfAggregatedWinner = AggregatedWinnerUpdateAdapter(__db)
    this.__upsertionAdapterOfAggregatedWinner =
        EntityUpsertionAdapter(AggregatedWinnerUpsertInsertionAdapter(__db),
            AggregatedWinnerUpsertUpdateAdapter(__db))
  }

  /**
   * Emits null when no row has this slot_id, and emits again after any write to either table
   * listed below.
   */
  public override fun getSlotWinner(slotId: Int): Flow<AggregatedWinnerFull?> {
    val _sql: String = "SELECT * FROM aggregated_winners WHERE slot_id = ? LIMIT 1"
    // Acquired and bound once, outside the callable, so every re-run of the flow reuses the same
    // bound slotId; the statement is released only in finalize.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, slotId.toLong())
    return CoroutinesRoom.createFlow(__db, true, arrayOf("teams", "aggregated_winners"), object :
        Callable<AggregatedWinnerFull?> {
      public override fun call(): AggregatedWinnerFull? {
        // The winner row and its team lookup are read inside one transaction, so both see the same
        // state of the database.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true)
          try {
            val _cursorIndexOfTeamId: Int = getColumnIndexOrThrow(_cursor, "team_id")
            val _cursorIndexOfScore: Int = getColumnIndexOrThrow(_cursor, "score")
            val _cursorIndexOfWinningReasonDesc: Int = getColumnIndexOrThrow(_cursor,
                "winning_reason_desc")
            val _cursorIndexOfSlotId: Int = getColumnIndexOrThrow(_cursor, "slot_id")
            // Only the keys matter here; every value stays null until the team fetch below fills
            // it.
            val _collectionteams: LongSparseArray<Team?> = LongSparseArray<Team?>()
            while (_cursor.moveToNext()) {
              val _tmpKey: Long?
              if (_cursor.isNull(_cursorIndexOfTeamId)) {
                _tmpKey = null
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfTeamId)
              }
              // A row with a null team_id adds no key, so its winner ends up with a null team.
              if (_tmpKey != null) {
                _collectionteams.put(_tmpKey, null)
              }
            }
            // Rewinds the cursor, which the key-collecting loop left past the last row, before the
            // mapping pass.
            _cursor.moveToPosition(-1)
            __fetchRelationshipteamsAscomUefaGaminghubBracketCoreModelTeam(_collectionteams)
            val _result: AggregatedWinnerFull?
            if (_cursor.moveToFirst()) {
              val _tmpTeamId: Int?
              if (_cursor.isNull(_cursorIndexOfTeamId)) {
                _tmpTeamId = null
              } else {
                _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId)
              }
              val _tmpScore: String?
              if (_cursor.isNull(_cursorIndexOfScore)) {
                _tmpScore = null
              } else {
                _tmpScore = _cursor.getString(_cursorIndexOfScore)
              }
              val _tmpWinningReasonDesc: String?
              if (_cursor.isNull(_cursorIndexOfWinningReasonDesc)) {
                _tmpWinningReasonDesc = null
              } else {
                _tmpWinningReasonDesc = _cursor.getString(_cursorIndexOfWinningReasonDesc)
              }
              val _tmpSlotId: Int
              // slot_id is read with no null check, because AggregatedWinner takes a non-null Int
              // here.
              _tmpSlotId = _cursor.getInt(_cursorIndexOfSlotId)
              val _tmpAggregatedWinner: AggregatedWinner = AggregatedWinner(_tmpTeamId, _tmpScore,
                  _tmpWinningReasonDesc, _tmpSlotId)
              // team_id is read again as a Long to match the LongSparseArray key type; for
              // example, team_id 7 becomes key 7L.
              val _tmpTeamsId: Long?
              if (_cursor.isNull(_cursorIndexOfTeamId)) {
                _tmpTeamsId = null
              } else {
                _tmpTeamsId = _cursor.getLong(_cursorIndexOfTeamId)
              }
              val _tmpTeam: Team?
              if (_tmpTeamsId != null) {
                // Gives null when no teams row had that id, so a winner can carry a team_id with
                // no Team attached.
                _tmpTeam = _collectionteams.get(_tmpTeamsId)
              } else {
                _tmpTeam = null
              }
              _result = AggregatedWinnerFull(_tmpAggregatedWinner, _tmpTeam)
            } else {
              _result = null
            }
            // Marked successful only after mapping is done; if anything throws, endTransaction in
            // the finally block ends it without commit.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Returns the shared statement to the RoomSQLiteQuery pool only once the callable is
      // collected, since the flow may re-run it many times.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * A slot_id with no matching row makes this a no-op.
   */
  public override suspend fun delete(obj: AggregatedWinner): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfAggregatedWinner.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the new row id, or -1 when INSERT OR IGNORE skipped the row.
   */
  public override suspend fun insert(obj: AggregatedWinner): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfAggregatedWinner.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * UPDATE OR ABORT throws on a constraint violation; the transaction is then not marked
   * successful and nothing is committed.
   */
  public override suspend fun update(obj: AggregatedWinner): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfAggregatedWinner.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(obj: AggregatedWinner): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfAggregatedWinner.upsert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All rows go in one transaction; the returned ids follow input order, with -1 for each skipped
   * row.
   */
  public override suspend fun insert(obj: List<AggregatedWinner>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfAggregatedWinner.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * One transaction covers the whole list, so a failure on any element leaves none of the updates
   * committed.
   */
  public override suspend fun update(obj: List<AggregatedWinner>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfAggregatedWinner.handleMultiple(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Each element is upserted in turn inside a single transaction, as in the single-row upsert.
   */
  public override suspend fun upsert(objList: List<AggregatedWinner>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfAggregatedWinner.upsert(objList)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Replaces each null value in _map with the Team whose id equals that key; keys with no teams
   * row keep null.
   */
  private fun __fetchRelationshipteamsAscomUefaGaminghubBracketCoreModelTeam(_map: LongSparseArray<Team?>) {
    // Avoids running a query with an empty IN () list.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched recursively in smaller batches
    if (_map.size() > 999) {
      // 999 matches SQLite's default limit on bound parameters; the helper splits the keys into
      // chunks of at most 999, calls back for each, and copies the results into _map, so 2500 keys
      // become batches of 999, 999 and 502.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipteamsAscomUefaGaminghubBracketCoreModelTeam(_tmpMap)
      }
      return
    }
    val __stringBuilder: StringBuilder = StringBuilder()
    __stringBuilder.append("SELECT `id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    // Writes one placeholder per key, so three keys give IN (?,?,?).
    for (i in 0 until _inputSize) {
      __stringBuilder.append("?")
      if (i < _inputSize - 1) {
        __stringBuilder.append(",")
      }
    }
    __stringBuilder.append(")")
    val _sql: String = __stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
    var _argIndex: Int = 1
    // Parameters are 1-based and follow keyAt order, in step with the placeholders built above.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      // Without an id column no row can be matched to a key, so every value is left null.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indices follow the column order of the SELECT above, and must change if that
      // order changes.
      val _cursorIndexOfId: Int = 0
      val _cursorIndexOfName: Int = 1
      val _cursorIndexOfNameShort: Int = 2
      val _cursorIndexOfAbbreviation: Int = 3
      val _cursorIndexOfImageSmall: Int = 4
      val _cursorIndexOfImageMedium: Int = 5
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        // Stores only rows whose id was requested, which keeps _map's key set unchanged.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Team
          val _tmpId: Int
          _tmpId = _cursor.getInt(_cursorIndexOfId)
          val _tmpName: String
          // name and the following text columns are read without null checks, as Team and Images
          // take non-null Strings.
          _tmpName = _cursor.getString(_cursorIndexOfName)
          val _tmpNameShort: String
          _tmpNameShort = _cursor.getString(_cursorIndexOfNameShort)
          val _tmpAbbreviation: String
          _tmpAbbreviation = _cursor.getString(_cursorIndexOfAbbreviation)
          val _tmpImages: Images
          val _tmpImageSmall: String
          _tmpImageSmall = _cursor.getString(_cursorIndexOfImageSmall)
          val _tmpImageMedium: String
          _tmpImageMedium = _cursor.getString(_cursorIndexOfImageMedium)
          _tmpImages = Images(_tmpImageSmall, _tmpImageMedium)
          _item_1 = Team(_tmpId, _tmpName, _tmpNameShort, _tmpAbbreviation, _tmpImages)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed, because every column maps straight to Int or String.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
