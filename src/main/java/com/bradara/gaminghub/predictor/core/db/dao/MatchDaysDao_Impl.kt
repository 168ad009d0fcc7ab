/*
 * Stores MatchDay rows in the match_days table of a Room database and reads them back. Each write
 * method runs one adapter or statement inside a transaction through CoroutinesRoom.execute, so
 * callers suspend while the work runs off their thread. The adapters built in init hold the SQL
 * and map MatchDay fields onto ten positional parameters. Reads return Flows that run their query
 * again whenever Room reports that match_days changed, rebuilding each MatchDay column by column.
 * Booleans are written as 1 or 0 and read back as true for any nonzero value.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.MatchDay
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Every adapter and query below goes through the one RoomDatabase passed in here, so all of them
 * share its connection and its transaction state.
 */
public class MatchDaysDao_Impl(
  __db: RoomDatabase,
) : MatchDaysDao() {
  /**
   * Used both to open and close transactions and to run queries, so nested calls on one thread
   * join the same transaction.
   */
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR IGNORE, so a row whose id already exists is skipped rather than raising an
   * error.
   */
  private val __insertionAdapterOfMatchDay: EntityInsertionAdapter<MatchDay>

  /**
   * Matches rows by id only, so a MatchDay whose other fields differ from the stored row still
   * deletes that row.
   */
  private val __deletionAdapterOfMatchDay: EntityDeletionOrUpdateAdapter<MatchDay>

  /**
   * Rewrites every column of the row whose id equals the entity's id; if no row has that id,
   * nothing changes.
   */
  private val __updateAdapterOfMatchDay: EntityDeletionOrUpdateAdapter<MatchDay>

  /**
   * Pairs a plain INSERT with an UPDATE, so one call can either add a new row or overwrite an
   * existing one.
   */
  private val __upsertionAdapterOfMatchDay: EntityUpsertionAdapter<MatchDay>
  /**
   * All adapters are created once per DAO and reuse their compiled SQL for every call.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfMatchDay = object : EntityInsertionAdapter<MatchDay>(__db) {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `match_days` (`id`,`name`,`name_abbr`,`start_at`,`end_at`,`points_count_finished`,`predictable`,`has_played_match`,`is_public`,`related_match_number`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions must match the column order in the INSERT text; swapping two bind
      // calls would silently store values in the wrong columns.
      public override fun bind(statement: SupportSQLiteStatement, entity: MatchDay) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.nameAbbr)
        statement.bindLong(4, entity.startAt.toLong())
        statement.bindLong(5, entity.endAt.toLong())
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.pointsCountFinished) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.predictable) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.hasPlayedMatch) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isPublic) 1 else 0
        statement.bindLong(9, _tmp_3.toLong())
        // Ten values fill the ten placeholders; id is written explicitly, so the caller chooses
        // the key rather than SQLite.
        statement.bindLong(10, entity.relatedMatchNumber.toLong())
      }
    }
    this.__deletionAdapterOfMatchDay = object : EntityDeletionOrUpdateAdapter<MatchDay>(__db) {
      public override fun createQuery(): String =
          "DELETE FROM `match_days` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: MatchDay) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // OR ABORT makes a constraint conflict throw, and the surrounding transaction in update is
    // then rolled back.
    this.__updateAdapterOfMatchDay = object : EntityDeletionOrUpdateAdapter<MatchDay>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `match_days` SET `id` = ?,`name` = ?,`name_abbr` = ?,`start_at` = ?,`end_at` = ?,`points_count_finished` = ?,`predictable` = ?,`has_played_match` = ?,`is_public` = ?,`related_match_number` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: MatchDay) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.name)
        statement.bindString(3, entity.nameAbbr)
        statement.bindLong(4, entity.startAt.toLong())
        statement.bindLong(5, entity.endAt.toLong())
        val _tmp: Int = if (entity.pointsCountFinished) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.predictable) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.hasPlayedMatch) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isPublic) 1 else 0
        statement.bindLong(9, _tmp_3.toLong())
        statement.bindLong(10, entity.relatedMatchNumber.toLong())
        // The eleventh parameter fills the WHERE clause with the same id as the first, so the row
        // is found and rewritten under its current key.
        statement.bindLong(11, entity.id.toLong())
      }
    }
    // Room's upsertion adapter first tries the INSERT below; if it fails on a unique or primary
    // key constraint, it runs the UPDATE for that entity instead.
    this.__upsertionAdapterOfMatchDay = EntityUpsertionAdapter<MatchDay>(
        object : EntityInsertionAdapter<MatchDay>(__db) {
          // Unlike the insertion adapter, this INSERT has no OR IGNORE, because a conflict has to
          // throw for the fallback to the UPDATE to happen.
          public override fun createQuery(): String =
              "INSERT INTO `match_days` (`id`,`name`,`name_abbr`,`start_at`,`end_at`,`points_count_finished`,`predictable`,`has_played_match`,`is_public`,`related_match_number`) VALUES (?,?,?,?,?,?,?,?,?,?)"

          public override fun bind(statement: SupportSQLiteStatement, entity: MatchDay) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.name)
            statement.bindString(3, entity.nameAbbr)
            statement.bindLong(4, entity.startAt.toLong())
            statement.bindLong(5, entity.endAt.toLong())
            val _tmp: Int = if (entity.pointsCountFinished) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            val _tmp_1: Int = if (entity.predictable) 1 else 0
            statement.bindLong(7, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.hasPlayedMatch) 1 else 0
            statement.bindLong(8, _tmp_2.toLong())
            val _tmp_3: Int = if (entity.isPublic) 1 else 0
            statement.bindLong(9, _tmp_3.toLong())
            statement.bindLong(10, entity.relatedMatchNumber.toLong())
          }
        },
        object : EntityDeletionOrUpdateAdapter<MatchDay>(__db) {
          public override fun createQuery(): String =
              "UPDATE `match_days` SET `id` = ?,`name` = ?,`name_abbr` = ?,`start_at` = ?,`end_at` = ?,`points_count_finished` = ?,`predictable` = ?,`has_played_match` = ?,`is_public` = ?,`related_match_number` = ? WHERE `id` = ?"

          public override fun bind(statement: SupportSQLiteStatement, entity: MatchDay) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.name)
            statement.bindString(3, entity.nameAbbr)
            statement.bindLong(4, entity.startAt.toLong())
            statement.bindLong(5, entity.endAt.toLong())
            val _tmp: Int = if (entity.pointsCountFinished) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            val _tmp_1: Int = if (entity.predictable) 1 else 0
            statement.bindLong(7, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.hasPlayedMatch) 1 else 0
            statement.bindLong(8, _tmp_2.toLong())
            val _tmp_3: Int = if (entity.isPublic) 1 else 0
            statement.bindLong(9, _tmp_3.toLong())
            statement.bindLong(10, entity.relatedMatchNumber.toLong())
            statement.bindLong(11, entity.id.toLong())
          }
        }
    )
  }

  /**
   * The true flag asks Room to run the Callable inside a transaction. The returned rowid is -1
   * when OR IGNORE skipped the row because its id already existed.
   */
  public override suspend fun insert(obj: MatchDay): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // setTransactionSuccessful runs only if this line returns, so an exception leads
        // endTransaction to roll the write back.
        val _result: Long = __insertionAdapterOfMatchDay.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The whole list is inserted in one transaction, and the result has one entry per input in the
   * same order, with -1 for each skipped duplicate.
   */
  public override suspend fun insert(obj: List<MatchDay>): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // An exception on any element rolls back the rows already inserted for this list.
        val _result: List<Long> = __insertionAdapterOfMatchDay.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * A MatchDay whose id is not in the table causes no error and no change.
   */
  public override suspend fun update(obj: MatchDay): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfMatchDay.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handleMultiple applies the UPDATE to each element in turn; one failure aborts and rolls back
   * the whole list.
   */
  public override suspend fun update(obj: List<MatchDay>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfMatchDay.handleMultiple(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * For example, with id 5 absent the INSERT adds the row; with id 5 present the INSERT fails on
   * the key and the UPDATE overwrites row 5.
   */
  public override suspend fun upsert(obj: MatchDay): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfMatchDay.upsert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * All elements share one transaction, so a failure that is not a key conflict undoes every
   * upsert in the list.
   */
  public override suspend fun upsert(objList: List<MatchDay>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfMatchDay.upsert(objList)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Deleting a MatchDay that is not stored removes nothing and does not throw.
   */
  public override suspend fun delete(obj: MatchDay): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfMatchDay.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  // Deletes every match day whose id is not contained in [ids].
  public override suspend fun clearOther(ids: List<Int>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    // The SQL is assembled at call time because the number of placeholders depends on how many ids
    // are passed.
    public override fun call() {
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM ")
      _stringBuilder.append("match_days")
      _stringBuilder.append(" WHERE id NOT IN (")
      val _inputSize: Int = ids.size
      // Appends one comma-separated question mark per id, for example three ids give "?,?,?".
      // SQLite accepts an empty NOT IN list as always true, so an empty ids list deletes every
      // row.
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      // The statement is compiled before the transaction starts, and the ids are bound next in
      // list order.
      val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
      // SQLite parameters are numbered from 1, so the first id fills the first placeholder.
      var _argIndex: Int = 1
      for (_item: Int in ids) {
        _stmt.bindLong(_argIndex, _item.toLong())
        _argIndex++
      }
      // Only the delete itself runs between beginTransaction and endTransaction.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Results are ordered by start_at ascending; rows with equal start_at come back in no guaranteed
   * order.
   */
  public override fun getAll(): Flow<List<MatchDay>> {
    val _sql: String = "SELECT * FROM match_days ORDER BY `start_at` ASC"
    // The query has no parameters, so zero bind slots are acquired.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The flow watches match_days and runs the Callable again after each write to that table,
    // emitting a fresh list every time; false means the read runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("match_days"), object : Callable<List<MatchDay>> {
      public override fun call(): List<MatchDay> {
        // The same statement is reused for every emission, since it is released only in finalize.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column indices are looked up by name once per run, so the SELECT * column order does
          // not matter; a missing column throws before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfNameAbbr: Int = getColumnIndexOrThrow(_cursor, "name_abbr")
          val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "start_at")
          val _cursorIndexOfEndAt: Int = getColumnIndexOrThrow(_cursor, "end_at")
          val _cursorIndexOfPointsCountFinished: Int = getColumnIndexOrThrow(_cursor, "points_count_finished")
          val _cursorIndexOfPredictable: Int = getColumnIndexOrThrow(_cursor, "predictable")
          val _cursorIndexOfHasPlayedMatch: Int = getColumnIndexOrThrow(_cursor, "has_played_match")
          val _cursorIndexOfIsPublic: Int = getColumnIndexOrThrow(_cursor, "is_public")
          val _cursorIndexOfRelatedMatchNumber: Int = getColumnIndexOrThrow(_cursor, "related_match_number")
          // The cursor's row count gives the list its starting capacity. An empty table yields an
          // empty list, not null.
          val _result: MutableList<MatchDay> = ArrayList<MatchDay>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: MatchDay
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpNameAbbr: String
            _tmpNameAbbr = _cursor.getString(_cursorIndexOfNameAbbr)
            val _tmpStartAt: Int
            _tmpStartAt = _cursor.getInt(_cursorIndexOfStartAt)
            val _tmpEndAt: Int
            _tmpEndAt = _cursor.getInt(_cursorIndexOfEndAt)
            val _tmpPointsCountFinished: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfPointsCountFinished)
            // Any nonzero stored value reads as true, so a stored 2 also becomes true.
            _tmpPointsCountFinished = _tmp != 0
            val _tmpPredictable: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfPredictable)
            _tmpPredictable = _tmp_1 != 0
            val _tmpHasPlayedMatch: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasPlayedMatch)
            _tmpHasPlayedMatch = _tmp_2 != 0
            val _tmpIsPublic: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPublic)
            _tmpIsPublic = _tmp_3 != 0
            val _tmpRelatedMatchNumber: Int
            _tmpRelatedMatchNumber = _cursor.getInt(_cursorIndexOfRelatedMatchNumber)
            // Constructor arguments are passed positionally, so their order must follow MatchDay's
            // parameter order.
            _item = MatchDay(_tmpId,_tmpName,_tmpNameAbbr,_tmpStartAt,_tmpEndAt,_tmpPointsCountFinished,_tmpPredictable,_tmpHasPlayedMatch,_tmpIsPublic,_tmpRelatedMatchNumber)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Returns the pooled query to RoomSQLiteQuery once the Callable is garbage collected, not
      // after each run, because every emission needs the statement.
      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The id is bound once when the flow is built; each change to match_days makes the flow read
   * that same id again.
   */
  public override fun getById(id: Int): Flow<MatchDay> {
    val _sql: String = "SELECT * FROM match_days WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id.toLong())
    // Any write to match_days triggers a new read, even one that touches other rows.
    return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("match_days"), object : Callable<MatchDay> {
      // Returns null when no row has the requested id, for example after that match day was
      // deleted.
      public override fun call(): MatchDay? {
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfNameAbbr: Int = getColumnIndexOrThrow(_cursor, "name_abbr")
          val _cursorIndexOfStartAt: Int = getColumnIndexOrThrow(_cursor, "start_at")
          val _cursorIndexOfEndAt: Int = getColumnIndexOrThrow(_cursor, "end_at")
          val _cursorIndexOfPointsCountFinished: Int = getColumnIndexOrThrow(_cursor, "points_count_finished")
          val _cursorIndexOfPredictable: Int = getColumnIndexOrThrow(_cursor, "predictable")
          val _cursorIndexOfHasPlayedMatch: Int = getColumnIndexOrThrow(_cursor, "has_played_match")
          val _cursorIndexOfIsPublic: Int = getColumnIndexOrThrow(_cursor, "is_public")
          val _cursorIndexOfRelatedMatchNumber: Int = getColumnIndexOrThrow(_cursor, "related_match_number")
          val _result: MatchDay?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpName: String
            _tmpName = _cursor.getString(_cursorIndexOfName)
            val _tmpNameAbbr: String
            _tmpNameAbbr = _cursor.getString(_cursorIndexOfNameAbbr)
            val _tmpStartAt: Int
            _tmpStartAt = _cursor.getInt(_cursorIndexOfStartAt)
            val _tmpEndAt: Int
            _tmpEndAt = _cursor.getInt(_cursorIndexOfEndAt)
            val _tmpPointsCountFinished: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfPointsCountFinished)
            _tmpPointsCountFinished = _tmp != 0
            val _tmpPredictable: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfPredictable)
            _tmpPredictable = _tmp_1 != 0
            val _tmpHasPlayedMatch: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasPlayedMatch)
            _tmpHasPlayedMatch = _tmp_2 != 0
            val _tmpIsPublic: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPublic)
            _tmpIsPublic = _tmp_3 != 0
            val _tmpRelatedMatchNumber: Int
            _tmpRelatedMatchNumber = _cursor.getInt(_cursorIndexOfRelatedMatchNumber)
            _result = MatchDay(_tmpId,_tmpName,_tmpNameAbbr,_tmpStartAt,_tmpEndAt,_tmpPointsCountFinished,_tmpPredictable,_tmpHasPlayedMatch,_tmpIsPublic,_tmpRelatedMatchNumber)
          } else {
            // An empty cursor gives null rather than an exception.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Same release rule as getAll: the statement lives as long as this Callable.
      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns no converter classes, since every column maps directly to Int, String or Boolean.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<*>>()
  }
}
