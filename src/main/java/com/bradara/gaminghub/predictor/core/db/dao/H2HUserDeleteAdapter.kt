/*
 * Deletes one h2h_user row by primary key, binding only entity.id to the single placeholder; rows
 * with any other id are untouched and a missing id changes nothing.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.H2HUser

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class H2HUserDeleteAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<H2HUser>(database) {
  protected override fun createQuery(): String = "DELETE FROM `h2h_user` WHERE `id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: H2HUser) {
    statement.bindLong(1, entity.id.toLong())
  }
}
