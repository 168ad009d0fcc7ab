/*
 * Stores phase records in a Room database and reads them back with their related slots, transfer
 * rules, slot teams and teams. Writes go through four entity adapters built once in init, and each
 * public write runs in its own transaction through CoroutinesRoom.execute. Reads select phase rows
 * and then fill a relation tree in stages: fetchSlots loads slots by phase id, calls
 * fetchTransferRules and fetchSlotTeams by slot id, and fetchSlotTeams calls fetchTeams by team
 * id. Each stage collects parent keys into a LongSparseArray of empty lists or null placeholders,
 * fills them with one IN query, then maps its own rows. The Flow readers run inside a transaction
 * and re-run whenever any of the five tables changes.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.Images
import com.bradara.gaminghub.bracket.core.model.Phase
import com.bradara.gaminghub.bracket.core.model.PhaseWithSlots
import com.bradara.gaminghub.bracket.core.model.Rules
import com.bradara.gaminghub.bracket.core.model.Slot
import com.bradara.gaminghub.bracket.core.model.SlotTeam
import com.bradara.gaminghub.bracket.core.model.SlotTeamWithData
import com.bradara.gaminghub.bracket.core.model.SlotWithData
import com.bradara.gaminghub.bracket.core.model.Team
import com.bradara.gaminghub.bracket.core.model.TransferRule
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Keeps no state between calls beyond the database and the adapters built in init; each Flow
 * reader also holds on to its own query statement until it is finalized.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PhaseDao_Impl(
  __db: RoomDatabase,
) : PhaseDao() {
  private val __db: RoomDatabase

  /**
   * INSERT OR IGNORE leaves an existing row with the same id untouched instead of failing, and
   * insertAndReturnId then reports -1 for that phase.
   */
  private val __insertionAdapterOfPhase: EntityInsertionAdapter<Phase>

  /**
   * Deletes by primary key only, so the other Phase fields are not consulted and a Phase carrying
   * just the right id removes the row.
   */
  private val __deletionAdapterOfPhase: EntityDeletionOrUpdateAdapter<Phase>

  /**
   * UPDATE OR ABORT throws on a constraint conflict, so the caller's transaction is never marked
   * successful and the whole call rolls back.
   */
  private val __updateAdapterOfPhase: EntityDeletionOrUpdateAdapter<Phase>

  /**
   * Tries the plain INSERT first and, when that hits a constraint conflict on an existing id, runs
   * the UPDATE below instead, so the row is overwritten without being deleted.
   */
  private val __upsertionAdapterOfPhase: EntityUpsertionAdapter<Phase>

  init {
    this.__db = __db
    this.__insertionAdapterOfPhase = object : EntityInsertionAdapter<Phase>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `phases` (`id`,`type`,`name`,`order`,`is_finished`,`start_at`,`end_at`,`is_in_progress`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Phase) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.type)
        statement.bindString(3, entity.name)
        statement.bindLong(4, entity.order.toLong())
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers turn any
        // nonzero value back into true.
        val _tmp: Int = if (entity.isFinished) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindString(6, entity.startAt)
        statement.bindString(7, entity.endAt)
        val _tmp_1: Int = if (entity.isInProgress) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
      }
    }
    this.__deletionAdapterOfPhase = object : EntityDeletionOrUpdateAdapter<Phase>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `phases` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Phase) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfPhase = object : EntityDeletionOrUpdateAdapter<Phase>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `phases` SET `id` = ?,`type` = ?,`name` = ?,`order` = ?,`is_finished` = ?,`start_at` = ?,`end_at` = ?,`is_in_progress` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: Phase) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.type)
        statement.bindString(3, entity.name)
        statement.bindLong(4, entity.order.toLong())
        val _tmp: Int = if (entity.isFinished) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindString(6, entity.startAt)
        statement.bindString(7, entity.endAt)
        val _tmp_1: Int = if (entity.isInProgress) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        // The ninth placeholder is the WHERE id, bound from the same entity, so the id is set to
        // its own value and only the other columns change.
        statement.bindLong(9, entity.id.toLong())
      }
    }
    this.__upsertionAdapterOfPhase = EntityUpsertionAdapter<Phase>(
            object : EntityInsertionAdapter<Phase>(__db) {
              protected override fun createQuery(): String =
                  "INSERT INTO `phases` (`id`,`type`,`name`,`order`,`is_finished`,`start_at`,`end_at`,`is_in_progress`) VALUES (?,?,?,?,?,?,?,?)"

              protected override fun bind(statement: SupportSQLiteStatement, entity: Phase) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.type)
                statement.bindString(3, entity.name)
                statement.bindLong(4, entity.order.toLong())
                val _tmp: Int = if (entity.isFinished) 1 else 0
                statement.bindLong(5, _tmp.toLong())
                statement.bindString(6, entity.startAt)
                statement.bindString(7, entity.endAt)
                val _tmp_1: Int = if (entity.isInProgress) 1 else 0
                statement.bindLong(8, _tmp_1.toLong())
              }
            },
            object : EntityDeletionOrUpdateAdapter<Phase>(__db) {
              protected override fun createQuery(): String =
                  "UPDATE `phases` SET `id` = ?,`type` = ?,`name` = ?,`order` = ?,`is_finished` = ?,`start_at` = ?,`end_at` = ?,`is_in_progress` = ? WHERE `id` = ?"

              protected override fun bind(statement: SupportSQLiteStatement, entity: Phase) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.type)
                statement.bindString(3, entity.name)
                statement.bindLong(4, entity.order.toLong())
                val _tmp: Int = if (entity.isFinished) 1 else 0
                statement.bindLong(5, _tmp.toLong())
                statement.bindString(6, entity.startAt)
                statement.bindString(7, entity.endAt)
                val _tmp_1: Int = if (entity.isInProgress) 1 else 0
                statement.bindLong(8, _tmp_1.toLong())
                statement.bindLong(9, entity.id.toLong())
              }
            }
          )
  }

  /**
   * Deletes every phase whose id is not in ids. For ids = [3, 5] the SQL becomes DELETE FROM
   * phases WHERE id NOT IN (?,?) with 3 and 5 bound at positions 1 and 2. An empty list gives NOT
   * IN (), which SQLite accepts and which matches every row, so all phases are removed.
   */
  public override suspend fun clearOther(ids: List<Int>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM phases WHERE id NOT IN (")
      val _inputSize: Int = ids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // The statement is compiled and bound before the transaction starts; only the execution is
      // wrapped, and endTransaction rolls it back if executeUpdateDelete throws.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      var _argIndex: Int = 1
      for (_item: Int in ids) {
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      __db.beginTransaction()
      try {
        // The count of deleted rows that executeUpdateDelete returns is discarded, so callers
        // cannot tell how many phases were removed.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Emits every phase with its full slot tree. Because the Flow watches all five tables, a change
   * to a team row, for example, also re-emits the phases whose slots reference that team.
   */
  public override fun getAll(): Flow<List<PhaseWithSlots>> {
    // The ascending order column decides list position; rows with equal order come back in
    // whatever order SQLite returns them.
    val _sql: String = "SELECT * FROM phases ORDER BY `order` ASC"
    // Acquired once per Flow and reused for every re-query, which is why it is released in
    // finalize rather than after each call.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, true, arrayOf("transfer_rules", "teams", "slot_teams",
        "slots", "phases"), object : Callable<List<PhaseWithSlots>> {
      public override fun call(): List<PhaseWithSlots> {
        // The transaction spans the phase query and every nested fetch, so slots, rules and teams
        // all come from the same database state.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            // SELECT * gives no fixed column order, so indices are looked up by name and a missing
            // column throws.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_cursor, "order")
            val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_cursor, "is_finished")
            val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "start_at")
            val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_cursor, "end_at")
            val _columnIndexOfIsInProgress: Int = getColumnIndexOrThrow(_cursor, "is_in_progress")
            // Keyed by phase id; each entry starts as an empty list that fetchSlots appends to, so
            // a phase without slots still gets an empty list rather than a missing entry.
            val _collectionSlots: LongSparseArray<ArrayList<SlotWithData>> =
                LongSparseArray<ArrayList<SlotWithData>>()
            while (_cursor.moveToNext()) {
              val _tmpKey: Long = _cursor.getLong(_columnIndexOfId)
              if (!_collectionSlots.containsKey(_tmpKey)) {
                _collectionSlots.put(_tmpKey, ArrayList<SlotWithData>())
              }
            }
            // Rewinds to before the first row so the second loop's first moveToNext lands on row 0
            // again.
            _cursor.moveToPosition(-1)
            fetchSlots(_collectionSlots)
            // Sized to the row count only as a capacity hint.
            val _result: MutableList<PhaseWithSlots> = ArrayList<PhaseWithSlots>(_cursor.count)
            while (_cursor.moveToNext()) {
              val _item: PhaseWithSlots
              val _tmpPhase: Phase
              val _tmpId: Int
              _tmpId = _cursor.getInt(_columnIndexOfId)
              val _tmpType: String
              _tmpType = _cursor.getString(_columnIndexOfType)
              val _tmpName: String
              _tmpName = _cursor.getString(_columnIndexOfName)
              val _tmpOrder: Int
              _tmpOrder = _cursor.getInt(_columnIndexOfOrder)
              val _tmpIsFinished: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_columnIndexOfIsFinished)
              _tmpIsFinished = _tmp != 0
              val _tmpStartAt: String
              _tmpStartAt = _cursor.getString(_columnIndexOfStartAt)
              val _tmpEndAt: String
              _tmpEndAt = _cursor.getString(_columnIndexOfEndAt)
              val _tmpIsInProgress: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_columnIndexOfIsInProgress)
              _tmpIsInProgress = _tmp_1 != 0
              _tmpPhase =
                  Phase(_tmpId,_tmpType,_tmpName,_tmpOrder,_tmpIsFinished,_tmpStartAt,_tmpEndAt,_tmpIsInProgress)
              val _tmpSlotsCollection: ArrayList<SlotWithData>
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(_columnIndexOfId)
              // Every id read here was registered in _collectionSlots during the first pass, so
              // the lookup is not expected to be null; checkNotNull turns a mismatch into an
              // exception.
              _tmpSlotsCollection = checkNotNull(_collectionSlots.get(_tmpKey_1))
              _item = PhaseWithSlots(_tmpPhase,_tmpSlotsCollection)
              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      // Runs when the callable is garbage-collected, returning the shared query statement once the
      // Flow can no longer re-query.
      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits one phase of type 'groups' with its slot tree, or null when there is none. The bulk slot
   * fetch still runs over all cursor rows, but LIMIT 1 keeps that to at most one phase.
   */
  public override fun getGroups(): Flow<PhaseWithSlots?> {
    // The type is compared literally, so only phases whose type is exactly 'groups' qualify; when
    // several exist, the one with the lowest order is returned.
    val _sql: String = "SELECT * FROM phases WHERE type = 'groups' ORDER BY `order` ASC LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, true, arrayOf("transfer_rules", "teams", "slot_teams",
        "slots", "phases"), object : Callable<PhaseWithSlots?> {
      public override fun call(): PhaseWithSlots? {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_cursor, "order")
            val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_cursor, "is_finished")
            val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "start_at")
            val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_cursor, "end_at")
            val _columnIndexOfIsInProgress: Int = getColumnIndexOrThrow(_cursor, "is_in_progress")
            val _collectionSlots: LongSparseArray<ArrayList<SlotWithData>> =
                LongSparseArray<ArrayList<SlotWithData>>()
            while (_cursor.moveToNext()) {
              val _tmpKey: Long = _cursor.getLong(_columnIndexOfId)
              if (!_collectionSlots.containsKey(_tmpKey)) {
                _collectionSlots.put(_tmpKey, ArrayList<SlotWithData>())
              }
            }
            _cursor.moveToPosition(-1)
            fetchSlots(_collectionSlots)
            val _result: PhaseWithSlots?
            if (_cursor.moveToFirst()) {
              val _tmpPhase: Phase
              val _tmpId: Int
              _tmpId = _cursor.getInt(_columnIndexOfId)
              val _tmpType: String
              _tmpType = _cursor.getString(_columnIndexOfType)
              val _tmpName: String
              _tmpName = _cursor.getString(_columnIndexOfName)
              val _tmpOrder: Int
              _tmpOrder = _cursor.getInt(_columnIndexOfOrder)
              val _tmpIsFinished: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_columnIndexOfIsFinished)
              _tmpIsFinished = _tmp != 0
              val _tmpStartAt: String
              _tmpStartAt = _cursor.getString(_columnIndexOfStartAt)
              val _tmpEndAt: String
              _tmpEndAt = _cursor.getString(_columnIndexOfEndAt)
              val _tmpIsInProgress: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_columnIndexOfIsInProgress)
              _tmpIsInProgress = _tmp_1 != 0
              _tmpPhase =
                  Phase(_tmpId,_tmpType,_tmpName,_tmpOrder,_tmpIsFinished,_tmpStartAt,_tmpEndAt,_tmpIsInProgress)
              val _tmpSlotsCollection: ArrayList<SlotWithData>
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(_columnIndexOfId)
              _tmpSlotsCollection = checkNotNull(_collectionSlots.get(_tmpKey_1))
              _result = PhaseWithSlots(_tmpPhase,_tmpSlotsCollection)
            } else {
              _result = null
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits every phase whose type is not 'groups', in ascending order, each with its slot tree;
   * these are the phases getGroups never considers.
   */
  public override fun getBracket(): Flow<List<PhaseWithSlots>> {
    val _sql: String = "SELECT * FROM phases WHERE type != 'groups' ORDER BY `order` ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, true, arrayOf("transfer_rules", "teams", "slot_teams",
        "slots", "phases"), object : Callable<List<PhaseWithSlots>> {
      public override fun call(): List<PhaseWithSlots> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_cursor, "order")
            val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_cursor, "is_finished")
            val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "start_at")
            val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_cursor, "end_at")
            val _columnIndexOfIsInProgress: Int = getColumnIndexOrThrow(_cursor, "is_in_progress")
            val _collectionSlots: LongSparseArray<ArrayList<SlotWithData>> =
                LongSparseArray<ArrayList<SlotWithData>>()
            while (_cursor.moveToNext()) {
              val _tmpKey: Long = _cursor.getLong(_columnIndexOfId)
              if (!_collectionSlots.containsKey(_tmpKey)) {
                _collectionSlots.put(_tmpKey, ArrayList<SlotWithData>())
              }
            }
            _cursor.moveToPosition(-1)
            fetchSlots(_collectionSlots)
            val _result: MutableList<PhaseWithSlots> = ArrayList<PhaseWithSlots>(_cursor.count)
            while (_cursor.moveToNext()) {
              val _item: PhaseWithSlots
              val _tmpPhase: Phase
              val _tmpId: Int
              _tmpId = _cursor.getInt(_columnIndexOfId)
              val _tmpType: String
              _tmpType = _cursor.getString(_columnIndexOfType)
              val _tmpName: String
              _tmpName = _cursor.getString(_columnIndexOfName)
              val _tmpOrder: Int
              _tmpOrder = _cursor.getInt(_columnIndexOfOrder)
              val _tmpIsFinished: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_columnIndexOfIsFinished)
              _tmpIsFinished = _tmp != 0
              val _tmpStartAt: String
              _tmpStartAt = _cursor.getString(_columnIndexOfStartAt)
              val _tmpEndAt: String
              _tmpEndAt = _cursor.getString(_columnIndexOfEndAt)
              val _tmpIsInProgress: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_columnIndexOfIsInProgress)
              _tmpIsInProgress = _tmp_1 != 0
              _tmpPhase =
                  Phase(_tmpId,_tmpType,_tmpName,_tmpOrder,_tmpIsFinished,_tmpStartAt,_tmpEndAt,_tmpIsInProgress)
              val _tmpSlotsCollection: ArrayList<SlotWithData>
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(_columnIndexOfId)
              _tmpSlotsCollection = checkNotNull(_collectionSlots.get(_tmpKey_1))
              _item = PhaseWithSlots(_tmpPhase,_tmpSlotsCollection)
              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Runs the same query and mapping as getAll once as a suspend call instead of as a Flow.
   */
  public override suspend fun getAllOnce(): List<PhaseWithSlots> {
    val _sql: String = "SELECT * FROM phases ORDER BY `order` ASC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Created per call and passed to both execute and query, so cancelling the coroutine can
    // interrupt the running SQLite read.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal,
        object : Callable<List<PhaseWithSlots>> {
      public override fun call(): List<PhaseWithSlots> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, _cancellationSignal)
          try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_cursor, "order")
            val _columnIndexOfIsFinished: Int = getColumnIndexOrThrow(_cursor, "is_finished")
            val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "start_at")
            val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_cursor, "end_at")
            val _columnIndexOfIsInProgress: Int = getColumnIndexOrThrow(_cursor, "is_in_progress")
            val _collectionSlots: LongSparseArray<ArrayList<SlotWithData>> =
                LongSparseArray<ArrayList<SlotWithData>>()
            while (_cursor.moveToNext()) {
              val _tmpKey: Long = _cursor.getLong(_columnIndexOfId)
              if (!_collectionSlots.containsKey(_tmpKey)) {
                _collectionSlots.put(_tmpKey, ArrayList<SlotWithData>())
              }
            }
            _cursor.moveToPosition(-1)
            fetchSlots(_collectionSlots)
            val _result: MutableList<PhaseWithSlots> = ArrayList<PhaseWithSlots>(_cursor.count)
            while (_cursor.moveToNext()) {
              val _item: PhaseWithSlots
              val _tmpPhase: Phase
              val _tmpId: Int
              _tmpId = _cursor.getInt(_columnIndexOfId)
              val _tmpType: String
              _tmpType = _cursor.getString(_columnIndexOfType)
              val _tmpName: String
              _tmpName = _cursor.getString(_columnIndexOfName)
              val _tmpOrder: Int
              _tmpOrder = _cursor.getInt(_columnIndexOfOrder)
              val _tmpIsFinished: Boolean
              val _tmp: Int
              _tmp = _cursor.getInt(_columnIndexOfIsFinished)
              _tmpIsFinished = _tmp != 0
              val _tmpStartAt: String
              _tmpStartAt = _cursor.getString(_columnIndexOfStartAt)
              val _tmpEndAt: String
              _tmpEndAt = _cursor.getString(_columnIndexOfEndAt)
              val _tmpIsInProgress: Boolean
              val _tmp_1: Int
              _tmp_1 = _cursor.getInt(_columnIndexOfIsInProgress)
              _tmpIsInProgress = _tmp_1 != 0
              _tmpPhase =
                  Phase(_tmpId,_tmpType,_tmpName,_tmpOrder,_tmpIsFinished,_tmpStartAt,_tmpEndAt,_tmpIsInProgress)
              val _tmpSlotsCollection: ArrayList<SlotWithData>
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(_columnIndexOfId)
              _tmpSlotsCollection = checkNotNull(_collectionSlots.get(_tmpKey_1))
              _item = PhaseWithSlots(_tmpPhase,_tmpSlotsCollection)
              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            // This statement serves a single execution, so it is released here together with the
            // cursor, unlike the Flow readers, which keep theirs until finalize.
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns the SQLite row id of the new phase, or -1 when OR IGNORE skipped it because the id
   * already existed.
   */
  public override suspend fun insert(obj: Phase): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfPhase.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Matches by id; a Phase whose id is not stored updates nothing and raises no error, since the
   * affected-row count from handle is discarded.
   */
  public override suspend fun update(obj: Phase): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfPhase.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes the row with obj's id; an id that is not stored leaves the table unchanged.
   */
  public override suspend fun delete(obj: Phase): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfPhase.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts the phase or, if its id already exists, overwrites all of its columns.
   */
  public override suspend fun upsert(obj: Phase): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfPhase.upsert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Inserts all phases in one transaction and returns their row ids in input order, with -1 for
   * each one skipped as a duplicate.
   */
  public override suspend fun insert(obj: List<Phase>): List<Long> = CoroutinesRoom.execute(__db,
      true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfPhase.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Updates each phase by id in a single transaction; if any update aborts, none of the list is
   * applied.
   */
  public override suspend fun update(obj: List<Phase>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfPhase.handleMultiple(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Upserts each element in turn inside one transaction, so a failure on any element rolls back
   * the ones already written.
   */
  public override suspend fun upsert(objList: List<Phase>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfPhase.upsert(objList)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Fills each list in _map, keyed by phase id, with that phase's slots, each carrying its
   * transfer rules and slot teams. It opens no transaction of its own; every caller shown here
   * runs it inside the reader's transaction.
   */
  private fun fetchSlots(_map: LongSparseArray<ArrayList<SlotWithData>>) {
    // With no keys there is no IN list to build, so nothing is queried.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in batches.
    if (_map.size() > 999) {
      // true marks the values as shared lists: each batch map holds the same ArrayList objects as
      // _map, so slots appended during a batch land in the caller's lists. For 2,500 phase ids the
      // batches are 999, 999 and 502.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchSlots(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns are listed explicitly, which is why the indices below can be fixed positions 0
    // to 6 instead of lookups by name.
    _stringBuilder.append("SELECT `id`,`type`,`name`,`order`,`is_finished`,`slot_winner_team_id`,`phase_id` FROM `slots` WHERE `phase_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // One bound argument per key; with three phase ids this is 3 and the SQL ends in IN (?,?,?).
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    // Runs inside the caller's transaction, so it sees the same state as the phase query that
    // produced the keys.
    val _cursor: Cursor = query(__db, _stmt, true, null)
    try {
      // phase_id links each slot row back to its parent list; if the column were absent, the early
      // return leaves every list empty.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "phase_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfType: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfOrder: Int = 3
      val _columnIndexOfIsFinished: Int = 4
      val _columnIndexOfSlotWinnerTeamId: Int = 5
      val _columnIndexOfPhaseId: Int = 6
      // Both maps are keyed by the slot's own id, because transfer rules and slot teams are both
      // looked up by slot_id.
      val _collectionTransferRules: LongSparseArray<ArrayList<TransferRule>> =
          LongSparseArray<ArrayList<TransferRule>>()
      val _collectionTeams: LongSparseArray<ArrayList<SlotTeamWithData>> =
          LongSparseArray<ArrayList<SlotTeamWithData>>()
      // The first pass registers an empty list per slot so both child fetches can batch all slot
      // ids into single queries.
      while (_cursor.moveToNext()) {
        val _tmpKey1: Long = _cursor.getLong(_columnIndexOfId)
        if (!_collectionTransferRules.containsKey(_tmpKey1)) {
          _collectionTransferRules.put(_tmpKey1, ArrayList<TransferRule>())
        }
        val _tmpKey2: Long = _cursor.getLong(_columnIndexOfId)
        if (!_collectionTeams.containsKey(_tmpKey2)) {
          _collectionTeams.put(_tmpKey2, ArrayList<SlotTeamWithData>())
        }
      }
      _cursor.moveToPosition(-1)
      // Loads rules and slot teams for all slots at once, filling the shared lists that the second
      // pass attaches to each slot.
      fetchTransferRules(_collectionTransferRules)
      fetchSlotTeams(_collectionTeams)
      while (_cursor.moveToNext()) {
        val _tmpItemKey: Long = _cursor.getLong(_itemKeyIndex)
        // The query returns only slots whose phase_id is in _map, so this lookup normally finds a
        // list; the null check skips any row that does not.
        val _tmpRelation: ArrayList<SlotWithData>? = _map.get(_tmpItemKey)
        if (_tmpRelation != null) {
          val _item_1: SlotWithData
          val _tmpSlot: Slot
          val _tmpId: Int
          _tmpId = _cursor.getInt(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _cursor.getString(_columnIndexOfType)
          val _tmpName: String
          _tmpName = _cursor.getString(_columnIndexOfName)
          val _tmpOrder: Int
          _tmpOrder = _cursor.getInt(_columnIndexOfOrder)
          val _tmpIsFinished: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_columnIndexOfIsFinished)
          _tmpIsFinished = _tmp != 0
          val _tmpSlotWinnerTeamId: Int?
          if (_cursor.isNull(_columnIndexOfSlotWinnerTeamId)) {
            _tmpSlotWinnerTeamId = null
          } else {
            _tmpSlotWinnerTeamId = _cursor.getInt(_columnIndexOfSlotWinnerTeamId)
          }
          _tmpSlot = Slot(_tmpId,_tmpType,_tmpName,_tmpOrder,_tmpIsFinished,_tmpSlotWinnerTeamId)
          // phaseId is not a constructor parameter, so it is set on the built Slot afterwards.
          _tmpSlot.phaseId = _cursor.getInt(_columnIndexOfPhaseId)
          val _tmpTransferRulesCollection: ArrayList<TransferRule>
          val _tmpKey_1: Long
          _tmpKey_1 = _cursor.getLong(_columnIndexOfId)
          // Every slot id was registered in both maps during the first pass, so neither lookup is
          // expected to be null.
          _tmpTransferRulesCollection = checkNotNull(_collectionTransferRules.get(_tmpKey_1))
          val _tmpTeamsCollection: ArrayList<SlotTeamWithData>
          val _tmpKey_2: Long
          _tmpKey_2 = _cursor.getLong(_columnIndexOfId)
          _tmpTeamsCollection = checkNotNull(_collectionTeams.get(_tmpKey_2))
          _item_1 =
              SlotWithData(_tmpSlot,_tmpTransferRulesCollection,_tmpTeamsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Fills each list in _map, keyed by slot id, with that slot's slot_teams rows, each paired with
   * its Team when team_id is set. Team ids from all rows are gathered first and resolved in a
   * single fetchTeams call.
   */
  private fun fetchSlotTeams(_map: LongSparseArray<ArrayList<SlotTeamWithData>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchSlotTeams(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`order`,`team_id`,`standing`,`qualified`,`slot_id` FROM `slot_teams` WHERE `slot_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, true, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "slot_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfOrder: Int = 1
      val _columnIndexOfTeamId: Int = 2
      val _columnIndexOfStanding: Int = 3
      val _columnIndexOfQualified: Int = 4
      val _columnIndexOfSlotId: Int = 5
      // Keyed by team_id with null placeholders that fetchTeams replaces; two slot teams pointing
      // at the same team share one key and so receive the same Team object.
      val _collectionTeam: LongSparseArray<Team?> = LongSparseArray<Team?>()
      while (_cursor.moveToNext()) {
        // Rows without a team_id are skipped here, so they cause no lookup and later get a null
        // team.
        if (!_cursor.isNull(_columnIndexOfTeamId)) {
          val _tmpKey: Long
          _tmpKey = _cursor.getLong(_columnIndexOfTeamId)
          _collectionTeam.put(_tmpKey, null)
        }
      }
      _cursor.moveToPosition(-1)
      fetchTeams(_collectionTeam)
      while (_cursor.moveToNext()) {
        val _tmpItemKey: Long = _cursor.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<SlotTeamWithData>? = _map.get(_tmpItemKey)
        if (_tmpRelation != null) {
          val _item_1: SlotTeamWithData
          val _tmpSlotTeam: SlotTeam
          val _tmpId: Int
          _tmpId = _cursor.getInt(_columnIndexOfId)
          val _tmpOrder: Int
          _tmpOrder = _cursor.getInt(_columnIndexOfOrder)
          // team_id and standing are nullable and come back as null rather than 0 when empty,
          // while qualified is read as a 1 or 0 flag.
          val _tmpTeamId: Int?
          if (_cursor.isNull(_columnIndexOfTeamId)) {
            _tmpTeamId = null
          } else {
            _tmpTeamId = _cursor.getInt(_columnIndexOfTeamId)
          }
          val _tmpStanding: Int?
          if (_cursor.isNull(_columnIndexOfStanding)) {
            _tmpStanding = null
          } else {
            _tmpStanding = _cursor.getInt(_columnIndexOfStanding)
          }
          val _tmpQualified: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_columnIndexOfQualified)
          _tmpQualified = _tmp != 0
          _tmpSlotTeam =
              SlotTeam(_tmpId,_tmpOrder,_tmpTeamId,_tmpStanding,_tmpQualified)
          // slotId is set after construction because SlotTeam does not take it as a constructor
          // argument.
          _tmpSlotTeam.slotId = _cursor.getInt(_columnIndexOfSlotId)
          val _tmpTeamCollection: Team?
          if (!_cursor.isNull(_columnIndexOfTeamId)) {
            val _tmpKey_1: Long
            _tmpKey_1 = _cursor.getLong(_columnIndexOfTeamId)
            // Stays null when fetchTeams found no teams row for this id, since the placeholder is
            // then left in place.
            _tmpTeamCollection = _collectionTeam.get(_tmpKey_1)
          } else {
            _tmpTeamCollection = null
          }
          // A slot team without a team_id, or whose team row is missing, is still added, just with
          // a null Team.
          _item_1 = SlotTeamWithData(_tmpSlotTeam,_tmpTeamCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Resolves each team id key in _map to its Team by overwriting the null placeholder with a row
   * from the teams table; keys with no matching row keep null.
   */
  private fun fetchTeams(_map: LongSparseArray<Team?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      // false marks single values rather than shared lists: the Team objects stored into each
      // batch map are copied back into _map after the block runs, which the put below relies on
      // when there are more than 999 teams.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchTeams(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`name_short`,`abbreviation`,`image_small`,`image_medium` FROM `teams` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      // id is both the lookup key and the first selected column; if it were missing, the early
      // return would leave every placeholder null.
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfNameShort: Int = 2
      val _columnIndexOfAbbreviation: Int = 3
      val _columnIndexOfImageSmall: Int = 4
      val _columnIndexOfImageMedium: Int = 5
      while (_cursor.moveToNext()) {
        val _tmpKey: Long = _cursor.getLong(_itemKeyIndex)
        // The IN clause already limits rows to requested ids, so this check only guards against
        // storing keys the caller did not ask for.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Team
          val _tmpId: Int
          _tmpId = _cursor.getInt(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _cursor.getString(_columnIndexOfName)
          val _tmpNameShort: String
          _tmpNameShort = _cursor.getString(_columnIndexOfNameShort)
          val _tmpAbbreviation: String
          _tmpAbbreviation = _cursor.getString(_columnIndexOfAbbreviation)
          val _tmpImageSmall: String
          _tmpImageSmall = _cursor.getString(_columnIndexOfImageSmall)
          val _tmpImageMedium: String
          _tmpImageMedium = _cursor.getString(_columnIndexOfImageMedium)
          // The two image columns are combined into one Images value held by the Team.
          val _tmpImages: Images = Images(_tmpImageSmall,_tmpImageMedium)
          _item_1 =
              Team(_tmpId,_tmpName,_tmpNameShort,_tmpAbbreviation,_tmpImages)
          // put on an existing key overwrites the null placeholder, which is how the result
          // reaches fetchSlotTeams through the shared map.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Fills each list in _map, keyed by slot id, with that slot's transfer_rules rows, building the
   * optional Rules part from the four transfer_slot_* columns.
   */
  private fun fetchTransferRules(_map: LongSparseArray<ArrayList<TransferRule>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchTransferRules(_tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // slot_id and transfer_slot_id are separate columns; the name lookup below finds slot_id at
    // position 1, while position 3 is read as the transfer slot id.
    _stringBuilder.append("SELECT `type`,`slot_id`,`next_slot_id`,`transfer_slot_id`,`transfer_slot_phase_id`,`transfer_slot_team_id`,`transfer_slot_standing` FROM `transfer_rules` WHERE `slot_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "slot_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfType: Int = 0
      val _columnIndexOfSlotId: Int = 1
      val _columnIndexOfNextSlotId: Int = 2
      // These four indices cover the transfer_slot_* columns that together make up Rules.
      val _columnIndexOfSlotId_1: Int = 3
      val _columnIndexOfPhaseId: Int = 4
      val _columnIndexOfTeamId: Int = 5
      val _columnIndexOfStanding: Int = 6
      while (_cursor.moveToNext()) {
        val _tmpItemKey: Long = _cursor.getLong(_itemKeyIndex)
        val _tmpRelation: ArrayList<TransferRule>? = _map.get(_tmpItemKey)
        if (_tmpRelation != null) {
          val _item_1: TransferRule
          val _tmpType: String
          _tmpType = _cursor.getString(_columnIndexOfType)
          val _tmpSlotId: Int
          _tmpSlotId = _cursor.getInt(_columnIndexOfSlotId)
          val _tmpNextSlotId: Int
          _tmpNextSlotId = _cursor.getInt(_columnIndexOfNextSlotId)
          // The embedded rules are absent only when all of their columns are NULL.
          val _tmp: Rules?
          if (_cursor.isNull(_columnIndexOfSlotId_1) && _cursor.isNull(_columnIndexOfPhaseId) &&
              _cursor.isNull(_columnIndexOfTeamId) && _cursor.isNull(_columnIndexOfStanding)) {
            _tmp = null
          } else {
            // Once any of the four columns holds a value, all four are read as ints and a Rules is
            // built from them.
            val _tmpSlotId_1: Int
            _tmpSlotId_1 = _cursor.getInt(_columnIndexOfSlotId_1)
            val _tmpPhaseId: Int
            _tmpPhaseId = _cursor.getInt(_columnIndexOfPhaseId)
            val _tmpTeamId: Int
            _tmpTeamId = _cursor.getInt(_columnIndexOfTeamId)
            val _tmpStanding: Int
            _tmpStanding = _cursor.getInt(_columnIndexOfStanding)
            _tmp =
                Rules(_tmpSlotId_1,_tmpPhaseId,_tmpTeamId,_tmpStanding)
          }
          // The constructor order is type, rules, slot id, next slot id, which differs from the
          // column order of the SELECT.
          _item_1 =
              TransferRule(_tmpType,_tmp,_tmpSlotId,_tmpNextSlotId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Reports an empty list of type converters, since every column here is read directly as an Int,
   * a String or a 1 or 0 flag.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
