/*
 * Writes a Card as one new row using INSERT OR IGNORE. A row that breaks a constraint, such as a
 * repeated id, is skipped and reported as id -1 instead of failing. bind fills the thirteen
 * placeholders in the order of the column list, turning booleans into 0 or 1 and spreading
 * PhasesEnabled over the last three columns.
 */
package com.bradara.gaminghub.bracket.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.bracket.core.model.Card
import com.bradara.gaminghub.bracket.core.model.PhasesEnabled

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class CardInsertionAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<Card>(database) {
  protected override fun createQuery(): String =
      "INSERT OR IGNORE INTO `card` (`total_picks`,`stage`,`start_at`,`bracket_edit_enabled`,`predict_after_start_enabled`,`predict_by_phases_enabled`,`bonus_points_enabled`,`coming_soon`,`has_prediction`,`id`,`phases_enabled_group`,`phases_enabled_third_places`,`phases_enabled_knockout`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder indexes are 1-based and must follow the column list in createQuery; swapping two
   * bind lines would store values in the wrong columns.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: Card) {
    statement.bindLong(1, entity.totalPicks.toLong())
    statement.bindString(2, entity.stage)
    statement.bindString(3, entity.startAt)
    val _tmp: Int = if (entity.bracketEditEnabled) 1 else 0
    statement.bindLong(4, _tmp.toLong())
    val _tmp_1: Int = if (entity.predictAfterStartEnabled) 1 else 0
    statement.bindLong(5, _tmp_1.toLong())
    val _tmp_2: Int = if (entity.predictByPhasesEnabled) 1 else 0
    statement.bindLong(6, _tmp_2.toLong())
    val _tmp_3: Int = if (entity.bonusPointsEnabled) 1 else 0
    statement.bindLong(7, _tmp_3.toLong())
    val _tmp_4: Int = if (entity.comingSoon) 1 else 0
    statement.bindLong(8, _tmp_4.toLong())
    val _tmp_5: Int = if (entity.hasPrediction) 1 else 0
    statement.bindLong(9, _tmp_5.toLong())
    // The id is bound like any other column, so the Card's current id is stored exactly as given.
    statement.bindLong(10, entity.id.toLong())
    val _tmpPhasesEnabled: PhasesEnabled? = entity.phasesEnabled
    // A null PhasesEnabled becomes three NULLs, which getData reads back as null.
    // PhasesEnabled(false, false, false) instead writes 0, 0, 0 and reads back as an object, not
    // null.
    if (_tmpPhasesEnabled != null) {
      val _tmp_6: Int = if (_tmpPhasesEnabled.group) 1 else 0
      statement.bindLong(11, _tmp_6.toLong())
      val _tmp_7: Int = if (_tmpPhasesEnabled.thirdPlaces) 1 else 0
      statement.bindLong(12, _tmp_7.toLong())
      val _tmp_8: Int = if (_tmpPhasesEnabled.knockout) 1 else 0
      statement.bindLong(13, _tmp_8.toLong())
    } else {
      statement.bindNull(11)
      statement.bindNull(12)
      statement.bindNull(13)
    }
  }
}
