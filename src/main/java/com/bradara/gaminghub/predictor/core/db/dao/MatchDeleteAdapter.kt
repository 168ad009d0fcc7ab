/*
 * Deletes one row from the matches table by primary key. bind fills the only placeholder with the
 * entity's id, so no other field of the Match affects which row goes.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.predictor.core.model.Match

@Suppress(names = ["DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"])
internal class MatchDeleteAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Match>(database) {
  protected override fun createQuery(): String = "DELETE FROM `matches` WHERE `id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: Match) {
    statement.bindLong(1, entity.id.toLong())
  }
}
