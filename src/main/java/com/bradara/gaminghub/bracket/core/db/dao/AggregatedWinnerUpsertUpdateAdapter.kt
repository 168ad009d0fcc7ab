/*
 * Provides the update half of the upsert pair, rewriting the row whose slot_id matches the entity
 * once the insert half has hit a conflict.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.bracket.core.model.AggregatedWinner

class AggregatedWinnerUpsertUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<AggregatedWinner>(database) {
  /**
   * Carries no OR clause, so SQLite's default ABORT applies to any constraint violation during the
   * update.
   */
  public override fun createQuery(): String = "UPDATE `aggregated_winners` SET `team_id` = ?,`score` = ?,`winning_reason_desc` = ?,`slot_id` = ? WHERE `slot_id` = ?"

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
    // Parameter 5 locates the row and parameter 4 rewrites slot_id with that same value, so the
    // key never changes.
    statement.bindLong(5, entity.slotId.toLong())
  }
}
