/*
 * Implements the player DAO on a RoomDatabase. One observable query reads the players for a set of
 * teams, and the suspend write methods insert, update, upsert or delete a single player or a list
 * of players. Each write passes the entity to one of the adapters built in the constructor. That
 * adapter owns the SQL text and the column binding, and the DAO wraps the call in a transaction
 * run through CoroutinesRoom.execute. The read side builds its SQL at call time, because the
 * number of placeholders depends on how many team ids are given, and then maps cursor rows back
 * into Player and Image objects.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.bradara.gaminghub.predictor.core.model.Image
import com.bradara.gaminghub.predictor.core.model.Player
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PlayerDao_Impl(
  __db: RoomDatabase,
) : PlayerDao() {
  /**
   * The same database instance is passed to every adapter, so each adapter's statements and the
   * transactions opened below all run against one database.
   */
  private val __db: RoomDatabase

  /**
   * Backs both insert overloads. Its statement skips a conflicting row instead of failing.
   */
  private val __insertionAdapterOfPlayer: EntityInsertionAdapter<Player>

  /**
   * Used only by delete. It matches rows by id alone.
   */
  private val __deletionAdapterOfPlayer: EntityDeletionOrUpdateAdapter<Player>

  /**
   * Backs both update overloads. A constraint violation aborts the statement and throws.
   */
  private val __updateAdapterOfPlayer: EntityDeletionOrUpdateAdapter<Player>

  /**
   * Backs both upsert overloads by pairing a plain insert with an update fallback.
   */
  private val __upsertionAdapterOfPlayer: EntityUpsertionAdapter<Player>

  /**
   * The adapters are created once here and reused on every call, so each call only binds values.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfPlayer = PlayerInsertionAdapter(__db)
    this.__deletionAdapterOfPlayer = PlayerDeletionAdapter(__db)
    this.__updateAdapterOfPlayer = PlayerUpdateAdapter(__db)
    // The insert adapter runs first. When that insert raises a constraint conflict, the update
    // adapter rewrites the existing row instead. This is why the insert side uses plain INSERT
    // with no OR IGNORE clause.
    this.__upsertionAdapterOfPlayer = EntityUpsertionAdapter<Player>(PlayerUpsertInsertionAdapter(__db), PlayerUpsertUpdateAdapter(__db))
  }

  /**
   * Emits the players whose team_id is in ids, ordered by sort_name, and emits again whenever the
   * players table changes. Repeating an id in the list does not repeat rows, because IN only tests
   * membership.
   */
  public override fun getForTeams(ids: List<Int>): Flow<List<Player>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("select * FROM players WHERE team_id IN (")
    val _inputSize: Int = ids.size
    // Appends one placeholder per id. For ids = [3, 7] the SQL becomes "select * FROM players
    // WHERE team_id IN (?,?) ORDER BY sort_name". An empty list appends no placeholders and binds
    // no arguments.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ORDER BY sort_name")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // Bind indexes start at 1, so in the example above 3 goes to index 1 and 7 goes to index 2.
    var _argIndex: Int = 1
    for (_item: Int in ids) {
      _statement.bindLong(_argIndex, _item.toLong())
      _argIndex++
    }
    // The false argument runs each query outside a transaction. The table array names the table
    // whose changes make the flow run call again.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("players"), object : Callable<List<Player>> {
      public override fun call(): List<Player> {
        // The same bound statement is executed again on every emission, so it is not released
        // after this query.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Columns are looked up by name, so the mapping does not depend on the column order
          // returned by select *. A missing column throws instead of reading the wrong value.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _columnIndexOfTeamId: Int = getColumnIndexOrThrow(_cursor, "team_id")
          val _columnIndexOfPlayerId: Int = getColumnIndexOrThrow(_cursor, "player_id")
          val _columnIndexOfPlayerPositionId: Int = getColumnIndexOrThrow(_cursor, "player_position_id")
          val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "first_name")
          val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "last_name")
          val _columnIndexOfShortName: Int = getColumnIndexOrThrow(_cursor, "short_name")
          val _columnIndexOfSortName: Int = getColumnIndexOrThrow(_cursor, "sort_name")
          val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_cursor, "nationality")
          val _columnIndexOfJerseyNumber: Int = getColumnIndexOrThrow(_cursor, "jersey_number")
          val _columnIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_cursor, "status")
          val _columnIndexOfLineupType: Int = getColumnIndexOrThrow(_cursor, "lineup_type")
          val _columnIndexOfLarge: Int = getColumnIndexOrThrow(_cursor, "image_large")
          val _columnIndexOfSmall: Int = getColumnIndexOrThrow(_cursor, "image_small")
          val _columnIndexOfMedium: Int = getColumnIndexOrThrow(_cursor, "image_medium")
          // The list is presized to the cursor's row count. When no rows match, the result is an
          // empty list, not null.
          val _result: MutableList<Player> = ArrayList<Player>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Player
            val _tmpId: Int
            _tmpId = _cursor.getInt(_columnIndexOfId)
            val _tmpTeamId: Int
            _tmpTeamId = _cursor.getInt(_columnIndexOfTeamId)
            val _tmpPlayerId: Int
            _tmpPlayerId = _cursor.getInt(_columnIndexOfPlayerId)
            // Nullable columns are checked with isNull first, so SQL NULL becomes a Kotlin null
            // rather than 0 or an empty value.
            val _tmpPlayerPositionId: Int?
            if (_cursor.isNull(_columnIndexOfPlayerPositionId)) {
              _tmpPlayerPositionId = null
            } else {
              _tmpPlayerPositionId = _cursor.getInt(_columnIndexOfPlayerPositionId)
            }
            val _tmpFirstName: String
            // The non-null String fields are read without a null check, matching the entity's
            // non-null types.
            _tmpFirstName = _cursor.getString(_columnIndexOfFirstName)
            val _tmpLastName: String
            _tmpLastName = _cursor.getString(_columnIndexOfLastName)
            val _tmpShortName: String
            _tmpShortName = _cursor.getString(_columnIndexOfShortName)
            val _tmpSortName: String
            _tmpSortName = _cursor.getString(_columnIndexOfSortName)
            val _tmpNationality: String?
            if (_cursor.isNull(_columnIndexOfNationality)) {
              _tmpNationality = null
            } else {
              _tmpNationality = _cursor.getString(_columnIndexOfNationality)
            }
            val _tmpJerseyNumber: Int?
            if (_cursor.isNull(_columnIndexOfJerseyNumber)) {
              _tmpJerseyNumber = null
            } else {
              _tmpJerseyNumber = _cursor.getInt(_columnIndexOfJerseyNumber)
            }
            val _tmpActive: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfActive)
            // Active is stored as an integer, and any nonzero value reads as true. This is the
            // inverse of the 1/0 the adapters write.
            _tmpActive = _tmp != 0
            val _tmpStatus: String?
            if (_cursor.isNull(_columnIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = _cursor.getString(_columnIndexOfStatus)
            }
            val _tmpLineupType: String?
            if (_cursor.isNull(_columnIndexOfLineupType)) {
              _tmpLineupType = null
            } else {
              _tmpLineupType = _cursor.getString(_columnIndexOfLineupType)
            }
            // The three image_ columns are folded back into one Image value. Only the large image
            // may be null.
            val _tmpImage: Image
            val _tmpLarge: String?
            if (_cursor.isNull(_columnIndexOfLarge)) {
              _tmpLarge = null
            } else {
              _tmpLarge = _cursor.getString(_columnIndexOfLarge)
            }
            val _tmpSmall: String
            _tmpSmall = _cursor.getString(_columnIndexOfSmall)
            val _tmpMedium: String
            _tmpMedium = _cursor.getString(_columnIndexOfMedium)
            _tmpImage = Image(_tmpLarge,_tmpSmall,_tmpMedium)
            _item = Player(_tmpId,_tmpTeamId,_tmpPlayerId,_tmpPlayerPositionId,_tmpFirstName,_tmpLastName,_tmpShortName,_tmpSortName,_tmpImage,_tmpNationality,_tmpJerseyNumber,_tmpActive,_tmpStatus,_tmpLineupType)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed in finally, so it is freed even when a column lookup or a row
          // read throws.
          _cursor.close()
        }
      }

      // Releases the shared statement only when this callable is garbage collected, because the
      // flow may run call many times before then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Deletes the row whose id equals obj.id. The adapter's affected-row count is dropped, so
   * deleting a player that is not stored completes without error.
   */
  public override suspend fun delete(obj: Player): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // setTransactionSuccessful runs only after the adapter call returns. If the adapter throws,
      // endTransaction in finally rolls the change back. Every write method below follows the same
      // order.
      __db.beginTransaction()
      try {
        __deletionAdapterOfPlayer.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns the new row id, or -1 when a conflict made INSERT OR IGNORE skip the row.
   */
  public override suspend fun insert(obj: Player): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfPlayer.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * If obj's id matches no row, nothing changes and no error is raised.
   */
  public override suspend fun update(obj: Player): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfPlayer.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts obj, or updates the existing row when the insert hits a constraint conflict.
   */
  public override suspend fun upsert(obj: Player): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfPlayer.upsert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns one id per input in the same order, with -1 for each skipped row. All inserts share
   * one transaction.
   */
  public override suspend fun insert(obj: List<Player>): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfPlayer.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All items are updated in one transaction, so a failure on any item rolls back the whole list.
   */
  public override suspend fun update(obj: List<Player>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfPlayer.handleMultiple(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Upserts each player in turn within one transaction. If any item fails, none of the list is
   * applied.
   */
  public override suspend fun upsert(objList: List<Player>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfPlayer.upsert(objList)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Reports no type converters, because every Player field maps directly to an integer or text
   * column.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
