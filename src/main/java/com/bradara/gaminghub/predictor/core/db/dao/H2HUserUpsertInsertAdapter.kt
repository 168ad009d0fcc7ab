/*
 * Supplies the insert half of the upsert: a plain INSERT of all 17 h2h_user columns. Its default
 * ABORT conflict handling throws on an existing id, which lets the upsertion adapter fall back to
 * its update. The nested leaderboard and user data are flattened into sl_ and ud_ columns.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.H2HUser
import com.bradara.gaminghub.predictor.core.model.SeasonLeaderboard
import com.bradara.gaminghub.predictor.core.model.UserData

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class H2HUserUpsertInsertAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<H2HUser>(database) {
  protected override fun createQuery(): String =
      "INSERT INTO `h2h_user` (`id`,`ref_id`,`fav_team_id`,`country_code`,`sl_id`,`sl_position`,`sl_points`,`sl_position_difference`,`sl_has_played`,`sl_current_user`,`ud_id`,`ud_ref_id`,`ud_username`,`ud_level`,`ud_level_name`,`ud_level_color`,`ud_avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Binding order and null handling match the other h2h_user adapters: placeholders 1–4 hold the
   * outer fields, 5–10 the leaderboard and 11–17 the user data.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: H2HUser) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindString(2, entity.refId)
    val _tmpFavTeamId: Int? = entity.favTeamId
    // A null favTeamId or countryCode binds NULL, not 0, so the read side restores null.
    if (_tmpFavTeamId == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpFavTeamId.toLong())
    }
    val _tmpCountryCode: Int? = entity.countryCode
    if (_tmpCountryCode == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpCountryCode.toLong())
    }
    val _tmpSeasonLeaderboard: SeasonLeaderboard? = entity.seasonLeaderboard
    // With a leaderboard present, sl_id, sl_position_difference and sl_has_played are always
    // non-null, which keeps the row from matching the all-NULL test that reads back as no
    // leaderboard.
    if (_tmpSeasonLeaderboard != null) {
      statement.bindLong(5, _tmpSeasonLeaderboard.id.toLong())
      val _tmpPosition: Int? = _tmpSeasonLeaderboard.position
      if (_tmpPosition == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpPosition.toLong())
      }
      val _tmpPoints: Int? = _tmpSeasonLeaderboard.points
      if (_tmpPoints == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmpPoints.toLong())
      }
      statement.bindLong(8, _tmpSeasonLeaderboard.positionDifference.toLong())
      // hasPlayed binds 1 for true and 0 for false; currentUser also binds NULL when it is null.
      val _tmp: Int = if (_tmpSeasonLeaderboard.hasPlayed) 1 else 0
      statement.bindLong(9, _tmp.toLong())
      val _tmpCurrentUser: Boolean? = _tmpSeasonLeaderboard.currentUser
      val _tmp_1: Int?
      if (_tmpCurrentUser == null) {
        _tmp_1 = null
      } else {
        _tmp_1 = if (_tmpCurrentUser) 1 else 0
      }
      if (_tmp_1 == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmp_1.toLong())
      }
    } else {
      // With no leaderboard, all six sl_ columns are NULL, which reads back as a null
      // seasonLeaderboard.
      statement.bindNull(5)
      statement.bindNull(6)
      statement.bindNull(7)
      statement.bindNull(8)
      statement.bindNull(9)
      statement.bindNull(10)
    }
    // User data always exists, and its two nullable strings bind NULL when missing.
    val _tmpGhUserData: UserData = entity.ghUserData
    statement.bindLong(11, _tmpGhUserData.id.toLong())
    val _tmpRefId: String? = _tmpGhUserData.refId
    if (_tmpRefId == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmpRefId)
    }
    statement.bindString(13, _tmpGhUserData.username)
    statement.bindString(14, _tmpGhUserData.level)
    statement.bindString(15, _tmpGhUserData.levelName)
    statement.bindString(16, _tmpGhUserData.levelColor)
    val _tmpAvatarUrl: String? = _tmpGhUserData.avatarUrl
    if (_tmpAvatarUrl == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, _tmpAvatarUrl)
    }
  }
}
