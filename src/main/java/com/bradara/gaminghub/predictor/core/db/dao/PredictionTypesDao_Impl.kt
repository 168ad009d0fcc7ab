/*
 * Implements PredictionTypesDao with Room: the constructor prepares one SQL template per write on
 * the prediction_types table, and each DAO method runs its statement inside a transaction through
 * CoroutinesRoom.execute with inTransaction set to true. Each adapter binds a PredictionType's
 * eight columns in the same order, and the UPDATE statements bind the id again as a ninth WHERE
 * argument. A method marks its transaction successful only after the statement succeeds; on an
 * exception endTransaction rolls the write back. The match delete borrows a shared compiled
 * statement that must be released after each call.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.predictor.core.model.PredictionType

import java.util.concurrent.Callable

@Suppress("ktlint")
public class PredictionTypesDao_Impl(
  __db: RoomDatabase,
) : PredictionTypesDao() {
  /**
   * Database that opens every transaction below and compiles each statement.
   */
  private val __db: RoomDatabase

  /**
   * INSERT OR IGNORE adapter: a row that breaks a key or constraint is skipped without an
   * exception.
   */
  private val __insertionAdapterOfPredictionType: EntityInsertionAdapter<PredictionType>

  private val __deletionAdapterOfPredictionType: EntityDeletionOrUpdateAdapter<PredictionType>

  private val __updateAdapterOfPredictionType: EntityDeletionOrUpdateAdapter<PredictionType>

  /**
   * Compiled once and shared, so each call must acquire it, bind it and release it for later calls
   * to reuse.
   */
  private val __preparedStmtOfDeleteForMatch: SharedSQLiteStatement

  /**
   * Pairs a plain INSERT with an UPDATE keyed by id; Room tries the insert first and runs the
   * update when the insert fails on a unique-key conflict.
   */
  private val __upsertionAdapterOfPredictionType: EntityUpsertionAdapter<PredictionType>

  init {
    this.__db = __db
    this.__insertionAdapterOfPredictionType = object : EntityInsertionAdapter<PredictionType>(__db) {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `prediction_types` (`type`,`category`,`name`,`position`,`max_points`,`primary`,`id`,`match_id`) VALUES (?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: PredictionType) {
        statement.bindString(1, entity.type)
        statement.bindString(2, entity.category)
        statement.bindString(3, entity.name)
        statement.bindLong(4, entity.position.toLong())
        // maxPoints is nullable, so column 5 gets SQL NULL when it is absent; for example,
        // maxPoints = 10 binds 10 and null binds NULL.
        val maxPoints: Int? = entity.maxPoints
        if (maxPoints == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, maxPoints.toLong())
        }
        // SQLite has no boolean type, so primary is stored as 1 for true and 0 for false.
        val _tmp: Int = if (entity.primary) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindString(7, entity.id)
        statement.bindLong(8, entity.matchId.toLong())
      }
    }
    this.__deletionAdapterOfPredictionType = object : EntityDeletionOrUpdateAdapter<PredictionType>(__db) {
      public override fun createQuery(): String = "DELETE FROM `prediction_types` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: PredictionType) {
        statement.bindString(1, entity.id)
      }
    }
    // UPDATE OR ABORT: a constraint violation stops the statement and throws, which rolls back the
    // enclosing transaction.
    this.__updateAdapterOfPredictionType = object : EntityDeletionOrUpdateAdapter<PredictionType>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `prediction_types` SET `type` = ?,`category` = ?,`name` = ?,`position` = ?,`max_points` = ?,`primary` = ?,`id` = ?,`match_id` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: PredictionType) {
        statement.bindString(1, entity.type)
        statement.bindString(2, entity.category)
        statement.bindString(3, entity.name)
        statement.bindLong(4, entity.position.toLong())
        val maxPoints: Int? = entity.maxPoints
        if (maxPoints == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, maxPoints.toLong())
        }
        val _tmp: Int = if (entity.primary) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        statement.bindString(7, entity.id)
        statement.bindLong(8, entity.matchId.toLong())
        // The ninth argument is the WHERE id, so the row is found by the entity's id; column 7
        // writes that same id back.
        statement.bindString(9, entity.id)
      }
    }
    this.__preparedStmtOfDeleteForMatch = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM prediction_types WHERE match_id = ?"
    }
    // The inner INSERT has no OR IGNORE, so a duplicate raises the conflict that starts the UPDATE
    // branch; with IGNORE the fallback would never run.
    this.__upsertionAdapterOfPredictionType = EntityUpsertionAdapter<PredictionType>(
        object : EntityInsertionAdapter<PredictionType>(__db) {
          public override fun createQuery(): String =
              "INSERT INTO `prediction_types` (`type`,`category`,`name`,`position`,`max_points`,`primary`,`id`,`match_id`) VALUES (?,?,?,?,?,?,?,?)"

          public override fun bind(statement: SupportSQLiteStatement, entity: PredictionType) {
            statement.bindString(1, entity.type)
            statement.bindString(2, entity.category)
            statement.bindString(3, entity.name)
            statement.bindLong(4, entity.position.toLong())
            val maxPoints: Int? = entity.maxPoints
            if (maxPoints == null) {
              statement.bindNull(5)
            } else {
              statement.bindLong(5, maxPoints.toLong())
            }
            val _tmp: Int = if (entity.primary) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            statement.bindString(7, entity.id)
            statement.bindLong(8, entity.matchId.toLong())
          }
        },
        object : EntityDeletionOrUpdateAdapter<PredictionType>(__db) {
          public override fun createQuery(): String =
              "UPDATE `prediction_types` SET `type` = ?,`category` = ?,`name` = ?,`position` = ?,`max_points` = ?,`primary` = ?,`id` = ?,`match_id` = ? WHERE `id` = ?"

          public override fun bind(statement: SupportSQLiteStatement, entity: PredictionType) {
            statement.bindString(1, entity.type)
            statement.bindString(2, entity.category)
            statement.bindString(3, entity.name)
            statement.bindLong(4, entity.position.toLong())
            val maxPoints: Int? = entity.maxPoints
            if (maxPoints == null) {
              statement.bindNull(5)
            } else {
              statement.bindLong(5, maxPoints.toLong())
            }
            val _tmp: Int = if (entity.primary) 1 else 0
            statement.bindLong(6, _tmp.toLong())
            statement.bindString(7, entity.id)
            statement.bindLong(8, entity.matchId.toLong())
            statement.bindString(9, entity.id)
          }
        },
    )
  }

  /**
   * Binds matchId into the shared statement and deletes inside a transaction; the outer finally
   * releases the statement even when the delete throws.
   */
  public override suspend fun deleteForMatch(matchId: Int): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteForMatch.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, matchId.toLong())
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteForMatch.release(_stmt)
      }
    }
  })

  public override suspend fun `delete`(obj: PredictionType): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Matches by id only; an entity whose id is not stored deletes nothing and raises no
        // error.
        __deletionAdapterOfPredictionType.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insert(obj: PredictionType): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // Returns the new SQLite row id, or -1 when OR IGNORE skipped the row.
        val _result: Long = __insertionAdapterOfPredictionType.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: PredictionType): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfPredictionType.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(obj: PredictionType): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfPredictionType.upsert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insert(obj: List<PredictionType>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // The whole list shares one transaction, so an exception from any element rolls back all
        // of them; a row skipped by OR IGNORE shows as -1 at its position.
        val _result: List<Long> = __insertionAdapterOfPredictionType.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: List<PredictionType>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Runs a separate UPDATE by id for each entity, and all of them commit together or none
        // do.
        __updateAdapterOfPredictionType.handleMultiple(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(objList: List<PredictionType>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Each element goes through the insert-then-update path on its own, and all are committed
        // in this one transaction.
        __upsertionAdapterOfPredictionType.upsert(objList)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Needs no type converters, because every field binds directly as text, an integer or NULL.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
