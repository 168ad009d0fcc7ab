/*
 * Implements PointsSlotDao on Room by building one adapter or shared statement per write operation
 * in init and reusing it for every call. Each suspend method hands a Callable to
 * CoroutinesRoom.execute and suspends until it finishes. Inside, the Callable wraps its adapter
 * call in an explicit transaction that commits only if setTransactionSuccessful is reached. The
 * adapters differ only in SQL and conflict handling: insert ignores clashes, update aborts on
 * them, and upsert tries a plain insert before falling back to an update. Every adapter binds
 * PointsSlot fields by position, so its bind order must track its query's column list.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.bracket.core.model.PointsSlot

import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PointsSlotDao_Impl(
  __db: RoomDatabase,
) : PointsSlotDao() {
  private val __db: RoomDatabase

  /**
   * Skips rows whose id already exists, so inserting a duplicate leaves the stored row untouched
   * instead of failing.
   */
  private val __insertionAdapterOfPointsSlot: EntityInsertionAdapter<PointsSlot>

  private val __deletionAdapterOfPointsSlot: EntityDeletionOrUpdateAdapter<PointsSlot>

  private val __updateAdapterOfPointsSlot: EntityDeletionOrUpdateAdapter<PointsSlot>

  /**
   * Holds the single DELETE used by clear; every acquire must be paired with a release so the
   * statement can be reused on later calls.
   */
  private val __preparedStmtOfClear: SharedSQLiteStatement

  /**
   * Pairs a plain insert with an update keyed on id, so one call writes a slot whether or not its
   * id is already stored.
   */
  private val __upsertionAdapterOfPointsSlot: EntityUpsertionAdapter<PointsSlot>
  init {
    this.__db = __db
    this.__insertionAdapterOfPointsSlot = object : EntityInsertionAdapter<PointsSlot>(__db) {
      public override fun createQuery(): String =
          "INSERT OR IGNORE INTO `points_slots` (`id`,`points`,`general`,`bonus`,`phase_id`,`bonus_points_winner_teams`) VALUES (?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: PointsSlot) {
        // Index 1 is id and later indices follow the column order in createQuery, so adding a
        // column means changing both the query and every bind.
        statement.bindLong(1, entity.id.toLong())
        // points and general are nullable, so a null is bound explicitly as SQL NULL rather than
        // as a number.
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPoints.toLong())
        }
        val _tmpGeneral: Int? = entity.general
        if (_tmpGeneral == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpGeneral.toLong())
        }
        statement.bindLong(4, entity.bonus.toLong())
        statement.bindLong(5, entity.phaseId.toLong())
        statement.bindString(6, entity.bonusPointsWinnerTeams)
      }
    }
    this.__deletionAdapterOfPointsSlot = object : EntityDeletionOrUpdateAdapter<PointsSlot>(__db) {
      public override fun createQuery(): String = "DELETE FROM `points_slots` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: PointsSlot) {
        // Only the id is bound, so a slot is deleted by primary key whatever its other fields
        // hold.
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfPointsSlot = object : EntityDeletionOrUpdateAdapter<PointsSlot>(__db) {
      public override fun createQuery(): String =
          "UPDATE OR ABORT `points_slots` SET `id` = ?,`points` = ?,`general` = ?,`bonus` = ?,`phase_id` = ?,`bonus_points_winner_teams` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: PointsSlot) {
        // The SET list rewrites id with the entity's own id, and index 7 binds the same value for
        // the WHERE clause, so a slot with no stored row updates nothing.
        statement.bindLong(1, entity.id.toLong())
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPoints.toLong())
        }
        val _tmpGeneral: Int? = entity.general
        if (_tmpGeneral == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpGeneral.toLong())
        }
        statement.bindLong(4, entity.bonus.toLong())
        statement.bindLong(5, entity.phaseId.toLong())
        statement.bindString(6, entity.bonusPointsWinnerTeams)
        // Matches index 1, so the row always keeps its key; this adapter cannot move a slot to a
        // different id.
        statement.bindLong(7, entity.id.toLong())
      }
    }
    this.__preparedStmtOfClear = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM points_slots"
    }
    this.__upsertionAdapterOfPointsSlot = EntityUpsertionAdapter<PointsSlot>(object :
        EntityInsertionAdapter<PointsSlot>(__db) {
      // This insert has no conflict clause, so a duplicate id raises a constraint error, which the
      // upsertion adapter catches to run the update below.
      public override fun createQuery(): String =
          "INSERT INTO `points_slots` (`id`,`points`,`general`,`bonus`,`phase_id`,`bonus_points_winner_teams`) VALUES (?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: PointsSlot) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPoints.toLong())
        }
        val _tmpGeneral: Int? = entity.general
        if (_tmpGeneral == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpGeneral.toLong())
        }
        statement.bindLong(4, entity.bonus.toLong())
        statement.bindLong(5, entity.phaseId.toLong())
        statement.bindString(6, entity.bonusPointsWinnerTeams)
      }
    }, object : EntityDeletionOrUpdateAdapter<PointsSlot>(__db) {
      public override fun createQuery(): String =
          "UPDATE `points_slots` SET `id` = ?,`points` = ?,`general` = ?,`bonus` = ?,`phase_id` = ?,`bonus_points_winner_teams` = ? WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: PointsSlot) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpPoints: Int? = entity.points
        if (_tmpPoints == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpPoints.toLong())
        }
        val _tmpGeneral: Int? = entity.general
        if (_tmpGeneral == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpGeneral.toLong())
        }
        statement.bindLong(4, entity.bonus.toLong())
        statement.bindLong(5, entity.phaseId.toLong())
        statement.bindString(6, entity.bonusPointsWinnerTeams)
        statement.bindLong(7, entity.id.toLong())
      }
    })
  }

  /**
   * Returns the new row id, or -1 when INSERT OR IGNORE skipped the row because its id was taken.
   */
  public override suspend fun insert(obj: PointsSlot): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfPointsSlot.insertAndReturnId(obj)
        // Skipped when the adapter throws, so endTransaction then rolls back instead of
        // committing.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insert(obj: List<PointsSlot>): List<Long> =
      CoroutinesRoom.execute(__db, true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        // Yields one id per input element in list order, with -1 for each skipped duplicate; all
        // rows share this transaction, so an exception leaves none written.
        val _result: List<Long> = __insertionAdapterOfPointsSlot.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(obj: PointsSlot): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Deleting an id that is not stored changes no rows and raises no error.
        __deletionAdapterOfPointsSlot.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: PointsSlot): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfPointsSlot.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: List<PointsSlot>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Runs the UPDATE once per element inside this single transaction, so an abort on any
        // element also discards the updates made before it.
        __updateAdapterOfPointsSlot.handleMultiple(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(obj: PointsSlot): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfPointsSlot.upsert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(objList: List<PointsSlot>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Each element is upserted separately, but all share this transaction, so an exception
        // from one discards the writes for the whole list.
        __upsertionAdapterOfPointsSlot.upsert(objList)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun clear(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      // The statement is taken before the transaction and released in the outer finally, so it is
      // returned even when the delete or the commit throws.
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

  public companion object {
    // Returns an empty list because every column binds directly as a number or a string.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
