/*
 * Supplies the update half of the upsertion adapter. It runs only after the paired insert has
 * failed on an existing id, and then rewrites that row from the Season. Placeholders 1 to 11 carry
 * the column values, with flags as 1 or 0, and placeholder 12 carries the id for the WHERE clause.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.PhasesEnabled
import com.bradara.gaminghub.bracket.core.model.Season

@javax.`annotation`.processing.Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SeasonUpsertUpdateAdapter(
    database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Season>(database) {
    // Plain UPDATE uses SQLite's default ABORT conflict handling, so it behaves like
    // SeasonUpdateAdapter's UPDATE OR ABORT. Setting id to the same value it is matched on leaves
    // the key unchanged.
    public override fun createQuery(): String =
            "UPDATE `season` SET `id` = ?,`total_picks` = ?,`stage` = ?,`start_at` = ?,`bracket_edit_enabled` = ?,`predict_after_start_enabled` = ?,`predict_by_phases_enabled` = ?,`bonus_points_enabled` = ?,`phases_enabled_group` = ?,`phases_enabled_third_places` = ?,`phases_enabled_knockout` = ? WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: Season) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.totalPicks.toLong())
        statement.bindString(3, entity.stage)
        statement.bindString(4, entity.startAt)
        val _tmp: Int = if (entity.bracketEditEnabled) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.predictAfterStartEnabled) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.predictByPhasesEnabled) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.bonusPointsEnabled) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
        val _tmp_4: PhasesEnabled = entity.phasesEnabled
        val _tmp_5: Int = if (_tmp_4.group) 1 else 0
        statement.bindLong(9, _tmp_5.toLong())
        val _tmp_6: Int = if (_tmp_4.thirdPlaces) 1 else 0
        statement.bindLong(10, _tmp_6.toLong())
        val _tmp_7: Int = if (_tmp_4.knockout) 1 else 0
        statement.bindLong(11, _tmp_7.toLong())
        // Binding entity.id here as well as at index 1 targets the very row whose insert just
        // conflicted. For an existing id 5, the whole row with id 5 is replaced field by field.
        statement.bindLong(12, entity.id.toLong())
    }
}
