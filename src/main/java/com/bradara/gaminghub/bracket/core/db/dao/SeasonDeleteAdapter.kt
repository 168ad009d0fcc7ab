/*
 * Supplies Room's delete adapter for Season. createQuery gives a statement keyed on id alone, and
 * bind fills its single placeholder, so deleting Season(id = 4, …) removes the row with id 4
 * whatever its other fields hold.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.Season

@javax.`annotation`.processing.Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SeasonDeleteAdapter(
    database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Season>(database) {
    public override fun createQuery(): String = "DELETE FROM `season` WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: Season) {
        statement.bindLong(1, entity.id.toLong())
    }
}
