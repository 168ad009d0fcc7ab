/*
 * Supplies the insert half of the upsertion adapter that SeasonDao_Impl.upsert uses. It binds the
 * same eleven values in the same order as SeasonInsertAdapter, converting booleans to 1 or 0 and
 * splitting PhasesEnabled into the last three placeholders.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.PhasesEnabled
import com.bradara.gaminghub.bracket.core.model.Season

@javax.`annotation`.processing.Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SeasonUpsertInsertAdapter(
    database: RoomDatabase,
) : EntityInsertionAdapter<Season>(database) {
    // Unlike SeasonInsertAdapter, this INSERT has no OR IGNORE, so a duplicate id raises a
    // unique-constraint error. The upsertion adapter relies on that error to switch to
    // SeasonUpsertUpdateAdapter for the same Season.
    public override fun createQuery(): String =
            "INSERT INTO `season` (`id`,`total_picks`,`stage`,`start_at`,`bracket_edit_enabled`,`predict_after_start_enabled`,`predict_by_phases_enabled`,`bonus_points_enabled`,`phases_enabled_group`,`phases_enabled_third_places`,`phases_enabled_knockout`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: Season) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.totalPicks.toLong())
        statement.bindString(3, entity.stage)
        statement.bindString(4, entity.startAt)
        // A true flag binds 1 and false binds 0; getSeason turns these back into booleans by
        // testing for nonzero.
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
    }
}
