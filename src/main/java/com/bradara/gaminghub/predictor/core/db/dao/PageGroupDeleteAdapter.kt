/*
 * Deletes one page_groups row chosen by its id. Only the id is bound, so the entity's other fields
 * play no part in which row is removed, and an id with no row deletes nothing.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.PageGroup

internal class PageGroupDeleteAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<PageGroup>(database) {
  public override fun createQuery(): String = "DELETE FROM `page_groups` WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: PageGroup) {
    statement.bindLong(1, entity.id.toLong())
  }
}
