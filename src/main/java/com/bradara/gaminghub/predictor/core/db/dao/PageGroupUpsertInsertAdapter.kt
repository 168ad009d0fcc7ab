/*
 * Supplies the insert half of the DAO upsert. It is a plain INSERT with no conflict clause, so an
 * existing id raises a constraint error. The upsertion adapter catches that error and then falls
 * back to the matching update adapter.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.PageGroup

internal class PageGroupUpsertInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PageGroup>(database) {
  public override fun createQuery(): String = "INSERT INTO `page_groups` (`id`,`block_name`,`content`,`identifier`,`order`,`type`) VALUES (?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: PageGroup) {
    // The binding order must match the column list in createQuery: id, block_name, content,
    // identifier, order, type.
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
  }
}
