/*
 * Binds a Player into an UPDATE OR ABORT on the players table that rewrites all sixteen columns of
 * the row whose id matches. If the new values break a constraint, the statement aborts and throws,
 * and the calling transaction in PlayerDao_Impl is rolled back.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Image
import com.bradara.gaminghub.predictor.core.model.Player

internal class PlayerUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Player>(database) {
  /**
   * Seventeen placeholders: the first sixteen set the columns in the listed order, and the last
   * one selects the row. A Player whose id matches no row changes nothing.
   */
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `players` SET `id` = ?,`team_id` = ?,`player_id` = ?,`player_position_id` = ?,`first_name` = ?,`last_name` = ?,`short_name` = ?,`sort_name` = ?,`nationality` = ?,`jersey_number` = ?,`active` = ?,`status` = ?,`lineup_type` = ?,`image_large` = ?,`image_small` = ?,`image_medium` = ? WHERE `id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: Player) {
    // The id is bound here and again at index 17, so the row keeps its id. For an id of 42, both
    // placeholders receive 42.
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.teamId.toLong())
    statement.bindLong(3, entity.playerId.toLong())
    // Each nullable field is bound as NULL when absent, so an update can clear a column that held
    // a value before.
    val _tmpPlayerPositionId: Int? = entity.playerPositionId
    if (_tmpPlayerPositionId == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpPlayerPositionId.toLong())
    }
    statement.bindString(5, entity.firstName)
    statement.bindString(6, entity.lastName)
    statement.bindString(7, entity.shortName)
    statement.bindString(8, entity.sortName)
    val _tmpNationality: String? = entity.nationality
    if (_tmpNationality == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpNationality)
    }
    val _tmpJerseyNumber: Int? = entity.jerseyNumber
    if (_tmpJerseyNumber == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpJerseyNumber.toLong())
    }
    // Written as 1 or 0, the same encoding getForTeams decodes.
    val _tmp: Int = if (entity.active) 1 else 0
    statement.bindLong(11, _tmp.toLong())
    val _tmpStatus: String? = entity.status
    if (_tmpStatus == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmpStatus)
    }
    val _tmpLineupType: String? = entity.lineupType
    if (_tmpLineupType == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmpLineupType)
    }
    // Large may be null, while small and medium are always bound as text.
    val _tmpImage: Image = entity.image
    val _tmpLarge: String? = _tmpImage.large
    if (_tmpLarge == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, _tmpLarge)
    }
    statement.bindString(15, _tmpImage.small)
    statement.bindString(16, _tmpImage.medium)
    // The WHERE placeholder. It comes last because it follows the SET list in the SQL.
    statement.bindLong(17, entity.id.toLong())
  }
}
