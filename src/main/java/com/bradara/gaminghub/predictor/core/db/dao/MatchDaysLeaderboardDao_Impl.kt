/*
 * Stores and reads MatchDaysLeaderboard rows in the md_leaderboard table, which has the columns
 * id, is_md_live and points, through Room. The init block builds one adapter for each kind of
 * write (insert-or-ignore, delete by id, update-or-abort, upsert) plus a shared statement that
 * clears the table. Each suspend write runs through CoroutinesRoom.execute inside its own
 * transaction and passes the entity to the matching adapter. Both reads turn cursor columns back
 * into the model: the 0/1 integer becomes a boolean and a NULL points column becomes null. getAll
 * gives a Flow that queries again whenever md_leaderboard changes, while getOne queries once and
 * can be cancelled.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.MatchDaysLeaderboard
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
@StabilityInferred(parameters = 0)
public class MatchDaysLeaderboardDao_Impl(
  private val __db: RoomDatabase,
) : MatchDaysLeaderboardDao() {
  /**
   * Uses INSERT OR IGNORE, so inserting an id that already exists keeps the stored row, and the
   * insert reports -1 instead of a row id.
   */
  private val insertionAdapter: EntityInsertionAdapter<MatchDaysLeaderboard>

  /**
   * Binds only the id, so a delete matches on the key alone and ignores isLive and points.
   */
  private val deletionAdapter: EntityDeletionOrUpdateAdapter<MatchDaysLeaderboard>

  /**
   * Uses UPDATE OR ABORT, so a constraint conflict throws and the statement is undone; an entity
   * whose id matches no row changes nothing.
   */
  private val updateAdapter: EntityDeletionOrUpdateAdapter<MatchDaysLeaderboard>

  /**
   * Room's upsertion adapter first tries the plain INSERT below and, when that fails on a unique
   * constraint, runs the UPDATE half for the same entity.
   */
  private val upsertionAdapterOfMatchDaysLeaderboard: EntityUpsertionAdapter<MatchDaysLeaderboard>

  /**
   * Compiled once and then acquired and released around each use, so clear reuses one statement.
   */
  private val __preparedStmtOfClear: SharedSQLiteStatement

  init {
    this.insertionAdapter = object : EntityInsertionAdapter<MatchDaysLeaderboard>(__db) {
      override fun createQuery(): String =
          "INSERT OR IGNORE INTO `md_leaderboard` (`id`,`is_md_live`,`points`) VALUES (?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: MatchDaysLeaderboard) {
        statement.bindLong(1, entity.id.toLong())
        // SQLite has no boolean type, so isLive is stored as an integer; for example true binds 1
        // and false binds 0.
        val _tmp: Int = if (entity.isLive) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        // Points is nullable, so a missing score is bound as SQL NULL rather than 0.
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpPoints.toLong())
        }
      }
    }
    this.deletionAdapter = object : EntityDeletionOrUpdateAdapter<MatchDaysLeaderboard>(__db) {
      override fun createQuery(): String = "DELETE FROM `md_leaderboard` WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: MatchDaysLeaderboard) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.updateAdapter = object : EntityDeletionOrUpdateAdapter<MatchDaysLeaderboard>(__db) {
      override fun createQuery(): String =
          "UPDATE OR ABORT `md_leaderboard` SET `id` = ?,`is_md_live` = ?,`points` = ? WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: MatchDaysLeaderboard) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Int = if (entity.isLive) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpPoints.toLong())
        }
        // The fourth placeholder is the WHERE key, and it gets the same id as slot 1, so an update
        // never moves a row to another id.
        statement.bindLong(4, entity.id.toLong())
      }
    }
    this.upsertionAdapterOfMatchDaysLeaderboard =
        EntityUpsertionAdapter<MatchDaysLeaderboard>(object :
            EntityInsertionAdapter<MatchDaysLeaderboard>(__db) {
      override fun createQuery(): String =
          "INSERT INTO `md_leaderboard` (`id`,`is_md_live`,`points`) VALUES (?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, entity: MatchDaysLeaderboard) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Int = if (entity.isLive) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpPoints.toLong())
        }
      }
    }, object : EntityDeletionOrUpdateAdapter<MatchDaysLeaderboard>(__db) {
      // The update half of the upsert has no conflict clause, so SQLite's default action, ABORT,
      // applies.
      override fun createQuery(): String =
          "UPDATE `md_leaderboard` SET `id` = ?,`is_md_live` = ?,`points` = ? WHERE `id` = ?"

      override fun bind(statement: SupportSQLiteStatement, entity: MatchDaysLeaderboard) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Int = if (entity.isLive) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpPoints.toLong())
        }
        statement.bindLong(4, entity.id.toLong())
      }
    })
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM md_leaderboard"
    }
  }

  public override fun getAll(): Flow<List<MatchDaysLeaderboard>> {
    val _sql: String = "SELECT * FROM md_leaderboard"
    // Takes a query with zero arguments from Room's pool; it stays in use for as long as the Flow
    // lives.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // With md_leaderboard as the only observed table, every write to that table makes call run
    // again and emit a new list, and none of the writes in this class are needed to trigger it.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("md_leaderboard"),
        object : Callable<List<MatchDaysLeaderboard>> {
      public override fun call(): List<MatchDaysLeaderboard> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIsLive: Int = getColumnIndexOrThrow(_cursor, "is_md_live")
          val _cursorIndexOfPoints: Int = getColumnIndexOrThrow(_cursor, "points")
          // The list is sized to the row count up front, so adding rows never grows it.
          val _result: MutableList<MatchDaysLeaderboard> =
              ArrayList<MatchDaysLeaderboard>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: MatchDaysLeaderboard
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpIsLive: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsLive)
            // Any non-zero stored value reads as true, which mirrors the 1/0 written by the
            // adapters.
            _tmpIsLive = _tmp != 0
            // The NULL check must come before getInt, because getInt on a NULL column would give 0
            // and hide the missing score.
            val _tmpPoints: Int?
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmpPoints = null
            } else {
              _tmpPoints = _cursor.getInt(_cursorIndexOfPoints)
            }
            _item = MatchDaysLeaderboard(_tmpId,_tmpIsLive,_tmpPoints)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The pooled query goes back to the pool only when this Callable is collected. The Flow can
      // run call many times, so releasing the query in call's finally would break later emissions.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun getOne(id: Int): MatchDaysLeaderboard? {
    val _sql: String = "SELECT * FROM md_leaderboard where id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    // The signal lets cancelling the calling coroutine stop the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<MatchDaysLeaderboard?> {
      public override fun call(): MatchDaysLeaderboard? {
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfIsLive: Int = getColumnIndexOrThrow(_cursor, "is_md_live")
          val _cursorIndexOfPoints: Int = getColumnIndexOrThrow(_cursor, "points")
          val _result: MatchDaysLeaderboard?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpIsLive: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsLive)
            _tmpIsLive = _tmp != 0
            val _tmpPoints: Int?
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmpPoints = null
            } else {
              _tmpPoints = _cursor.getInt(_cursorIndexOfPoints)
            }
            _result = MatchDaysLeaderboard(_tmpId,_tmpIsLive,_tmpPoints)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          // getOne runs this query a single time, so the statement is returned to the pool right
          // after it is used.
          _statement.release()
        }
      }
    })
  }

  /**
   * Deletes every row in one transaction; collectors of getAll then receive an empty list.
   */
  public override suspend fun clear() {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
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

  /**
   * Keeps only the rows whose ids appear in the list. For example, ids [3, 7] build "DELETE FROM
   * md_leaderboard WHERE id NOT IN (?,?)" and bind 3 and 7. With an empty list the SQL ends in NOT
   * IN (), which SQLite treats as true for every row, so all rows are deleted.
   */
  public override suspend fun clearOther(ids: List<Int>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM md_leaderboard WHERE id NOT IN (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The statement is compiled for each call because the number of placeholders depends on
        // the size of the list.
        val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // The transaction is opened only after binding, so it covers just the delete itself.
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun delete(entity: MatchDaysLeaderboard) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // delete back.
        __db.beginTransaction()
        try {
          deletionAdapter.handle(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns the new row id, or -1 when the OR IGNORE clause skipped a duplicate id.
   */
  public override suspend fun insert(entity: MatchDaysLeaderboard): Long {
    return CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        __db.beginTransaction()
        try {
          val _result: Long = insertionAdapter.insertAndReturnId(entity)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun update(entity: MatchDaysLeaderboard) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          updateAdapter.handle(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun upsert(entity: MatchDaysLeaderboard) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          upsertionAdapterOfMatchDaysLeaderboard.upsert(entity)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Returns one id for each entity, in the same order, with -1 where a duplicate was ignored; all
   * inserts share one transaction.
   */
  public override suspend fun insert(entities: List<MatchDaysLeaderboard>): List<Long> {
    return CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        __db.beginTransaction()
        try {
          val _result: List<Long> = insertionAdapter.insertAndReturnIdsList(entities)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * All updates share one transaction, so an aborting conflict on any entity rolls back the ones
   * already applied.
   */
  public override suspend fun update(entities: List<MatchDaysLeaderboard>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          updateAdapter.handleMultiple(entities)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Each element is inserted or updated in turn, and an exception other than the unique-constraint
   * fallback undoes the whole batch.
   */
  public override suspend fun upsert(list: List<MatchDaysLeaderboard>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          upsertionAdapterOfMatchDaysLeaderboard.upsert(list)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public companion object {
    /**
     * Returns an empty list because every column maps directly to an Int or a Boolean without a
     * type converter.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
