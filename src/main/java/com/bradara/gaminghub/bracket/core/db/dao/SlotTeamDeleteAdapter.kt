/*
 * Deletes one slot_teams row by its id alone and ignores the entity's other fields, and an id with
 * no row deletes nothing.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.SlotTeam

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class SlotTeamDeleteAdapter(
  db: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<SlotTeam>(db) {
  public override fun createQuery(): String = "DELETE FROM `slot_teams` WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, `entity`: SlotTeam) {
    statement.bindLong(1, entity.id.toLong())
  }
}
