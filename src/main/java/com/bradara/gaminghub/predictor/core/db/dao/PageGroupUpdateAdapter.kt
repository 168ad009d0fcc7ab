/*
 * Overwrites all six columns of the page_groups row whose id matches the entity, for the DAO's
 * update methods. OR ABORT makes a constraint violation undo this statement and throw, so the
 * caller's transaction ends without being marked successful.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.PageGroup

internal class PageGroupUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<PageGroup>(database) {
  public override fun createQuery(): String = "UPDATE OR ABORT `page_groups` SET `id` = ?,`block_name` = ?,`content` = ?,`identifier` = ?,`order` = ?,`type` = ? WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: PageGroup) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindString(2, entity.blockName)
    val _tmpContent: String? = entity.content
    if (_tmpContent == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpContent)
    }
    statement.bindString(4, entity.identifier)
    statement.bindLong(5, entity.order.toLong())
    statement.bindString(6, entity.type)
    // The seventh placeholder is the WHERE key and takes the same id as the first. The row keeps
    // its key, and an entity whose id has no row updates nothing.
    statement.bindLong(7, entity.id.toLong())
  }
}
