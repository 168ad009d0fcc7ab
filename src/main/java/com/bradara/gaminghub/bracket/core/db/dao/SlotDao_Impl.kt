/*
 * Maps rows of the `slots` table to and from Slot objects. Four statement adapters are built once
 * in the constructor and handle writes of single slots or lists. getById reads one slot together
 * with its transfer rules and its slot teams, and pairs each slot team with its team. The read
 * runs in one transaction in a fixed order: it collects slot ids from the main cursor, then
 * batch-loads `transfer_rules` and `slot_teams` by `slot_id`. The slot-team loader in turn
 * batch-loads `teams` by `team_id`, and only after that are the objects assembled. Every write
 * opens its own transaction and commits only if the adapter call returns without throwing.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.Images
import com.bradara.gaminghub.bracket.core.model.Rules
import com.bradara.gaminghub.bracket.core.model.Slot
import com.bradara.gaminghub.bracket.core.model.SlotTeam
import com.bradara.gaminghub.bracket.core.model.SlotTeamWithData
import com.bradara.gaminghub.bracket.core.model.SlotWithData
import com.bradara.gaminghub.bracket.core.model.Team
import com.bradara.gaminghub.bracket.core.model.TransferRule
import java.util.concurrent.Callable

public class SlotDao_Impl(
  __db: RoomDatabase,
) : SlotDao() {
  /**
   * Database shared by every adapter and query here; the adapters are bound to it once in init, so
   * an instance serves only this database.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfSlot: EntityInsertionAdapter<Slot>

  private val __deletionAdapterOfSlot: EntityDeletionOrUpdateAdapter<Slot>

  private val __updateAdapterOfSlot: EntityDeletionOrUpdateAdapter<Slot>

  private val __upsertionAdapterOfSlot: EntityUpsertionAdapter<Slot>
  init {
    this.__db = __db
    // INSERT OR IGNORE skips a row that would break a constraint, such as an id already present,
    // instead of raising an exception.
    this.__insertionAdapterOfSlot = object : EntityInsertionAdapter<Slot>(__db) {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `slots` (`id`,`type`,`name`,`order`,`is_finished`,`slot_winner_team_id`,`phase_id`) VALUES (?,?,?,?,?,?,?)"

      // Parameter positions follow the column list in the SQL; isFinished is stored as an integer,
      // so true binds 1 and false binds 0.
      public override fun bind(statement: SupportSQLiteStatement, entity: Slot) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.type)
        statement.bindString(3, entity.name)
        statement.bindLong(4, entity.order.toLong())
        statement.bindLong(5, if (entity.isFinished) 1L else 0L)
        // A missing winner is stored as SQL NULL, while a winner id such as 12 is bound as 12.
        if (entity.slotWinnerTeamId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, entity.slotWinnerTeamId!!.toLong())
        }
        statement.bindLong(7, entity.phaseId.toLong())
      }
    }
    // Deletion matches on id alone, so a Slot whose other fields are stale still removes its row.
    this.__deletionAdapterOfSlot = object : EntityDeletionOrUpdateAdapter<Slot>(__db) {
      public override fun createQuery(): String = "DELETE FROM `slots` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: Slot) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // OR ABORT makes a constraint conflict abort the statement and throw, which then rolls back
    // the caller's transaction.
    this.__updateAdapterOfSlot = object : EntityDeletionOrUpdateAdapter<Slot>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `slots` SET `id` = ?,`type` = ?,`name` = ?,`order` = ?,`is_finished` = ?,`slot_winner_team_id` = ?,`phase_id` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: Slot) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.type)
        statement.bindString(3, entity.name)
        statement.bindLong(4, entity.order.toLong())
        statement.bindLong(5, if (entity.isFinished) 1L else 0L)
        if (entity.slotWinnerTeamId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, entity.slotWinnerTeamId!!.toLong())
        }
        statement.bindLong(7, entity.phaseId.toLong())
        // Position 8 is the WHERE id, the same value bound to SET in position 1, so a row keeps
        // its id and a Slot with no matching row changes nothing.
        statement.bindLong(8, entity.id.toLong())
      }
    }
    // Room's upsertion adapter runs the insert first and falls back to the update when the insert
    // fails on a unique conflict.
    this.__upsertionAdapterOfSlot = EntityUpsertionAdapter<Slot>(
        object : EntityInsertionAdapter<Slot>(__db) {
          // Plain INSERT, without OR IGNORE, so a conflicting id throws; that exception is how the
          // upsert detects an existing row.
          public override fun createQuery(): String =
              "INSERT INTO `slots` (`id`,`type`,`name`,`order`,`is_finished`,`slot_winner_team_id`,`phase_id`) VALUES (?,?,?,?,?,?,?)"

          public override fun bind(statement: SupportSQLiteStatement, entity: Slot) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.type)
            statement.bindString(3, entity.name)
            statement.bindLong(4, entity.order.toLong())
            statement.bindLong(5, if (entity.isFinished) 1L else 0L)
            if (entity.slotWinnerTeamId == null) {
              statement.bindNull(6)
            } else {
              statement.bindLong(6, entity.slotWinnerTeamId!!.toLong())
            }
            statement.bindLong(7, entity.phaseId.toLong())
          }
        },
        object : EntityDeletionOrUpdateAdapter<Slot>(__db) {
          // Update half of the upsert; without an explicit conflict clause SQLite uses ABORT.
          public override fun createQuery(): String =
              "UPDATE `slots` SET `id` = ?,`type` = ?,`name` = ?,`order` = ?,`is_finished` = ?,`slot_winner_team_id` = ?,`phase_id` = ? WHERE `id` = ?"

          public override fun bind(statement: SupportSQLiteStatement, entity: Slot) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.type)
            statement.bindString(3, entity.name)
            statement.bindLong(4, entity.order.toLong())
            statement.bindLong(5, if (entity.isFinished) 1L else 0L)
            if (entity.slotWinnerTeamId == null) {
              statement.bindNull(6)
            } else {
              statement.bindLong(6, entity.slotWinnerTeamId!!.toLong())
            }
            statement.bindLong(7, entity.phaseId.toLong())
            statement.bindLong(8, entity.id.toLong())
          }
        },
    )
  }

  /**
   * Fills each list in _map, keyed by slot id, with that slot's `slot_teams` rows, each paired
   * with its team; callers must store an empty list for every slot id first, since rows whose
   * slot_id has no entry are dropped.
   */
  private fun __fetchRelationshipslotTeamsAscomUefaGaminghubBracketCoreModelSlotTeamWithData(
    `_map`: LongSparseArray<ArrayList<SlotTeamWithData>>,
  ) {
    // With no keys there is nothing to fill and no query with an empty IN list is built.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: load them in chunks
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipslotTeamsAscomUefaGaminghubBracketCoreModelSlotTeamWithData(_tmpMap)
        Unit
      }
      return
    }
    // Columns below are read by position: 0 id, 1 order, 2 team_id, 3 standing, 4 qualified, 5
    // slot_id; reordering this SELECT means changing those indices.
    val _stringBuilder: StringBuilder = StringBuilder("SELECT `id`,`order`,`team_id`,`standing`,`qualified`,`slot_id` FROM `slot_teams` WHERE `slot_id` IN (")
    val _inputSize: Int = _map.size()
    // One placeholder per key, so three slot ids give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The argument count equals the key count, as the IN list is the only parameter.
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize + 0)
    var _argIndex: Int = 1
    // Keys are bound in the map's index order, starting at parameter 1.
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, true, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "slot_id")
      // If the result has no slot_id column the lists stay as they were.
      if (_itemKeyIndex == -1) {
        return
      }
      // Collect the team ids referenced by the slot teams, then load those teams
      val _map_1: LongSparseArray<Team?> = LongSparseArray<Team?>()
      // Rows with a null team_id add no key, and a team id shared by several slot teams is stored
      // once, so each team is queried once.
      while (_cursor.moveToNext()) {
        val _key_1: Long?
        if (_cursor.isNull(2)) {
          _key_1 = null
        } else {
          _key_1 = _cursor.getLong(2)
        }
        if (_key_1 != null) {
          // Null is a placeholder that the team loader overwrites when it finds a matching `teams`
          // row.
          _map_1.put(_key_1, null)
        }
      }
      // Rewinds to before the first row so the second pass sees every row again after the team
      // query.
      _cursor.moveToPosition(-1)
      __fetchRelationshipteamsAscomUefaGaminghubBracketCoreModelTeam(_map_1)
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // A row whose slot_id has no list in _map is skipped.
        val _tmpRelation: ArrayList<SlotTeamWithData>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpSlotRawMapped: SlotTeam
          val _tmp: Int
          _tmp = _cursor.getInt(0)
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(1)
          val _tmp_2: Int?
          if (_cursor.isNull(2)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(2)
          }
          val _tmp_3: Int?
          if (_cursor.isNull(3)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getInt(3)
          }
          val _tmp_4: Boolean
          val _tmp_5: Int
          _tmp_5 = _cursor.getInt(4)
          // qualified is stored as an integer; any nonzero value, e.g. 1, reads as true.
          _tmp_4 = _tmp_5 != 0
          _tmpSlotRawMapped = SlotTeam(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_4)
          val _tmp_6: Int
          _tmp_6 = _cursor.getInt(5)
          // slotId is not a constructor argument of SlotTeam, so it is set after construction.
          _tmpSlotRawMapped.slotId = _tmp_6
          val _tmpTeamRawMapped: Team?
          val _tmpKey_1: Long?
          if (_cursor.isNull(2)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _cursor.getLong(2)
          }
          // A null team_id, or a team id with no `teams` row, leaves the team null; team_id 7
          // missing from `teams` gives SlotTeamWithData(slotTeam, null).
          if (_tmpKey_1 != null) {
            _tmpTeamRawMapped = _map_1.get(_tmpKey_1)
          } else {
            _tmpTeamRawMapped = null
          }
          val _item_1: SlotTeamWithData = SlotTeamWithData(_tmpSlotRawMapped, _tmpTeamRawMapped)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when slot_id is missing.
      _cursor.close()
    }
  }

  /**
   * Replaces each value in map, keyed by team id, with the Team built from that id's `teams` row;
   * keys with no row keep their placeholder value.
   */
  private fun __fetchRelationshipteamsAscomUefaGaminghubBracketCoreModelTeam(map: LongSparseArray<Team?>) {
    if (map.isEmpty()) {
      return
    }
    // Too many keys for one query: load them in chunks
    if (map.size() > 999) {
      // Same chunking as the slot-team loader, with false matching this map's single Team values.
      recursiveFetchLongSparseArray(map, false) { _tmpMap ->
        __fetchRelationshipteamsAscomUefaGaminghubBracketCoreModelTeam(_tmpMap)
        Unit
      }
      return
    }
    // Read by position: 0 id, 1 name, 2 name_short, 3 abbreviation, 4 image_small, 5 image_medium.
    val _stringBuilder: StringBuilder = StringBuilder("SELECT `id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
    val _inputSize: Int = map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize + 0)
    var _argIndex: Int = 1
    for (i in 0 until map.size()) {
      _stmt.bindLong(_argIndex, map.keyAt(i))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        // Only ids that were asked for are stored, so the map gains no new keys.
        if (map.containsKey(_tmpKey)) {
          val _tmpRelation_1: Team?
          val _tmp: Int
          _tmp = _cursor.getInt(0)
          val _tmpName: String
          _tmpName = _cursor.getString(1)
          val _tmpNameShort: String
          _tmpNameShort = _cursor.getString(2)
          val _tmpAbbreviation: String
          _tmpAbbreviation = _cursor.getString(3)
          val _tmpImages: Images?
          val _tmpImageSmall: String
          _tmpImageSmall = _cursor.getString(4)
          val _tmpImageMedium: String
          _tmpImageMedium = _cursor.getString(5)
          // Images is always built from the two image columns, so a Team loaded here never has
          // null images.
          _tmpImages = Images(_tmpImageSmall, _tmpImageMedium)
          _tmpRelation_1 = Team(_tmp, _tmpName, _tmpNameShort, _tmpAbbreviation, _tmpImages)
          map.put(_tmpKey, _tmpRelation_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  private
      /**
       * Fills each list in _map, keyed by slot id, with the TransferRule rows whose slot_id
       * matches; as with slot teams, the lists must exist beforehand.
       */
      fun __fetchRelationshiptransferRulesAscomUefaGaminghubBracketCoreModelTransferRule(`_map`: LongSparseArray<ArrayList<TransferRule>>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: load them in chunks
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshiptransferRulesAscomUefaGaminghubBracketCoreModelTransferRule(_tmpMap)
        Unit
      }
      return
    }
    // Read by position: 0 type, 1 slot_id, 2 next_slot_id, and 3 to 6 the four columns of the
    // embedded Rules.
    val _stringBuilder: StringBuilder = StringBuilder("SELECT `type`,`slot_id`,`next_slot_id`,`transfer_slot_id`,`transfer_slot_phase_id`,`transfer_slot_team_id`,`transfer_slot_standing` FROM `transfer_rules` WHERE `slot_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize + 0)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "slot_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<TransferRule>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpTransferRuleRawMapped: TransferRule
          val _tmpType: String
          _tmpType = _cursor.getString(0)
          val _tmpRules: Rules?
          val _tmp: Boolean
          // The embedded rules are absent when all of their columns are null
          if (_cursor.isNull(3) && _cursor.isNull(4) && _cursor.isNull(5) && _cursor.isNull(6)) {
            _tmp = true
          } else {
            _tmp = false
          }
          if (_tmp) {
            _tmpRules = null
          } else {
            val _tmpRules_1: Int
            _tmpRules_1 = _cursor.getInt(3)
            val _tmpRules_2: Int
            _tmpRules_2 = _cursor.getInt(4)
            val _tmpRules_3: Int
            _tmpRules_3 = _cursor.getInt(5)
            val _tmpRules_4: Int
            _tmpRules_4 = _cursor.getInt(6)
            // Rules takes its four values in column order: transfer slot id, phase id, team id,
            // standing.
            _tmpRules = Rules(_tmpRules_1, _tmpRules_2, _tmpRules_3, _tmpRules_4)
          }
          val _tmpSlotId: Int
          _tmpSlotId = _cursor.getInt(1)
          val _tmpNextSlotId: Int
          _tmpNextSlotId = _cursor.getInt(2)
          // type, slot_id and next_slot_id are read as non-null values for every rule.
          _tmpTransferRuleRawMapped = TransferRule(_tmpType, _tmpRules, _tmpSlotId, _tmpNextSlotId)
          _tmpRelation.add(_tmpTransferRuleRawMapped)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Returns the slot with this id plus its transfer rules and slot teams, or null when no row
   * matches; if several rows matched, only the first would become the result.
   */
  public override suspend fun getById(id: Int): SlotWithData? {
    val _sql: String = "SELECT * FROM slots where id = ?"
    val _argCount: Int = 1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    // The signal lets cancelling the calling coroutine stop the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<SlotWithData?>
        {
      public override fun call(): SlotWithData? {
        // All three queries share this transaction, so the slot, its rules and its teams come from
        // one database state.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, _cancellationSignal)
          try {
            // SELECT * gives no fixed column order, so indices are looked up by name, and a
            // missing column throws.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfOrder: Int = getColumnIndexOrThrow(_cursor, "order")
            val _cursorIndexOfIsFinished: Int = getColumnIndexOrThrow(_cursor, "is_finished")
            val _cursorIndexOfSlotWinnerTeamId: Int = getColumnIndexOrThrow(_cursor, "slot_winner_team_id")
            val _cursorIndexOfPhaseId: Int = getColumnIndexOrThrow(_cursor, "phase_id")
            val _collectionTransferRules: LongSparseArray<ArrayList<TransferRule>> =
                LongSparseArray<ArrayList<TransferRule>>()
            val _collectionSlotTeams: LongSparseArray<ArrayList<SlotTeamWithData>> =
                LongSparseArray<ArrayList<SlotTeamWithData>>()
            // First pass: register an empty list per slot id in both maps, so a slot with no rules
            // or teams ends with empty lists, not missing ones.
            while (_cursor.moveToNext()) {
              val _tmpKey: Long
              _tmpKey = _cursor.getLong(_cursorIndexOfId)
              if (!_collectionTransferRules.containsKey(_tmpKey)) {
                _collectionTransferRules.put(_tmpKey, ArrayList<TransferRule>())
              }
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId)
              if (!_collectionSlotTeams.containsKey(_tmpKey_1)) {
                _collectionSlotTeams.put(_tmpKey_1, ArrayList<SlotTeamWithData>())
              }
            }
            _cursor.moveToPosition(-1)
            // Both loaders must finish before assembly, because the lists read below are filled
            // only by them.
            __fetchRelationshiptransferRulesAscomUefaGaminghubBracketCoreModelTransferRule(_collectionTransferRules)
            __fetchRelationshipslotTeamsAscomUefaGaminghubBracketCoreModelSlotTeamWithData(_collectionSlotTeams)
            val _result: SlotWithData?
            if (_cursor.moveToFirst()) {
              val _tmpSlot: Slot
              val _tmpId: Int
              _tmpId = _cursor.getInt(_cursorIndexOfId)
              val _tmpType: String
              _tmpType = _cursor.getString(_cursorIndexOfType)
              val _tmpName: String
              _tmpName = _cursor.getString(_cursorIndexOfName)
              val _tmpOrder: Int
              _tmpOrder = _cursor.getInt(_cursorIndexOfOrder)
              val _tmpIsFinished: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_cursorIndexOfIsFinished)
              _tmpIsFinished = _tmp != 0
              val _tmpSlotWinnerTeamId: Int?
              if (_cursor.isNull(_cursorIndexOfSlotWinnerTeamId)) {
                _tmpSlotWinnerTeamId = null
              } else {
                _tmpSlotWinnerTeamId = _cursor.getInt(_cursorIndexOfSlotWinnerTeamId)
              }
              _tmpSlot = Slot(_tmpId, _tmpType, _tmpName, _tmpOrder, _tmpIsFinished,
                  _tmpSlotWinnerTeamId)
              val _tmpPhaseId: Int
              _tmpPhaseId = _cursor.getInt(_cursorIndexOfPhaseId)
              // phaseId is not a Slot constructor argument, so it is set afterwards.
              _tmpSlot.phaseId = _tmpPhaseId
              val _tmpTransferRulesCollection: ArrayList<TransferRule>?
              val _tmpKey_2: Long
              _tmpKey_2 = _cursor.getLong(_cursorIndexOfId)
              _tmpTransferRulesCollection = _collectionTransferRules.get(_tmpKey_2)
              // Every id read from this cursor was registered in the first pass, so these lookups
              // find a list; error would throw IllegalStateException otherwise.
              if (_tmpTransferRulesCollection == null) {
                error("Required value was null.".toString())
              }
              val _tmpSlotTeamsCollection: ArrayList<SlotTeamWithData>?
              val _tmpKey_3: Long
              _tmpKey_3 = _cursor.getLong(_cursorIndexOfId)
              _tmpSlotTeamsCollection = _collectionSlotTeams.get(_tmpKey_3)
              if (_tmpSlotTeamsCollection == null) {
                error("Required value was null.".toString())
              }
              _result = SlotWithData(_tmpSlot, _tmpTransferRulesCollection, _tmpSlotTeamsCollection)
            } else {
              _result = null
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            // Releasing returns the query object to RoomSQLiteQuery's pool, and each call acquires
            // its own.
            _statement.release()
          }
        } finally {
          // Runs after the cursor is closed; if anything threw before setTransactionSuccessful,
          // the transaction is rolled back.
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Removes the row with the slot's id; when no row matches, nothing changes and no error is
   * raised.
   */
  public override suspend fun delete(obj: Slot) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __deletionAdapterOfSlot.handle(obj)
          // Reached only when the adapter call did not throw, so a failed delete is rolled back.
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the row, as for an id already present.
   */
  public override suspend fun insert(obj: Slot): Long = CoroutinesRoom.execute(__db, true, object :
      Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfSlot.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * A constraint conflict throws out of this call and rolls back, and a slot with no matching row
   * updates nothing.
   */
  public override suspend fun update(obj: Slot) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __updateAdapterOfSlot.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Inserts the slot, or updates the existing row with the same id when the insert conflicts.
   */
  public override suspend fun upsert(obj: Slot) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          __upsertionAdapterOfSlot.upsert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Ids come back in input order, with -1 for each skipped slot; a throw part-way undoes the
   * earlier inserts.
   */
  public override suspend fun insert(obj: List<Slot>): List<Long> = CoroutinesRoom.execute(__db, true,
      object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfSlot.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Each slot gets its own UPDATE inside one transaction, so one conflict cancels every update in
   * the list.
   */
  public override suspend fun update(obj: List<Slot>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfSlot.handleMultiple(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Each slot is inserted or updated on its own, all within one transaction.
   */
  public override suspend fun upsert(objList: List<Slot>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfSlot.upsert(objList)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * No type converters are needed: every column maps to an Int, String, Boolean or nullable Int.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
