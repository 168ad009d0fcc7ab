/*
 * Stores and reads PredictedSlotTeam rows in the predicted_slot_teams table for Room, implementing
 * PredictedSlotTeamDao. The constructor builds one set of insert, delete, update, clear and upsert
 * statement adapters, which every call reuses. Each write method passes its adapter to
 * CoroutinesRoom.execute with inTransaction true and wraps the work in begin, mark-successful and
 * end transaction steps, so a throwing adapter rolls the write back. getAllOnce reads the table
 * once and can be cancelled. getSlotPrediction returns a Flow that runs its query again whenever
 * the table changes.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.PredictedSlotTeam
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PredictedSlotTeamDao_Impl : PredictedSlotTeamDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against, and whose
   * transactions wrap each write.
   */
  private val db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a row whose id already exists is skipped instead of overwritten, and
   * the insert methods report -1 for it.
   */
  private val __insertionAdapterOfPredictedSlotTeam: EntityInsertionAdapter<PredictedSlotTeam>

  /**
   * Matches rows by id only, so the other fields of the passed entity do not affect which row is
   * deleted.
   */
  private val __deletionAdapterOfPredictedSlotTeam: EntityDeletionOrUpdateAdapter<PredictedSlotTeam>

  /**
   * Uses UPDATE OR ABORT, so a constraint conflict aborts the statement instead of silently
   * skipping the row.
   */
  private val __updateAdapterOfPredictedSlotTeam: EntityDeletionOrUpdateAdapter<PredictedSlotTeam>

  /**
   * One cached DELETE statement shared across clear calls, acquired and released around each use.
   */
  private val __preparedStmtOfClear: SharedSQLiteStatement

  /**
   * Room's upsert helper runs the plain INSERT below and, on a unique-constraint conflict, falls
   * back to the UPDATE by id.
   */
  private val __upsertionAdapterOfPredictedSlotTeam: EntityUpsertionAdapter<PredictedSlotTeam>

  public constructor(__db: RoomDatabase) : super() {
    this.db = __db
    this.__insertionAdapterOfPredictedSlotTeam = object : EntityInsertionAdapter<PredictedSlotTeam>(__db) {
      override fun createQuery(): String =
          "INSERT OR IGNORE INTO `predicted_slot_teams` (`id`,`phase_id`,`slot_id`,`standing`,`team_id`) VALUES (?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: PredictedSlotTeam) {
        // Bind indexes are 1-based and must follow the column order in the INSERT text; the Int
        // fields are widened to Long for SQLite's integer binding.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.phaseId.toLong())
        statement.bindLong(3, entity.slotId.toLong())
        statement.bindLong(4, entity.standing.toLong())
        statement.bindLong(5, entity.teamId.toLong())
      }
    }
    this.__deletionAdapterOfPredictedSlotTeam = object : EntityDeletionOrUpdateAdapter<PredictedSlotTeam>(__db) {
      override fun createQuery(): String = "DELETE FROM `predicted_slot_teams` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: PredictedSlotTeam) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfPredictedSlotTeam = object : EntityDeletionOrUpdateAdapter<PredictedSlotTeam>(__db) {
      override fun createQuery(): String =
          "UPDATE OR ABORT `predicted_slot_teams` SET `id` = ?,`phase_id` = ?,`slot_id` = ?,`standing` = ?,`team_id` = ? WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: PredictedSlotTeam) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.phaseId.toLong())
        statement.bindLong(3, entity.slotId.toLong())
        statement.bindLong(4, entity.standing.toLong())
        statement.bindLong(5, entity.teamId.toLong())
        // The sixth parameter reuses id as the WHERE key, so the target row comes from the
        // entity's own id. For example, id 7 gives SET id = 7 ... WHERE id = 7, which changes
        // nothing if row 7 is absent.
        statement.bindLong(6, entity.id.toLong())
      }
    }
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM predicted_slot_teams"
        return _query
      }
    }
    this.__upsertionAdapterOfPredictedSlotTeam = EntityUpsertionAdapter<PredictedSlotTeam>(object : EntityInsertionAdapter<PredictedSlotTeam>(__db) {
      // Plain INSERT with no conflict clause, so a duplicate id raises the constraint error that
      // triggers the UPDATE fallback.
      public override fun createQuery(): String = "INSERT INTO `predicted_slot_teams` (`id`,`phase_id`,`slot_id`,`standing`,`team_id`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: PredictedSlotTeam) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.phaseId.toLong())
        statement.bindLong(3, entity.slotId.toLong())
        statement.bindLong(4, entity.standing.toLong())
        statement.bindLong(5, entity.teamId.toLong())
      }
    }, object : EntityDeletionOrUpdateAdapter<PredictedSlotTeam>(__db) {
      public override fun createQuery(): String = "UPDATE `predicted_slot_teams` SET `id` = ?,`phase_id` = ?,`slot_id` = ?,`standing` = ?,`team_id` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: PredictedSlotTeam) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.phaseId.toLong())
        statement.bindLong(3, entity.slotId.toLong())
        statement.bindLong(4, entity.standing.toLong())
        statement.bindLong(5, entity.teamId.toLong())
        statement.bindLong(6, entity.id.toLong())
      }
    })
  }

  /**
   * Returns the new row id, or -1 when OR IGNORE skipped the row because its id already existed.
   */
  public override suspend fun insert(obj: PredictedSlotTeam): Long = CoroutinesRoom.execute(db, true, object : Callable<Long> {
    public override fun call(): Long {
      db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfPredictedSlotTeam.insertAndReturnId(obj)
        // Marking success before endTransaction commits the insert; if insertAndReturnId throws,
        // this is skipped and endTransaction rolls back.
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun delete(obj: PredictedSlotTeam): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        // The count of deleted rows returned by handle is discarded, so deleting an absent id ends
        // quietly.
        __deletionAdapterOfPredictedSlotTeam.handle(obj)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: PredictedSlotTeam): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __updateAdapterOfPredictedSlotTeam.handle(obj)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun clear(): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      // Acquired outside the transaction and released in the outer finally, so the shared
      // statement is returned even when the transaction fails.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClear.acquire()
      try {
        db.beginTransaction()
        try {
          // Deletes every row in the table.
          _stmt.executeUpdateDelete()
          db.setTransactionSuccessful()
        } finally {
          db.endTransaction()
        }
      } finally {
        __preparedStmtOfClear.release(_stmt)
      }
    }
  })

  public override suspend fun upsert(obj: PredictedSlotTeam): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        __upsertionAdapterOfPredictedSlotTeam.upsert(obj)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  /**
   * All rows go in one transaction; the returned ids follow input order, with -1 for each ignored
   * duplicate. An empty list gives an empty result.
   */
  public override suspend fun insert(objList: List<PredictedSlotTeam>): List<Long> = CoroutinesRoom.execute(db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfPredictedSlotTeam.insertAndReturnIdsList(objList)
        db.setTransactionSuccessful()
        return _result
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun update(objList: List<PredictedSlotTeam>): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        // Runs the UPDATE once per element inside this single transaction, so a failure on any
        // element rolls back all of them.
        __updateAdapterOfPredictedSlotTeam.handleMultiple(objList)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(objList: List<PredictedSlotTeam>): Unit = CoroutinesRoom.execute(db, true, object : Callable<Unit> {
    public override fun call() {
      db.beginTransaction()
      try {
        // Each element is inserted, or updated on an id conflict, within the one enclosing
        // transaction.
        __upsertionAdapterOfPredictedSlotTeam.upsert(objList)
        db.setTransactionSuccessful()
      } finally {
        db.endTransaction()
      }
    }
  })

  public override suspend fun getAllOnce(): List<PredictedSlotTeam> {
    val _sql: String = "SELECT * FROM predicted_slot_teams"
    // Query with zero bind arguments, used for a single read.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Passed both to CoroutinesRoom.execute and to the query, so cancelling the calling coroutine
    // cancels the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(db, false, _cancellationSignal, object : Callable<List<PredictedSlotTeam>> {
      public override fun call(): List<PredictedSlotTeam> {
        val _cursor: Cursor = query(db, _statement, false, _cancellationSignal)
        try {
          // Column positions are resolved once before the loop; a missing column throws instead of
          // reading the wrong index.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfPhaseId: Int = getColumnIndexOrThrow(_cursor, "phase_id")
          val _cursorIndexOfSlotId: Int = getColumnIndexOrThrow(_cursor, "slot_id")
          val _cursorIndexOfStanding: Int = getColumnIndexOrThrow(_cursor, "standing")
          val _cursorIndexOfTeamId: Int = getColumnIndexOrThrow(_cursor, "team_id")
          // Pre-sized to the cursor's row count to avoid regrowing while rows are added.
          val _result: MutableList<PredictedSlotTeam> = ArrayList<PredictedSlotTeam>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PredictedSlotTeam
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpPhaseId: Int
            _tmpPhaseId = _cursor.getInt(_cursorIndexOfPhaseId)
            val _tmpSlotId: Int
            _tmpSlotId = _cursor.getInt(_cursorIndexOfSlotId)
            val _tmpStanding: Int
            _tmpStanding = _cursor.getInt(_cursorIndexOfStanding)
            val _tmpTeamId: Int
            _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId)
            _item = PredictedSlotTeam(
              id = _tmpId,
              phaseId = _tmpPhaseId,
              slotId = _tmpSlotId,
              standing = _tmpStanding,
              teamId = _tmpTeamId,
            )
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Released right after its only run because this statement is not reused.
          _statement.release()
        }
      }
    })
  }

  public override fun getSlotPrediction(slotId: Int): Flow<List<PredictedSlotTeam>> {
    val _sql: String = "SELECT * FROM predicted_slot_teams WHERE slot_id = ?"
    // Bound once here and reused by every run of the Flow's query.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, slotId.toLong())
    // The listed table name makes Room run the Callable again and emit a new list whenever
    // predicted_slot_teams is invalidated by a write.
    return CoroutinesRoom.createFlow(db, false, arrayOf("predicted_slot_teams"), object : Callable<List<PredictedSlotTeam>> {
      public override fun call(): List<PredictedSlotTeam> {
        val _cursor: Cursor = query(db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfPhaseId: Int = getColumnIndexOrThrow(_cursor, "phase_id")
          val _cursorIndexOfSlotId: Int = getColumnIndexOrThrow(_cursor, "slot_id")
          val _cursorIndexOfStanding: Int = getColumnIndexOrThrow(_cursor, "standing")
          val _cursorIndexOfTeamId: Int = getColumnIndexOrThrow(_cursor, "team_id")
          val _result: MutableList<PredictedSlotTeam> = ArrayList<PredictedSlotTeam>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: PredictedSlotTeam
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpPhaseId: Int
            _tmpPhaseId = _cursor.getInt(_cursorIndexOfPhaseId)
            val _tmpSlotId: Int
            _tmpSlotId = _cursor.getInt(_cursorIndexOfSlotId)
            val _tmpStanding: Int
            _tmpStanding = _cursor.getInt(_cursorIndexOfStanding)
            val _tmpTeamId: Int
            _tmpTeamId = _cursor.getInt(_cursorIndexOfTeamId)
            _item = PredictedSlotTeam(
              id = _tmpId,
              phaseId = _tmpPhaseId,
              slotId = _tmpSlotId,
              standing = _tmpStanding,
              teamId = _tmpTeamId,
            )
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor is closed per emission; the statement stays alive for later runs.
          _cursor.close()
        }
      }

      // Releases the shared statement once the Callable is garbage-collected, since the Flow may
      // query many times.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public companion object {
    /**
     * Empty because every column maps directly to an Int, so no type converters are needed.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
