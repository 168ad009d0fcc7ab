/*
 * Binds a PointsPhase to an UPDATE OR ABORT that rewrites every column of the row with the same
 * id. A constraint failure aborts the statement instead of being ignored.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.bracket.core.model.PointsPhase

@Suppress("NAME_SHADOWING")
internal class PointsPhaseUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<PointsPhase>(database) {
  @Suppress("DEPRECATION")
  override fun createQuery(): String =
      "UPDATE OR ABORT `points_phases` SET `id` = ?,`is_finished` = ?,`to_be_confirmed` = ?,`total_picks` = ?,`correct_picks` = ?,`points` = ? WHERE `id` = ?"

  @Suppress("DEPRECATION")
  override fun bind(statement: SupportSQLiteStatement, entity: PointsPhase) {
    // Position 1 rewrites id with its own value, so the key stays unchanged.
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, if (entity.isFinished) 1L else 0L)
    statement.bindLong(3, if (entity.toBeConfirmed) 1L else 0L)
    statement.bindLong(4, entity.totalPicks.toLong())
    statement.bindLong(5, entity.correctPicks.toLong())
    statement.bindLong(6, entity.points.toLong())
    // Position 7 fills the WHERE clause: a phase with id 4 binds 4 here and at position 1.
    statement.bindLong(7, entity.id.toLong())
  }
}
