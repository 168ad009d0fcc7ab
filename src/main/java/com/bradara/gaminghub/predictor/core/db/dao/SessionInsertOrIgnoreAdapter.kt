/*
 * Writes a whole Session into the session table with INSERT OR IGNORE and flattens its optional
 * User and SeasonLeaderboard into prefixed columns. On a constraint conflict, such as a duplicate
 * id, SQLite skips the row silently and leaves the stored row as it was. SessionDao_Impl's insert
 * methods then report -1 for that element instead of throwing.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.SeasonLeaderboard
import com.bradara.gaminghub.predictor.core.model.Session
import com.bradara.gaminghub.predictor.core.model.User

internal class SessionInsertOrIgnoreAdapter(
  database: RoomDatabase,
) : EntityInsertionAdapter<Session>(database) {
  protected override fun createQuery(): String {
    // Placeholders 1 to 14 follow this column list in order, and bind must number them the same
    // way.
    return "INSERT OR IGNORE INTO `session` (`id`,`end_of_season`,`current_match_day_id`,`notifications_card_status`,`user_id`,`user_ref_id`,`user_fav_team_id`,`user_country_code`,`season_leaderboard_id`,`season_leaderboard_position`,`season_leaderboard_points`,`season_leaderboard_position_difference`,`season_leaderboard_has_played`,`season_leaderboard_current_user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
  }

  protected override fun bind(statement: SupportSQLiteStatement, entity: Session) {
    statement.bindLong(1, entity.id.toLong())
    // true is stored as 1 and false as 0.
    val _tmp: Int = if (entity.endOfSeason) 1 else 0
    statement.bindLong(2, _tmp.toLong())
    statement.bindLong(3, entity.currentMatchDayId.toLong())
    statement.bindLong(4, entity.notificationsCardStatus.toLong())
    val _tmpUser: User? = entity.user
    // A present User always binds a non-NULL user_id, so the reader rebuilds the User even when
    // both of its optional fields are null.
    if (_tmpUser != null) {
      statement.bindLong(5, _tmpUser.id.toLong())
      statement.bindString(6, _tmpUser.refId)
      val _tmpFavTeamId: String? = _tmpUser.favTeamId
      if (_tmpFavTeamId == null) {
        statement.bindNull(7)
      } else {
        statement.bindString(7, _tmpFavTeamId)
      }
      val _tmpCountryCode: Int? = _tmpUser.countryCode
      if (_tmpCountryCode == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpCountryCode.toLong())
      }
    } else {
      // A null User leaves all four user columns NULL, which the reader maps back to a null User.
      statement.bindNull(5)
      statement.bindNull(6)
      statement.bindNull(7)
      statement.bindNull(8)
    }
    // Same flattening for the leaderboard into positions 9 to 14; all six become NULL when it is
    // absent.
    val _tmpSeasonLeaderboard: SeasonLeaderboard? = entity.seasonLeaderboard
    if (_tmpSeasonLeaderboard != null) {
      statement.bindLong(9, _tmpSeasonLeaderboard.id.toLong())
      val _tmpPosition: Int? = _tmpSeasonLeaderboard.position
      if (_tmpPosition == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmpPosition.toLong())
      }
      val _tmpPoints: Int? = _tmpSeasonLeaderboard.points
      if (_tmpPoints == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmpPoints.toLong())
      }
      statement.bindLong(12, _tmpSeasonLeaderboard.positionDifference.toLong())
      val _tmp_1: Int = if (_tmpSeasonLeaderboard.hasPlayed) 1 else 0
      statement.bindLong(13, _tmp_1.toLong())
      // The nullable currentUser is stored as NULL, 1 or 0, so null is never confused with false
      // on reading.
      val _tmp_2: Int? = _tmpSeasonLeaderboard.currentUser?.let { if(it) 1 else 0 }
      if (_tmp_2 == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmp_2.toLong())
      }
    } else {
      statement.bindNull(9)
      statement.bindNull(10)
      statement.bindNull(11)
      statement.bindNull(12)
      statement.bindNull(13)
      statement.bindNull(14)
    }
  }
}
