/*
 * Binds a SeasonLeaderboard into an eight-column insert that skips, rather than fails on, a row
 * whose id already exists.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.SeasonLeaderboard

public
class SeasonLeaderboardInsertOrIgnoreAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<SeasonLeaderboard>(database) {
  /**
   * The placeholder order fixes the bind indexes used below: id is slot 1 and too_late_knockout is
   * slot 8.
   */
  public override fun createQuery(): String = "INSERT OR IGNORE INTO `season_leaderboard` (`id`,`position`,`points`,`correct_picks`,`bracket_updated_at`,`hash`,`too_late_groups`,`too_late_knockout`) VALUES (?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: SeasonLeaderboard) {
    statement.bindLong(1, entity.id.toLong())
    val _tmpPosition: Int? = entity.position
    // Nullable fields bind SQL NULL instead of a number; position, points and bracket_updated_at
    // all follow this pattern.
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
    // The nested flags split into two integer columns: for groups true and knockout false, slots 7
    // and 8 get 1 and 0.
    val _tmptoSlotName = entity.predictedTooLateOn
    val _tmptoSlotName_1: Int = if (_tmptoSlotName.groups) 1 else 0
    statement.bindLong(7, _tmptoSlotName_1.toLong())
    val _tmptoSlotName_2: Int = if (_tmptoSlotName.knockout) 1 else 0
    statement.bindLong(8, _tmptoSlotName_2.toLong())
  }
}
