/*
 * Binds all six columns of a SlotTeam into a plain INSERT on slot_teams. Under SQLite's default
 * conflict rule a duplicate id makes the statement throw, and that exception lets the upsert
 * detect an existing row and fall back to an update.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.SlotTeam

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public
    class SlotTeamInsertAdapter(db: RoomDatabase) : EntityInsertionAdapter<SlotTeam>(db) {
        public override fun createQuery(): String =
            "INSERT INTO `slot_teams` (`id`,`order`,`team_id`,`standing`,`qualified`,`slot_id`) VALUES (?,?,?,?,?,?)"

        public override fun bind(statement: SupportSQLiteStatement, `entity`: SlotTeam) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.order.toLong())
            // teamId and standing are nullable and become SQL NULL, not 0.
            val teamId = entity.teamId
            if (teamId == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, teamId.toLong())
            }
            val standing = entity.standing
            if (standing == null) {
                statement.bindNull(4)
            } else {
                statement.bindLong(4, standing.toLong())
            }
            // SQLite has no boolean type, so qualified is stored as 1 or 0.
            val qualified: Int = if (entity.qualified) 1 else 0
            statement.bindLong(5, qualified.toLong())
            statement.bindLong(6, entity.slotId.toLong())
        }
    }
