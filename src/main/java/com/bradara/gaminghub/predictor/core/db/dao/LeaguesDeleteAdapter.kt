/*
 * Binds a League's id as the only parameter of a DELETE, so Room removes each passed League's row
 * by id while ignoring every other field.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.predictor.core.model.League

class LeaguesDeleteAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<League>(database) {
  public override fun createQuery(): String = "DELETE FROM `leagues` WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: League) {
    statement.bindLong(1, entity.id.toLong())
  }
}
