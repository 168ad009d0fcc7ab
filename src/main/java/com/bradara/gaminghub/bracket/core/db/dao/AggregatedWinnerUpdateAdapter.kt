/*
 * Rewrites every column of the aggregated_winners row whose slot_id equals the entity's slotId,
 * binding five parameters per entity.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.bracket.core.model.AggregatedWinner

class AggregatedWinnerUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<AggregatedWinner>(database) {
  /**
   * OR ABORT makes a constraint violation abort the statement and throw, instead of being skipped.
   */
  public override fun createQuery(): String = "UPDATE OR ABORT `aggregated_winners` SET `team_id` = ?,`score` = ?,`winning_reason_desc` = ?,`slot_id` = ? WHERE `slot_id` = ?"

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
    // The WHERE clause uses the same slotId that fills SET slot_id, so this update never moves a
    // row to another slot; changing a slot takes a delete and an insert.
    statement.bindLong(5, entity.slotId.toLong())
  }
}
