/*
 * Carries out the write operations of SlotTeamDao on the slot_teams table through Room. The
 * constructor builds one adapter for each kind of write, and each adapter owns its SQL and its
 * column binding. Each suspend method passes a Callable to CoroutinesRoom.execute. That Callable
 * opens a transaction, calls one adapter, marks the transaction successful and ends it in finally,
 * so an exception skips setTransactionSuccessful and the whole call rolls back.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import com.bradara.gaminghub.bracket.core.model.SlotTeam
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
@StabilityInferred(parameters = 0)
public class SlotTeamDao_Impl(
  __db: RoomDatabase,
) : SlotTeamDao() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfSlotTeam: EntityInsertionAdapter<SlotTeam>

  private val __deletionAdapterOfSlotTeam: EntityDeletionOrUpdateAdapter<SlotTeam>

  private val __updateAdapterOfSlotTeam: EntityDeletionOrUpdateAdapter<SlotTeam>

  private val __upsertionAdapterOfSlotTeam: EntityUpsertionAdapter<SlotTeam>
  init {
    this.__db = __db
    // INSERT OR IGNORE means inserting a row whose id already exists adds nothing and returns -1
    // as its id instead of throwing.
    this.__insertionAdapterOfSlotTeam = SlotTeamInsertOrIgnoreAdapter(__db)
    this.__deletionAdapterOfSlotTeam = SlotTeamDeleteAdapter(__db)
    // UPDATE OR ABORT throws when a constraint conflicts, while an object whose id matches no row
    // changes nothing and raises no error.
    this.__updateAdapterOfSlotTeam = SlotTeamUpdateOrAbortAdapter(__db)
    // The plain INSERT throws on a duplicate id, so the upsertion adapter tries the insert first
    // and runs the UPDATE when the insert fails on a unique constraint.
    this.__upsertionAdapterOfSlotTeam = EntityUpsertionAdapter<SlotTeam>(SlotTeamInsertAdapter(__db),
        SlotTeamUpdateAdapter(__db))
  }

  public override suspend fun insert(obj: SlotTeam): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfSlotTeam.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun delete(obj: SlotTeam): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfSlotTeam.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: SlotTeam): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfSlotTeam.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(obj: SlotTeam): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfSlotTeam.upsert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns one id per element in list order inside one transaction, so for [a, b] where b's id
   * already exists the result is [rowid of a, -1].
   */
  public override suspend fun insert(obj: List<SlotTeam>): List<Long> = CoroutinesRoom.execute(__db,
      true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfSlotTeam.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: List<SlotTeam>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfSlotTeam.handleMultiple(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Each element is inserted or updated separately, but they share one transaction, so a failure
   * on any element rolls back the rows already written.
   */
  public override suspend fun upsert(objList: List<SlotTeam>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfSlotTeam.upsert(objList)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
