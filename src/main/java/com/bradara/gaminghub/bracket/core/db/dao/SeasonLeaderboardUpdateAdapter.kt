/*
 * Binds a SeasonLeaderboard into an update that rewrites all eight columns of the row with the
 * same id and aborts on a constraint violation.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.SeasonLeaderboard

public
class SeasonLeaderboardUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<SeasonLeaderboard>(database) {
  /**
   * OR ABORT backs out only this statement's changes when a constraint fails, leaving earlier work
   * in the open transaction in place.
   */
  public override fun createQuery(): String = "UPDATE OR ABORT `season_leaderboard` SET `id` = ?,`position` = ?,`points` = ?,`correct_picks` = ?,`bracket_updated_at` = ?,`hash` = ?,`too_late_groups` = ?,`too_late_knockout` = ? WHERE `id` = ?"

  public override fun bind(statement: SupportSQLiteStatement, entity: SeasonLeaderboard) {
    // Slots 1 to 8 follow the SET list in order, with nullable fields bound as NULL when absent.
    statement.bindLong(1, entity.id.toLong())
    val _tmpPosition: Int? = entity.position
    if (_tmpPosition == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpPosition.toLong())
    }
    val _tmpPoints: Int? = entity.points
    if (_tmpPoints == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpPoints.toLong())
    }
    statement.bindLong(4, entity.correctPicks.toLong())
    val _tmpBracketUpdatedAt: Int? = entity.bracketUpdatedAt
    if (_tmpBracketUpdatedAt == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpBracketUpdatedAt.toLong())
    }
    statement.bindString(6, entity.hash)
    val _tmptoSlotName = entity.predictedTooLateOn
    val _tmptoSlotName_1: Int = if (_tmptoSlotName.groups) 1 else 0
    statement.bindLong(7, _tmptoSlotName_1.toLong())
    val _tmptoSlotName_2: Int = if (_tmptoSlotName.knockout) 1 else 0
    statement.bindLong(8, _tmptoSlotName_2.toLong())
    // Slot 9 is the WHERE key; binding the same id as slot 1 keeps the key itself unchanged.
    statement.bindLong(9, entity.id.toLong())
  }
}
