/*
 * Deletes an aggregated_winners row by matching the entity's slotId, with its one parameter bound
 * from slotId.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.bracket.core.model.AggregatedWinner

class AggregatedWinnerDeletionAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<AggregatedWinner>(database) {
  public override fun createQuery(): String = "DELETE FROM `aggregated_winners` WHERE `slot_id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: AggregatedWinner) {
    // Only slotId is bound; all other fields play no part in the delete.
    statement.bindLong(1, entity.slotId.toLong())
  }
}
