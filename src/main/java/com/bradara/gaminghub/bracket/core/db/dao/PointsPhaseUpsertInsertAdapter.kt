/*
 * Supplies the insert half of upsert as a plain INSERT of all six columns. An existing id
 * therefore makes it fail with a constraint error, which sends the upsert on to its update half.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.bracket.core.model.PointsPhase

@Suppress("NAME_SHADOWING")
internal class PointsPhaseUpsertInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<PointsPhase>(database) {
  @Suppress("DEPRECATION")
  override fun createQuery(): String =
      "INSERT INTO `points_phases` (`id`,`is_finished`,`to_be_confirmed`,`total_picks`,`correct_picks`,`points`) VALUES (?,?,?,?,?,?)"

  @Suppress("DEPRECATION")
  override fun bind(statement: SupportSQLiteStatement, entity: PointsPhase) {
    statement.bindLong(1, entity.id.toLong())
    // Uses the same 1/0 encoding of booleans as the other adapters, so rows written by any path
    // read back alike.
    statement.bindLong(2, if (entity.isFinished) 1L else 0L)
    statement.bindLong(3, if (entity.toBeConfirmed) 1L else 0L)
    statement.bindLong(4, entity.totalPicks.toLong())
    statement.bindLong(5, entity.correctPicks.toLong())
    statement.bindLong(6, entity.points.toLong())
  }
}
