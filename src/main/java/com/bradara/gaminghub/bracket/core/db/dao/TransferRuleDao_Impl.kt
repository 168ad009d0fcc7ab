/*
 * Stores TransferRule rows in the transfer_rules table for Room. Two builders in the companion
 * make the INSERT and UPDATE statements from the verb passed in. bindRow fills the seven columns
 * in the same order for both statements, while the delete statement binds only the two key
 * columns. Each public write hands its block to inTransaction, which suspends while Room runs it
 * between beginTransaction and endTransaction, and it commits only if the block returns.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.TransferRule
import java.util.concurrent.Callable

/**
 * Room DAO for the transfer_rules table (key: slot_id and next_slot_id). Every write runs through
 * CoroutinesRoom.execute inside its own transaction, so a list write is all-or-nothing.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class TransferRuleDao_Impl(
  __db: RoomDatabase,
) : TransferRuleDao() {
  private val __db: RoomDatabase = __db

  /**
   * One adapter serves both insert methods, binding each row of a list in turn through the same
   * statement.
   */
  private val __insertionAdapterOfTransferRule: EntityInsertionAdapter<TransferRule> =
      insertAdapter(__db, "INSERT OR IGNORE")

  private val __deletionAdapterOfTransferRule: EntityDeletionOrUpdateAdapter<TransferRule> =
      object : EntityDeletionOrUpdateAdapter<TransferRule>(__db) {
    public override fun createQuery(): String =
        "DELETE FROM `transfer_rules` WHERE `slot_id` = ? AND `next_slot_id` = ?"

    // Only the key is bound, so the other fields of the passed rule have no effect on which row is
    // deleted.
    public override fun bind(statement: SupportSQLiteStatement, entity: TransferRule) {
      statement.bindLong(1, entity.slotId.toLong())
      statement.bindLong(2, entity.nextSlotId.toLong())
    }
  }

  /**
   * OR ABORT makes a constraint violation throw, which fails the statement and, through
   * inTransaction, the whole call.
   */
  private val __updateAdapterOfTransferRule: EntityDeletionOrUpdateAdapter<TransferRule> =
      updateAdapter(__db, "UPDATE OR ABORT")

  // Upsert tries a plain INSERT first and falls back to the UPDATE by key on a conflict.
  private val __upsertionAdapterOfTransferRule: EntityUpsertionAdapter<TransferRule> =
      EntityUpsertionAdapter<TransferRule>(insertAdapter(__db, "INSERT"), updateAdapter(__db, "UPDATE"))

  public override suspend fun insert(obj: TransferRule): Long = inTransaction {
    __insertionAdapterOfTransferRule.insertAndReturnId(obj)
  }

  public override suspend fun insert(obj: List<TransferRule>): List<Long> = inTransaction {
    __insertionAdapterOfTransferRule.insertAndReturnIdsList(obj)
  }

  /**
   * The changed-row count from handle is discarded, so a rule whose key isn't stored leaves the
   * table as it was and raises no error.
   */
  public override suspend fun update(obj: TransferRule): Unit = inTransaction {
    __updateAdapterOfTransferRule.handle(obj)
    Unit
  }

  public override suspend fun update(obj: List<TransferRule>): Unit = inTransaction {
    __updateAdapterOfTransferRule.handleMultiple(obj)
    Unit
  }

  public override suspend fun delete(obj: TransferRule): Unit = inTransaction {
    __deletionAdapterOfTransferRule.handle(obj)
    Unit
  }

  public override suspend fun upsert(obj: TransferRule): Unit = inTransaction {
    __upsertionAdapterOfTransferRule.upsert(obj)
  }

  public override suspend fun upsert(objList: List<TransferRule>): Unit = inTransaction {
    __upsertionAdapterOfTransferRule.upsert(objList)
  }

  /**
   * If the block throws, setTransactionSuccessful is skipped and endTransaction in the finally
   * block rolls the work back before the exception reaches the caller.
   */
  private suspend fun <R> inTransaction(block: () -> R): R = CoroutinesRoom.execute(__db, true,
      object : Callable<R> {
    public override fun call(): R {
      __db.beginTransaction()
      try {
        val _result: R = block()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  public companion object {
    // TransferRule columns are all Int or String, so no type converters are needed.
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()

    // Parameters 1 to 7 follow the column order of both the INSERT and UPDATE lists. For example,
    // a rule with slotId 12, nextSlotId 15 and null rules binds its type, then 12, then 15, then
    // null for each transfer_ column.
    private fun bindRow(statement: SupportSQLiteStatement, entity: TransferRule) {
      statement.bindString(1, entity.type)
      statement.bindLong(2, entity.slotId.toLong())
      statement.bindLong(3, entity.nextSlotId.toLong())
      val _rules = entity.rules
      if (_rules == null) {
        for (i in 4..7) statement.bindNull(i)
      } else {
        statement.bindLong(4, _rules.slotId.toLong())
        statement.bindLong(5, _rules.slotPhaseId.toLong())
        statement.bindLong(6, _rules.slotTeamId.toLong())
        statement.bindLong(7, _rules.slotStanding.toLong())
      }
    }

    private fun insertAdapter(db: RoomDatabase, verb: String) = object : EntityInsertionAdapter<TransferRule>(db) {
      public override fun createQuery(): String =
          "$verb INTO `transfer_rules` (`type`,`slot_id`,`next_slot_id`,`transfer_slot_id`,`transfer_slot_phase_id`,`transfer_slot_team_id`,`transfer_slot_standing`) VALUES (?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: TransferRule) =
          bindRow(statement, entity)
    }

    private fun updateAdapter(db: RoomDatabase, verb: String) = object : EntityDeletionOrUpdateAdapter<TransferRule>(db) {
      public override fun createQuery(): String =
          "$verb `transfer_rules` SET `type` = ?,`slot_id` = ?,`next_slot_id` = ?,`transfer_slot_id` = ?,`transfer_slot_phase_id` = ?,`transfer_slot_team_id` = ?,`transfer_slot_standing` = ? WHERE `slot_id` = ? AND `next_slot_id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: TransferRule) {
        bindRow(statement, entity)
        // Parameters 8 and 9 are the WHERE key and come from the same rule as the SET values, so
        // an update never moves a row to another key. For slotId 12 and nextSlotId 15, it rewrites
        // the row keyed 12/15 with 12 and 15 again.
        statement.bindLong(8, entity.slotId.toLong())
        statement.bindLong(9, entity.nextSlotId.toLong())
      }
    }
  }
}
