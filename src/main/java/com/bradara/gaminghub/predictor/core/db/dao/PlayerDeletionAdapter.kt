/*
 * Deletes a player row by binding only the entity's id into a one-parameter DELETE. All other
 * fields of the entity are ignored.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Player

internal class PlayerDeletionAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Player>(database) {
  protected override fun createQuery(): String = "DELETE FROM `players` WHERE `id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: Player) {
    statement.bindLong(1, entity.id.toLong())
  }
}
