/*
 * Deletes one teams row per Team passed in, matching only on the id column, so every other field
 * of the entity is ignored and an id with no row simply affects nothing.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Team

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
internal class TeamDeletionAdapter(
    database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Team>(database) {
    public override fun createQuery(): String = "DELETE FROM `teams` WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: Team) {
        statement.bindLong(1, entity.id.toLong())
    }
}
