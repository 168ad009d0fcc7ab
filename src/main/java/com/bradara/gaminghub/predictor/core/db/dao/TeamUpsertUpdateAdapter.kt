/*
 * Supplies the update half of a team upsert. After the insert fails on an existing key, this
 * statement overwrites that row's columns from the Team, matching the row by id.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Image
import com.bradara.gaminghub.predictor.core.model.Team

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
internal class TeamUpsertUpdateAdapter(
    database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Team>(database) {
    /**
     * This is a plain UPDATE rather than UPDATE OR ABORT, but SQLite's default conflict handling
     * is ABORT, so both forms behave the same on a constraint violation.
     */
    public override fun createQuery(): String =
        "UPDATE `teams` SET `id` = ?,`ref_id` = ?,`name` = ?,`name_short` = ?,`image_large` = ?,`image_small` = ?,`image_medium` = ? WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: Team) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpRefId: String? = entity.refId
        if (_tmpRefId == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmpRefId)
        }
        statement.bindString(3, entity.name)
        statement.bindString(4, entity.nameShort)
        val _tmpImage: Image = entity.image
        val _tmpLarge: String? = _tmpImage.large
        if (_tmpLarge == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmpLarge)
        }
        statement.bindString(6, _tmpImage.small)
        statement.bindString(7, _tmpImage.medium)
        // The trailing slot repeats the id for the WHERE clause, so a Team with id 3 only ever
        // rewrites row 3, and its key stays 3.
        statement.bindLong(8, entity.id.toLong())
    }
}
