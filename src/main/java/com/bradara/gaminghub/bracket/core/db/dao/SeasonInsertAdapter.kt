/*
 * Provides the insert adapter behind SeasonDao_Impl's insert methods. Room prepares the statement
 * from createQuery and, for each Season, calls bind to fill the eleven placeholders in column
 * order. The nested PhasesEnabled flags are flattened into the last three columns.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.PhasesEnabled
import com.bradara.gaminghub.bracket.core.model.Season

@javax.`annotation`.processing.Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SeasonInsertAdapter(
    database: RoomDatabase,
) : EntityInsertionAdapter<Season>(database) {
    // OR IGNORE turns a Season whose id already exists into a no-op instead of an error, so insert
    // keeps the stored row and reports -1 rather than replacing it.
    public override fun createQuery(): String =
            "INSERT OR IGNORE INTO `season` (`id`,`total_picks`,`stage`,`start_at`,`bracket_edit_enabled`,`predict_after_start_enabled`,`predict_by_phases_enabled`,`bonus_points_enabled`,`phases_enabled_group`,`phases_enabled_third_places`,`phases_enabled_knockout`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: Season) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.totalPicks.toLong())
        statement.bindString(3, entity.stage)
        statement.bindString(4, entity.startAt)
        // SQLite has no boolean type, so each flag is written as 1 or 0. A Season with
        // bracketEditEnabled true and bonusPointsEnabled false binds 1 at index 5 and 0 at index
        // 8.
        val _tmp: Int = if (entity.bracketEditEnabled) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.predictAfterStartEnabled) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.predictByPhasesEnabled) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.bonusPointsEnabled) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
        // Placeholders 9 to 11 take group, thirdPlaces and knockout in that order, matching the
        // phases_enabled_ columns that getSeason reads back.
        val _tmp_4: PhasesEnabled = entity.phasesEnabled
        val _tmp_5: Int = if (_tmp_4.group) 1 else 0
        statement.bindLong(9, _tmp_5.toLong())
        val _tmp_6: Int = if (_tmp_4.thirdPlaces) 1 else 0
        statement.bindLong(10, _tmp_6.toLong())
        val _tmp_7: Int = if (_tmp_4.knockout) 1 else 0
        statement.bindLong(11, _tmp_7.toLong())
    }
}
