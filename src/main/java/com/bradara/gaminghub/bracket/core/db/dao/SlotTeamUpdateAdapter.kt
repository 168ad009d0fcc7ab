/*
 * Builds an UPDATE that rewrites every column of the slot_teams row whose id equals the entity's
 * id. The DAO uses it as the fallback half of its upsert, run only after the insert has hit a
 * duplicate.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.SlotTeam

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public
    class SlotTeamUpdateAdapter(db: RoomDatabase) : EntityDeletionOrUpdateAdapter<SlotTeam>(db) {
        public override fun createQuery(): String =
            "UPDATE `slot_teams` SET `id` = ?,`order` = ?,`team_id` = ?,`standing` = ?,`qualified` = ?,`slot_id` = ? WHERE `id` = ?"

        public override fun bind(
            statement: SupportSQLiteStatement,
            entity: SlotTeam,
        ) {
            // The id is bound here as the new value and again at position 7 as the WHERE key, so
            // id 5 gives SET id = 5 ... WHERE id = 5 and this adapter can never change a row's
            // primary key.
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.order.toLong())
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
            val qualified: Int = if (entity.qualified) 1 else 0
            statement.bindLong(5, qualified.toLong())
            statement.bindLong(6, entity.slotId.toLong())
            statement.bindLong(7, entity.id.toLong())
        }
    }
