/*
 * Provides the insert half of the upsert pair, binding the same four columns in the same order as
 * the plain insert adapter.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.bracket.core.model.AggregatedWinner

class AggregatedWinnerUpsertInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<AggregatedWinner>(database) {
  /**
   * Has no conflict clause, so a clash on a unique key throws; EntityUpsertionAdapter catches that
   * exception and falls back to the update half.
   */
  public override fun createQuery(): String = "INSERT INTO `aggregated_winners` (`team_id`,`score`,`winning_reason_desc`,`slot_id`) VALUES (?,?,?,?)"

  public override fun bind(statement: SupportSQLiteStatement, entity: AggregatedWinner) {
    val _tmpTeamId: Int? = entity.teamId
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
