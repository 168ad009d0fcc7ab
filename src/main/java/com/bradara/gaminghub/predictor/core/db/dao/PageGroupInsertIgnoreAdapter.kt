/*
 * Inserts page_groups rows with OR IGNORE. A row that would break a uniqueness constraint is
 * skipped and leaves the stored row as it was, instead of failing the statement. The DAO's insert
 * methods run it inside their transactions.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.PageGroup

internal class PageGroupInsertIgnoreAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PageGroup>(database) {
  public override fun createQuery(): String = "INSERT OR IGNORE INTO `page_groups` (`id`,`block_name`,`content`,`identifier`,`order`,`type`) VALUES (?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: PageGroup) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindString(2, entity.blockName)
    val _tmpContent: String? = entity.content
    // content is the only nullable column in this entity, so it needs an explicit bindNull; the
    // other strings are bound directly.
    if (_tmpContent == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpContent)
    }
    statement.bindString(4, entity.identifier)
    statement.bindLong(5, entity.order.toLong())
    statement.bindString(6, entity.type)
  }
}
