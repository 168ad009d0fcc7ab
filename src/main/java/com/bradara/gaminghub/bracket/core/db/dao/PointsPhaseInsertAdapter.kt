/*
 * Binds a PointsPhase to an INSERT OR IGNORE. Inserting a phase whose id conflicts with an
 * existing row leaves that row untouched and raises no error.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.bracket.core.model.PointsPhase

@Suppress("NAME_SHADOWING")
internal class PointsPhaseInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PointsPhase>(database) {
  @Suppress("DEPRECATION")
  override fun createQuery(): String =
      "INSERT OR IGNORE INTO `points_phases` (`id`,`is_finished`,`to_be_confirmed`,`total_picks`,`correct_picks`,`points`) VALUES (?,?,?,?,?,?)"

  @Suppress("DEPRECATION")
  override fun bind(statement: SupportSQLiteStatement, entity: PointsPhase) {
    // Argument positions follow the column list in the query, from id at 1 to points at 6.
    statement.bindLong(1, entity.id.toLong())
    // Booleans become 1 or 0, the form that getAll reads back with != 0.
    statement.bindLong(2, if (entity.isFinished) 1L else 0L)
    statement.bindLong(3, if (entity.toBeConfirmed) 1L else 0L)
    statement.bindLong(4, entity.totalPicks.toLong())
    statement.bindLong(5, entity.correctPicks.toLong())
    statement.bindLong(6, entity.points.toLong())
  }
}
