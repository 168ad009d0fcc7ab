/*
 * Implements the `SlotInfoDataDao` writes against the `slot_info_data` table with Room adapters
 * built once in the constructor. Each adapter binds `id`, `name`, nullable `value` and
 * `slot_info_id` into a prepared statement. Each suspend method hands a `Callable` to
 * `CoroutinesRoom.execute`, and that `Callable` opens a transaction, runs one adapter call and
 * marks success. An exception thrown by the adapter skips `setTransactionSuccessful`, so
 * `endTransaction` in `finally` rolls the write back. Upsert pairs a plain insert with an update
 * fallback.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.bracket.core.model.SlotInfoData

import java.util.concurrent.Callable

import kotlin.jvm.JvmStatic

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
internal class SlotInfoDataDao_Impl(
  __db: RoomDatabase,
) : SlotInfoDataDao() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfSlotInfoData: EntityInsertionAdapter<SlotInfoData>

  private val __deletionAdapterOfSlotInfoData: EntityDeletionOrUpdateAdapter<SlotInfoData>

  private val __updateAdapterOfSlotInfoData: EntityDeletionOrUpdateAdapter<SlotInfoData>

  private val __upsertionAdapterOfSlotInfoData: EntityUpsertionAdapter<SlotInfoData>
  init {
    this.__db = __db
    this.__insertionAdapterOfSlotInfoData = object : EntityInsertionAdapter<SlotInfoData>(__db) {
      // With OR IGNORE, a row whose `id` already exists is silently skipped instead of raising,
      // and Room then reports -1 as its row id.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `slot_info_data` (`id`,`name`,`value`,`slot_info_id`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SlotInfoData) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.name)
        // `value` is the only nullable column, so it is bound as SQL NULL explicitly; statement
        // indexes are 1-based.
        val _tmpValue: String? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpValue)
        }
        statement.bindLong(4, entity.slotInfoId.toLong())
      }
    }
    this.__deletionAdapterOfSlotInfoData = object : EntityDeletionOrUpdateAdapter<SlotInfoData>(__db) {
      // Deletion matches on `id` alone, so the other fields of the passed entity do not affect
      // which row is removed.
      protected override fun createQuery(): String = "DELETE FROM `slot_info_data` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SlotInfoData) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfSlotInfoData = object : EntityDeletionOrUpdateAdapter<SlotInfoData>(__db) {
      // OR ABORT makes a constraint violation undo this statement and throw, which rolls back the
      // surrounding transaction.
      protected override fun createQuery(): String = "UPDATE OR ABORT `slot_info_data` SET `id` = ?,`name` = ?,`value` = ?,`slot_info_id` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: SlotInfoData) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindString(2, entity.name)
        val _tmpValue: String? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpValue)
        }
        statement.bindLong(4, entity.slotInfoId.toLong())
        // The `id` is bound twice, as the new value and as the WHERE key. For entity id 7 this
        // runs SET `id`=7 … WHERE `id`=7, so an update can never move a row to a different id, and
        // an id with no row changes nothing.
        statement.bindLong(5, entity.id.toLong())
      }
    }
    // Room's upsertion adapter first tries the insert below; if it fails on a unique-key conflict,
    // it runs the update below for the same entity instead.
    this.__upsertionAdapterOfSlotInfoData = EntityUpsertionAdapter<SlotInfoData>(object :
        EntityInsertionAdapter<SlotInfoData>(__db) {
          // There is no conflict clause here, unlike the plain insert adapter, so a duplicate `id`
          // raises and triggers the update fallback.
          protected override fun createQuery(): String = "INSERT INTO `slot_info_data` (`id`,`name`,`value`,`slot_info_id`) VALUES (?,?,?,?)"

          protected override fun bind(statement: SupportSQLiteStatement, entity: SlotInfoData) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.name)
            val _tmpValue: String? = entity.value
            if (_tmpValue == null) {
              statement.bindNull(3)
            } else {
              statement.bindString(3, _tmpValue)
            }
            statement.bindLong(4, entity.slotInfoId.toLong())
          }
        }, object : EntityDeletionOrUpdateAdapter<SlotInfoData>(__db) {
          protected override fun createQuery(): String = "UPDATE `slot_info_data` SET `id` = ?,`name` = ?,`value` = ?,`slot_info_id` = ? WHERE `id` = ?"

          protected override fun bind(statement: SupportSQLiteStatement, entity: SlotInfoData) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.name)
            val _tmpValue: String? = entity.value
            if (_tmpValue == null) {
              statement.bindNull(3)
            } else {
              statement.bindString(3, _tmpValue)
            }
            statement.bindLong(4, entity.slotInfoId.toLong())
            statement.bindLong(5, entity.id.toLong())
          }
        })
  }

  /**
   * The `true` argument asks Room to run the `Callable` as a transaction. The explicit begin/end
   * inside still decides commit or rollback for this call.
   */
  public override suspend fun delete(obj: SlotInfoData): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __deletionAdapterOfSlotInfoData.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insert(obj: SlotInfoData): Long = CoroutinesRoom.execute(__db, true,
      object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // The new row id is captured before marking success, so a failed insert returns nothing
        // and commits nothing.
        val _result: Long = __insertionAdapterOfSlotInfoData.insertAndReturnId(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: SlotInfoData): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfSlotInfoData.handle(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun upsert(obj: SlotInfoData): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfSlotInfoData.upsert(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * The whole list is inserted in one transaction. Conflicting ids are ignored and show up as -1
   * at their position in the returned list, matching the input order.
   */
  public override suspend fun insert(obj: List<SlotInfoData>): List<Long> = CoroutinesRoom.execute(__db,
      true, object : Callable<List<Long>> {
    public override fun call(): List<Long> {
      __db.beginTransaction()
      try {
        val _result: List<Long> = __insertionAdapterOfSlotInfoData.insertAndReturnIdsList(obj)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun update(obj: List<SlotInfoData>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Each entity is updated by its own `id`; entities with no matching row are skipped
        // without error.
        __updateAdapterOfSlotInfoData.handleMultiple(obj)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Every element is upserted inside this single transaction, so an exception on any element rolls
   * back all earlier ones.
   */
  public override suspend fun upsert(objList: List<SlotInfoData>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfSlotInfoData.upsert(objList)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public companion object {
    // This is empty because every bound column is an `Int`/`Long` or a `String`, so no type
    // converters are needed.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
