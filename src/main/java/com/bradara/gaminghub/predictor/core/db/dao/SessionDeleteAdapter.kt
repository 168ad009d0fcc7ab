/*
 * Deletes one session row by primary key. bind writes only the entity's id into the single
 * placeholder, so two Sessions with the same id but different fields delete the same row.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Session

internal class SessionDeleteAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Session>(database) {
  protected override fun createQuery(): String = "DELETE FROM `session` WHERE `id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: Session) {
    statement.bindLong(1, entity.id.toLong())
  }
}
