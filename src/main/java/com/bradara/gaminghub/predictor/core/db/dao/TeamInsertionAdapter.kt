/*
 * Writes Team entities into the teams table, flattening the nested Image into three image columns,
 * and skips the row instead of failing when an existing row already holds the same key.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Image
import com.bradara.gaminghub.predictor.core.model.Team

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
internal class TeamInsertionAdapter(
    database: RoomDatabase,
) : EntityInsertionAdapter<Team>(database) {
    /**
     * OR IGNORE turns a conflicting insert into a no-op, so insertAndReturnId reports -1 for that
     * team rather than throwing.
     */
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `teams` (`id`,`ref_id`,`name`,`name_short`,`image_large`,`image_small`,`image_medium`) VALUES (?,?,?,?,?,?,?)"

    /**
     * Placeholders are 1-based and follow the column list; refId and image.large may be null and
     * get bindNull, while name, nameShort, small and medium are always bound as strings.
     */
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
    }
}
