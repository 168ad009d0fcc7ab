/*
 * Supplies the insert half of the upsert: a plain eight-column insert that raises a constraint
 * error when the id already exists.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.SeasonLeaderboard

public
class SeasonLeaderboardUpsertInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<SeasonLeaderboard>(database) {
  /**
   * There is no conflict clause, so a duplicate id fails, and the upsertion adapter relies on that
   * failure to switch to the update.
   */
  public override fun createQuery(): String = "INSERT INTO `season_leaderboard` (`id`,`position`,`points`,`correct_picks`,`bracket_updated_at`,`hash`,`too_late_groups`,`too_late_knockout`) VALUES (?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: SeasonLeaderboard) {
    statement.bindLong(1, entity.id.toLong())
    // Nullable position, points and bracket_updated_at bind NULL when absent; id, correct_picks
    // and hash are always bound as values.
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
    // Each flag becomes 1 or 0: groups false and knockout true bind 0 to slot 7 and 1 to slot 8.
    val _tmptoSlotName = entity.predictedTooLateOn
    val _tmptoSlotName_1: Int = if (_tmptoSlotName.groups) 1 else 0
    statement.bindLong(7, _tmptoSlotName_1.toLong())
    val _tmptoSlotName_2: Int = if (_tmptoSlotName.knockout) 1 else 0
    statement.bindLong(8, _tmptoSlotName_2.toLong())
  }
}
