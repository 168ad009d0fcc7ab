/*
 * Rewrites every column of the matches row whose id equals the entity's id, using a plain UPDATE,
 * so a constraint conflict fails with SQLite's default ABORT handling. bind fills 25 placeholders.
 * The first 24 are the new values in SET order, and the 25th repeats the id for the WHERE clause.
 * If no row has that id, nothing changes and no error is raised. The DAO uses this adapter as the
 * update half of upsert, after the insert attempt has failed.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.model.MatchFriends

@Suppress(names = ["DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName",
    "UNCHECKED_CAST"])
internal class MatchUpdateAdapter(
  database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Match>(database) {
  /**
   * SET also assigns id, from the same entity.id that is used in WHERE, so this statement never
   * moves a row to another key. The WHERE clause alone selects the row.
   */
  protected override fun createQuery(): String = "UPDATE `matches` SET `id` = ?,`winner_team_id` = ?,`status` = ?,`home_team_score` = ?,`away_team_score` = ?,`home_team_pen_score` = ?,`away_team_pen_score` = ?,`home_team_agg_score` = ?,`away_team_agg_score` = ?,`related_match_score` = ?,`leg_number` = ?,`points_count_finished` = ?,`tbc` = ?,`start_at` = ?,`match_id` = ?,`predictable` = ?,`has_penalties` = ?,`has_extra_time` = ?,`phase` = ?,`match_day_id` = ?,`home_team_id` = ?,`away_team_id` = ?,`match_friends_count` = ?,`match_friends_random_friend_name` = ? WHERE `id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: Match) {
    // Placeholder 1 is the SET value for id. The WHERE value is bound separately at the end.
    statement.bindLong(1, entity.id.toLong())
    val _tmpWinnerTeamId: Int? = entity.winnerTeamId
    if (_tmpWinnerTeamId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmpWinnerTeamId.toLong())
    }
    statement.bindString(3, entity.status)
    statement.bindLong(4, entity.homeTeamScore.toLong())
    statement.bindLong(5, entity.awayTeamScore.toLong())
    statement.bindLong(6, entity.homeTeamPenScore.toLong())
    statement.bindLong(7, entity.awayTeamPenScore.toLong())
    val _tmpHomeTeamAggScore: Int? = entity.homeTeamAggScore
    if (_tmpHomeTeamAggScore == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmpHomeTeamAggScore.toLong())
    }
    val _tmpAwayTeamAggScore: Int? = entity.awayTeamAggScore
    if (_tmpAwayTeamAggScore == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpAwayTeamAggScore.toLong())
    }
    val _tmpRelatedMatchScore: String? = entity.relatedMatchScore
    if (_tmpRelatedMatchScore == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmpRelatedMatchScore)
    }
    val _tmpLegNumber: Int? = entity.legNumber
    if (_tmpLegNumber == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpLegNumber.toLong())
    }
    val _tmp: Int = if (entity.pointsCountFinished) 1 else 0
    statement.bindLong(12, _tmp.toLong())
    val _tmp_1: Int = if (entity.tbc) 1 else 0
    statement.bindLong(13, _tmp_1.toLong())
    statement.bindString(14, entity.startAt)
    statement.bindLong(15, entity.matchId.toLong())
    val _tmp_2: Int = if (entity.predictable) 1 else 0
    statement.bindLong(16, _tmp_2.toLong())
    val _tmp_3: Int = if (entity.hasPenalties) 1 else 0
    statement.bindLong(17, _tmp_3.toLong())
    val _tmp_4: Int = if (entity.hasExtraTime) 1 else 0
    statement.bindLong(18, _tmp_4.toLong())
    val _tmpPhase: String? = entity.phase
    if (_tmpPhase == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, _tmpPhase)
    }
    statement.bindLong(20, entity.matchDayId.toLong())
    statement.bindLong(21, entity.homeTeamId.toLong())
    statement.bindLong(22, entity.awayTeamId.toLong())
    // A null MatchFriends clears both friend columns to NULL rather than keeping what was stored,
    // because every column is rewritten.
    val _tmpMatchFriends: MatchFriends? = entity.matchFriends
    if (_tmpMatchFriends != null) {
      statement.bindLong(23, _tmpMatchFriends.count.toLong())
      val _tmpRandomFriendName: String? = _tmpMatchFriends.randomFriendName
      if (_tmpRandomFriendName == null) {
        statement.bindNull(24)
      } else {
        statement.bindString(24, _tmpRandomFriendName)
      }
    } else {
      statement.bindNull(23)
      statement.bindNull(24)
    }
    // Placeholder 25 belongs to the WHERE clause: with id 42 the statement ends as WHERE id = 42.
    // Without this bind the placeholder would stay NULL, id = NULL matches no row, and the update
    // would change nothing.
    statement.bindLong(25, entity.id.toLong())
  }
}
