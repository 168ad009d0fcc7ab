/*
 * Deletes the points_phases row whose id matches the entity. The id is the only value bound, so
 * the other fields never affect which row is removed, and a missing id deletes nothing.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.bracket.core.model.PointsPhase

@Suppress("NAME_SHADOWING")
internal class PointsPhaseDeleteAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<PointsPhase>(database) {
  @Suppress("DEPRECATION")
  override fun createQuery(): String = "DELETE FROM `points_phases` WHERE `id` = ?"

  @Suppress("DEPRECATION")
  override fun bind(statement: SupportSQLiteStatement, entity: PointsPhase) {
    statement.bindLong(1, entity.id.toLong())
  }
}
