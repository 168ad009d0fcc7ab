/*
 * Binds a SlotTeam into an INSERT OR IGNORE on slot_teams, one column per placeholder in the
 * statement's order. When the row breaks a constraint, such as an id that already exists, SQLite
 * skips it without an error and the insert reports -1.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.SlotTeam

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class SlotTeamInsertOrIgnoreAdapter(
  db: RoomDatabase,
) : EntityInsertionAdapter<SlotTeam>(db) {
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `slot_teams` (`id`,`order`,`team_id`,`standing`,`qualified`,`slot_id`) VALUES (?,?,?,?,?,?)"

  /**
   * Parameter positions start at 1 and must follow the column list: 1 id, 2 order, 3 team_id, 4
   * standing, 5 qualified, 6 slot_id.
   */
  public override fun bind(statement: SupportSQLiteStatement, `entity`: SlotTeam) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindLong(2, entity.order.toLong())
    val _tmpTeamId: Int? = entity.teamId
    if (_tmpTeamId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpTeamId.toLong())
    }
    val _tmpStanding: Int? = entity.standing
    if (_tmpStanding == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpStanding.toLong())
    }
    val _tmp: Int = if (entity.qualified) 1 else 0
    statement.bindLong(5, _tmp.toLong())
    statement.bindLong(6, entity.slotId.toLong())
  }
}
