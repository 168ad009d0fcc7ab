/*
 * Rewrites an existing teams row from a Team, finding it by id and overwriting every column,
 * including the three flattened image fields. A team whose id has no row changes nothing, and a
 * constraint violation aborts the statement and surfaces as an exception.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Image
import com.bradara.gaminghub.predictor.core.model.Team

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
internal class TeamUpdateAdapter(
    database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Team>(database) {
    /**
     * id appears both in SET and in WHERE, and both slots receive the same value, so the key
     * itself never changes.
     */
    public override fun createQuery(): String =
        "UPDATE OR ABORT `teams` SET `id` = ?,`ref_id` = ?,`name` = ?,`name_short` = ?,`image_large` = ?,`image_small` = ?,`image_medium` = ? WHERE `id` = ?"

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
        // Slot 8 feeds the WHERE clause, so a Team with id 7 writes id = 7 and touches only the
        // row whose id is already 7.
        statement.bindLong(8, entity.id.toLong())
    }
}
