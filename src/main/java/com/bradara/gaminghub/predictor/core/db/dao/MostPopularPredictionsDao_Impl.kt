/*
 * Stores MostPopularPrediction rows in the most_popular_predictions table through Room adapter
 * objects. The init block builds these once per database, and each suspend method reuses them.
 * Every write runs through CoroutinesRoom.execute inside a transaction: begin, run one adapter or
 * statement, mark success, then end, so a thrown exception ends the transaction without success
 * and rolls its changes back. The insert, update and upsert adapters bind the seven columns in the
 * same order as their SQL column lists. deleteForType instead uses a shared prepared statement
 * that is acquired and released around each call.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.predictor.core.model.MostPopularPrediction

import java.util.concurrent.Callable

@Suppress("ktlint:standard:filename", "ktlint")
public class MostPopularPredictionsDao_Impl(
  __db: RoomDatabase,
) : MostPopularPredictionsDao() {
  /**
   * Owns every adapter and statement below and opens the transactions each method runs in.
   */
  private val __db: RoomDatabase

  private val __insertionAdapterOfMostPopularPrediction: EntityInsertionAdapter<MostPopularPrediction>

  private val __deletionAdapterOfMostPopularPrediction: EntityDeletionOrUpdateAdapter<MostPopularPrediction>

  private val __updateAdapterOfMostPopularPrediction: EntityDeletionOrUpdateAdapter<MostPopularPrediction>

  private val __upsertionAdapterOfMostPopularPrediction: EntityUpsertionAdapter<MostPopularPrediction>

  /**
   * Compiled once and handed out by acquire; each caller must call release so the next call can
   * reuse it.
   */
  private val __preparedStmtOfDeleteForType: SharedSQLiteStatement

  init {
    this.__db = __db
    // OR IGNORE leaves a row whose id already exists as it is instead of raising an error, so
    // insert never overwrites.
    this.__insertionAdapterOfMostPopularPrediction = object : EntityInsertionAdapter<MostPopularPrediction>(__db) {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `most_popular_predictions` (`id`,`value`,`popularity`,`percentage`,`home_team_score`,`away_team_score`,`prediction_type_id`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(
        statement: SupportSQLiteStatement,
        entity: MostPopularPrediction,
      ) {
        // Positions 1 to 7 follow the column list in the query; reordering either side would write
        // values into the wrong columns.
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.value)
        statement.bindLong(3, entity.popularity.toLong())
        statement.bindLong(4, entity.percentage.toLong())
        statement.bindString(5, entity.homeTeamScore)
        statement.bindString(6, entity.awayTeamScore)
        statement.bindString(7, entity.predictionTypeId)
      }
    }
    this.__deletionAdapterOfMostPopularPrediction = object : EntityDeletionOrUpdateAdapter<MostPopularPrediction>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `most_popular_predictions` WHERE `id` = ?"

      protected override fun bind(
        statement: SupportSQLiteStatement,
        entity: MostPopularPrediction,
      ) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfMostPopularPrediction = object : EntityDeletionOrUpdateAdapter<MostPopularPrediction>(__db) {
      // The row is matched by id; OR ABORT makes a constraint violation throw, which rolls back
      // the surrounding transaction.
      protected override fun createQuery(): String = "UPDATE OR ABORT `most_popular_predictions` SET `id` = ?,`value` = ?,`popularity` = ?,`percentage` = ?,`home_team_score` = ?,`away_team_score` = ?,`prediction_type_id` = ? WHERE `id` = ?"

      protected override fun bind(
        statement: SupportSQLiteStatement,
        entity: MostPopularPrediction,
      ) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.value)
        statement.bindLong(3, entity.popularity.toLong())
        statement.bindLong(4, entity.percentage.toLong())
        statement.bindString(5, entity.homeTeamScore)
        statement.bindString(6, entity.awayTeamScore)
        statement.bindString(7, entity.predictionTypeId)
        // Position 8 is the WHERE id, so SET id rewrites the same value and an update can never
        // move a row to another id.
        statement.bindLong(8, entity.id.toLong())
      }
    }
    // Upsert first tries the plain insert below; if that fails on a unique constraint, Room runs
    // the update with the same entity, so an existing id gets all its columns replaced.
    this.__upsertionAdapterOfMostPopularPrediction = EntityUpsertionAdapter<MostPopularPrediction>(
        object : EntityInsertionAdapter<MostPopularPrediction>(__db) {
          protected override fun createQuery(): String = "INSERT INTO `most_popular_predictions` (`id`,`value`,`popularity`,`percentage`,`home_team_score`,`away_team_score`,`prediction_type_id`) VALUES (?,?,?,?,?,?,?)"

          protected override fun bind(
            statement: SupportSQLiteStatement,
            entity: MostPopularPrediction,
          ) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.value)
            statement.bindLong(3, entity.popularity.toLong())
            statement.bindLong(4, entity.percentage.toLong())
            statement.bindString(5, entity.homeTeamScore)
            statement.bindString(6, entity.awayTeamScore)
            statement.bindString(7, entity.predictionTypeId)
          }
        },
        object : EntityDeletionOrUpdateAdapter<MostPopularPrediction>(__db) {
          // Has no conflict clause, so SQLite's default abort applies and a constraint failure
          // during the fallback propagates as an exception.
          protected override fun createQuery(): String = "UPDATE `most_popular_predictions` SET `id` = ?,`value` = ?,`popularity` = ?,`percentage` = ?,`home_team_score` = ?,`away_team_score` = ?,`prediction_type_id` = ? WHERE `id` = ?"

          protected override fun bind(
            statement: SupportSQLiteStatement,
            entity: MostPopularPrediction,
          ) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.value)
            statement.bindLong(3, entity.popularity.toLong())
            statement.bindLong(4, entity.percentage.toLong())
            statement.bindString(5, entity.homeTeamScore)
            statement.bindString(6, entity.awayTeamScore)
            statement.bindString(7, entity.predictionTypeId)
            statement.bindLong(8, entity.id.toLong())
          }
        },
    )
    // Deletes every row carrying the given type id, whatever their ids; a type with no rows
    // deletes nothing and raises no error.
    this.__preparedStmtOfDeleteForType = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM most_popular_predictions WHERE prediction_type_id = ?"
    }
  }

  public override suspend fun deleteForType(typeId: String) {
    // The true flag runs the callable on Room's transaction executor rather than the caller's
    // thread, suspending until it returns.
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Binding comes after acquire because the statement may still hold values from an earlier
        // caller.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteForType.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, typeId)
        try {
          __db.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
          } finally {
            __db.endTransaction()
          }
        } finally {
          // Released in the outer finally so the statement is returned even when the delete or the
          // transaction throws.
          __preparedStmtOfDeleteForType.release(_stmt)
        }
      }
    })
  }

  public override suspend fun delete(obj: MostPopularPrediction) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // Deletes by id only; the other fields of obj are ignored, and an id with no row changes
          // nothing.
          __deletionAdapterOfMostPopularPrediction.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun insert(obj: MostPopularPrediction): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
      public override fun call(): Long {
        __db.beginTransaction()
        try {
          // Returns the new rowid, or -1 when OR IGNORE skipped an existing id and no row was
          // inserted.
          val _result: Long = __insertionAdapterOfMostPopularPrediction.insertAndReturnId(obj)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })

  public override suspend fun update(obj: MostPopularPrediction) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // An obj whose id has no row updates nothing and does not throw.
          __updateAdapterOfMostPopularPrediction.handle(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun upsert(obj: MostPopularPrediction) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // The insert-then-update fallback described at the adapter runs inside this transaction.
          __upsertionAdapterOfMostPopularPrediction.upsert(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun insert(obj: List<MostPopularPrediction>): List<Long> = CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
      public override fun call(): List<Long> {
        __db.beginTransaction()
        try {
          // One id per input entity, in list order, with -1 wherever an existing id caused the
          // insert to be skipped.
          val _result: List<Long> = __insertionAdapterOfMostPopularPrediction.insertAndReturnIdsList(obj)
          __db.setTransactionSuccessful()
          return _result
        } finally {
          __db.endTransaction()
        }
      }
    })

  public override suspend fun update(obj: List<MostPopularPrediction>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // All entities are updated in one transaction, so a failure on any of them rolls back
          // those already applied.
          __updateAdapterOfMostPopularPrediction.handleMultiple(obj)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun upsert(objList: List<MostPopularPrediction>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        try {
          // Entities are upserted in turn within one transaction, so a failure rolls back the
          // whole list.
          __upsertionAdapterOfMostPopularPrediction.upsert(objList)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public companion object {
    /**
     * No type converters are needed, since every column binds as a plain long or string.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
