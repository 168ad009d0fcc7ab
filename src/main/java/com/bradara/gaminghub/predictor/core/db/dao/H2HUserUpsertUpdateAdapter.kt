/*
 * Supplies the update half of the upsert: after the insert conflicts, it rewrites every column of
 * the row matched by the entity's id with the entity's values. It uses a plain UPDATE, which in
 * SQLite means ABORT on a constraint conflict.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.H2HUser
import com.bradara.gaminghub.predictor.core.model.SeasonLeaderboard
import com.bradara.gaminghub.predictor.core.model.UserData

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class H2HUserUpsertUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<H2HUser>(database) {
  protected override fun createQuery(): String =
      "UPDATE `h2h_user` SET `id` = ?,`ref_id` = ?,`fav_team_id` = ?,`country_code` = ?,`sl_id` = ?,`sl_position` = ?,`sl_points` = ?,`sl_position_difference` = ?,`sl_has_played` = ?,`sl_current_user` = ?,`ud_id` = ?,`ud_ref_id` = ?,`ud_username` = ?,`ud_level` = ?,`ud_level_name` = ?,`ud_level_color` = ?,`ud_avatar_url` = ? WHERE `id` = ?"

  /**
   * Slots 1–17 follow the SET list, and slot 18 fills WHERE id with the same id, so the key itself
   * never changes.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: H2HUser) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindString(2, entity.refId)
    val _tmpFavTeamId: Int? = entity.favTeamId
    // Null fields overwrite stored values with NULL because the upsert replaces the row's contents
    // rather than merging them; an entity with a null favTeamId, for example, clears a stored team
    // id.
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
    // Leaderboard values go to slots 5–10, with booleans as 1 or 0 and a null currentUser as NULL.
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
      // Upserting without a leaderboard sets every sl_ column to NULL and erases any previous
      // leaderboard.
      statement.bindNull(5)
      statement.bindNull(6)
      statement.bindNull(7)
      statement.bindNull(8)
      statement.bindNull(9)
      statement.bindNull(10)
    }
    // User data fills slots 11–17; only ud_ref_id and ud_avatar_url can be NULL.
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
    // Binds the WHERE key from entity.id, the same value as slot 1, so upserting id 7 touches only
    // the row with id 7.
    statement.bindLong(18, entity.id.toLong())
  }
}
