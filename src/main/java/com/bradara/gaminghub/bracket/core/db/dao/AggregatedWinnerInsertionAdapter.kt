/*
 * Binds an AggregatedWinner's four fields into an INSERT OR IGNORE on aggregated_winners. The
 * parameter order is team_id, score, winning_reason_desc, slot_id.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.bracket.core.model.AggregatedWinner

class AggregatedWinnerInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<AggregatedWinner>(database) {
  /**
   * Because of OR IGNORE, a row that breaks a constraint is skipped silently instead of raising an
   * error.
   */
  public override fun createQuery(): String = "INSERT OR IGNORE INTO `aggregated_winners` (`team_id`,`score`,`winning_reason_desc`,`slot_id`) VALUES (?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: AggregatedWinner) {
    val _tmpTeamId: Int? = entity.teamId
    // Each nullable field is bound as SQL NULL when absent; slot_id is the only field always bound
    // as a number.
    if (_tmpTeamId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpTeamId.toLong())
    }
    val _tmpScore: String? = entity.score
    if (_tmpScore == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpScore)
    }
    val _tmpWinningReasonDesc: String? = entity.winningReasonDesc
    if (_tmpWinningReasonDesc == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpWinningReasonDesc)
    }
    statement.bindLong(4, entity.slotId.toLong())
  }
}
