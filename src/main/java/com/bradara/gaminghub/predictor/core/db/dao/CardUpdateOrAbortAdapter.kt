/*
 * Writes a Card as an UPDATE OR ABORT that rewrites all 52 featured_card columns of the row with
 * the card's id, and backs both update methods of CardDao_Impl. ABORT is also SQLite's default, so
 * this statement behaves like CardUpdateAdapter. On a constraint failure it undoes only its own
 * changes and throws, and the DAO transaction then rolls back the rest of the call. Parameters 1
 * to 52 carry the new values in column order, and parameter 53 carries the id for the WHERE
 * clause.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Card
import com.bradara.gaminghub.predictor.core.model.CardData
import com.bradara.gaminghub.predictor.core.model.CardMatch
import com.bradara.gaminghub.predictor.core.model.CardPrediction
import com.bradara.gaminghub.predictor.core.model.CardTeam
import com.bradara.gaminghub.predictor.core.model.Image

/**
 * The same base class serves delete; here it runs the update for each card passed to handle or
 * handleMultiple and adds up the changed row counts.
 */
internal class CardUpdateOrAbortAdapter(
    database: RoomDatabase,
) : EntityDeletionOrUpdateAdapter<Card>(database) {
    /**
     * The SET list repeats the insert column order exactly, so bind indices 1 to 52 mean the same
     * column in every adapter.
     */
    protected override fun createQuery(): String = "UPDATE OR ABORT `featured_card` SET `id` = ?,`match_count` = ?,`match_predicted_count` = ?,`live_matches` = ?,`matchday_total_points` = ?,`matchday_live_points` = ?,`skipped_predictions_in_matches_count` = ?,`end_of_season` = ?,`coming_soon` = ?,`missing_booster` = ?,`correct_primary_predictions` = ?,`primary_prediction_correct_outcome_count` = ?,`md_leaderboard_top_percentage` = ?,`match_id` = ?,`match_status` = ?,`match_has_penalties` = ?,`match_has_extra_time` = ?,`match_home_team_score` = ?,`match_away_team_score` = ?,`match_home_team_pen_score` = ?,`match_away_team_pen_score` = ?,`match_home_team_id` = ?,`match_home_team_ref_id` = ?,`match_home_team_name` = ?,`match_home_team_name_short` = ?,`match_home_team_image_large` = ?,`match_home_team_image_small` = ?,`match_home_team_image_medium` = ?,`match_away_team_id` = ?,`match_away_team_ref_id` = ?,`match_away_team_name` = ?,`match_away_team_name_short` = ?,`match_away_team_image_large` = ?,`match_away_team_image_small` = ?,`match_away_team_image_medium` = ?,`match_prediction_joker` = ?,`match_prediction_points` = ?,`match_prediction_has_perfect_score` = ?,`match_prediction_home_team_score` = ?,`match_prediction_away_team_score` = ?,`match_first_id` = ?,`match_first_be_played` = ?,`match_first_start_date` = ?,`match_last_id` = ?,`match_last_be_played` = ?,`match_last_start_date` = ?,`matchday_current_id` = ?,`matchday_current_be_played` = ?,`matchday_current_start_date` = ?,`matchday_next_id` = ?,`matchday_next_be_played` = ?,`matchday_next_start_date` = ? WHERE `id` = ?"

    /**
     * Because index 1 and index 53 both take entity.id, the key column is set to its own value and
     * the row is never moved to another id.
     */
    protected override fun bind(statement: SupportSQLiteStatement, entity: Card) {
        statement.bindLong(index = 1, value = entity.id.toLong())
        statement.bindLong(index = 2, value = entity.matchCount.toLong())
        statement.bindLong(index = 3, value = entity.matchPredictedCount.toLong())
        // Flags are always written as 0 or 1, although getData would read any non-zero integer as
        // true.
        val _tmp: Int = if (entity.liveMatches) 1 else 0
        statement.bindLong(index = 4, value = _tmp.toLong())
        statement.bindLong(index = 5, value = entity.matchDayTotalPoints.toLong())
        statement.bindLong(index = 6, value = entity.matchDayLivePoints.toLong())
        statement.bindLong(index = 7, value = entity.skippedPredictionsInMatchesCount.toLong())
        val _tmp_1: Int = if (entity.endOfSeason) 1 else 0
        statement.bindLong(index = 8, value = _tmp_1.toLong())
        val _tmp_2: Int = if (entity.comingSoon) 1 else 0
        statement.bindLong(index = 9, value = _tmp_2.toLong())
        val _tmp_3: Int = if (entity.missingBooster) 1 else 0
        statement.bindLong(index = 10, value = _tmp_3.toLong())
        statement.bindLong(index = 11, value = entity.correctPrimaryPredictions.toLong())
        statement.bindLong(index = 12,
            value = entity.primaryPredictionCorrectOutcomeCount.toLong())
        // A null percentage is written as NULL and so replaces any stored value.
        val _tmpMdLeaderboardTopPercentage: Int? = entity.mdLeaderboardTopPercentage
        if (_tmpMdLeaderboardTopPercentage == null) {
            statement.bindNull(index = 13)
        } else {
            statement.bindLong(index = 13, value = _tmpMdLeaderboardTopPercentage.toLong())
        }
        // A card with a match writes all 27 match columns; a card without one writes NULL over
        // them, which removes a stored match.
        val _tmpMatch: CardMatch? = entity.match
        if (_tmpMatch != null) {
            statement.bindLong(index = 14, value = _tmpMatch.id.toLong())
            statement.bindString(index = 15, value = _tmpMatch.status)
            val _tmp_4: Int = if (_tmpMatch.hasPenalties) 1 else 0
            statement.bindLong(index = 16, value = _tmp_4.toLong())
            val _tmp_5: Int = if (_tmpMatch.hasExtraTime) 1 else 0
            statement.bindLong(index = 17, value = _tmp_5.toLong())
            statement.bindLong(index = 18, value = _tmpMatch.homeTeamScore.toLong())
            statement.bindLong(index = 19, value = _tmpMatch.awayTeamScore.toLong())
            statement.bindLong(index = 20, value = _tmpMatch.homeTeamPenScore.toLong())
            statement.bindLong(index = 21, value = _tmpMatch.awayTeamPenScore.toLong())
            // Home team values fill 22 to 28: id, ref id, name, short name and then the three
            // images.
            val _tmpHomeTeam: CardTeam = _tmpMatch.homeTeam
            statement.bindLong(index = 22, value = _tmpHomeTeam.id.toLong())
            statement.bindString(index = 23, value = _tmpHomeTeam.refId)
            statement.bindString(index = 24, value = _tmpHomeTeam.name)
            statement.bindString(index = 25, value = _tmpHomeTeam.nameShort)
            val _tmpImage: Image = _tmpHomeTeam.image
            // The large image may be NULL; small and medium are always bound as strings.
            val _tmpLarge: String? = _tmpImage.large
            if (_tmpLarge == null) {
                statement.bindNull(index = 26)
            } else {
                statement.bindString(index = 26, value = _tmpLarge)
            }
            statement.bindString(index = 27, value = _tmpImage.small)
            statement.bindString(index = 28, value = _tmpImage.medium)
            // The away team fills 29 to 35 in the same order as the home team.
            val _tmpAwayTeam: CardTeam = _tmpMatch.awayTeam
            statement.bindLong(index = 29, value = _tmpAwayTeam.id.toLong())
            statement.bindString(index = 30, value = _tmpAwayTeam.refId)
            statement.bindString(index = 31, value = _tmpAwayTeam.name)
            statement.bindString(index = 32, value = _tmpAwayTeam.nameShort)
            val _tmpImage_1: Image = _tmpAwayTeam.image
            val _tmpLarge_1: String? = _tmpImage_1.large
            if (_tmpLarge_1 == null) {
                statement.bindNull(index = 33)
            } else {
                statement.bindString(index = 33, value = _tmpLarge_1)
            }
            statement.bindString(index = 34, value = _tmpImage_1.small)
            statement.bindString(index = 35, value = _tmpImage_1.medium)
            // A present match with no prediction clears only 36 to 40 and leaves the other match
            // columns set.
            val _tmpPrediction: CardPrediction? = _tmpMatch.prediction
            if (_tmpPrediction != null) {
                val _tmp_6: Int = if (_tmpPrediction.joker) 1 else 0
                statement.bindLong(index = 36, value = _tmp_6.toLong())
                statement.bindLong(index = 37, value = _tmpPrediction.points.toLong())
                val _tmp_7: Int = if (_tmpPrediction.hasPerfectScore) 1 else 0
                statement.bindLong(index = 38, value = _tmp_7.toLong())
                // Each predicted score is checked separately, so either one can be written as
                // NULL.
                val _tmpHomeTeamScore: Int? = _tmpPrediction.homeTeamScore
                if (_tmpHomeTeamScore == null) {
                    statement.bindNull(index = 39)
                } else {
                    statement.bindLong(index = 39, value = _tmpHomeTeamScore.toLong())
                }
                val _tmpAwayTeamScore: Int? = _tmpPrediction.awayTeamScore
                if (_tmpAwayTeamScore == null) {
                    statement.bindNull(index = 40)
                } else {
                    statement.bindLong(index = 40, value = _tmpAwayTeamScore.toLong())
                }
            } else {
                statement.bindNull(index = 36)
                statement.bindNull(index = 37)
                statement.bindNull(index = 38)
                statement.bindNull(index = 39)
                statement.bindNull(index = 40)
            }
        } else {
            // No match clears 14 through 40, the prediction included, matching getData's test for
            // an absent match.
            statement.bindNull(index = 14)
            statement.bindNull(index = 15)
            statement.bindNull(index = 16)
            statement.bindNull(index = 17)
            statement.bindNull(index = 18)
            statement.bindNull(index = 19)
            statement.bindNull(index = 20)
            statement.bindNull(index = 21)
            statement.bindNull(index = 22)
            statement.bindNull(index = 23)
            statement.bindNull(index = 24)
            statement.bindNull(index = 25)
            statement.bindNull(index = 26)
            statement.bindNull(index = 27)
            statement.bindNull(index = 28)
            statement.bindNull(index = 29)
            statement.bindNull(index = 30)
            statement.bindNull(index = 31)
            statement.bindNull(index = 32)
            statement.bindNull(index = 33)
            statement.bindNull(index = 34)
            statement.bindNull(index = 35)
            statement.bindNull(index = 36)
            statement.bindNull(index = 37)
            statement.bindNull(index = 38)
            statement.bindNull(index = 39)
            statement.bindNull(index = 40)
        }
        // matchFirst writes id, played flag as 0 or 1 and start date at 41 to 43, or three NULLs.
        val _tmpMatchFirst: CardData? = entity.matchFirst
        if (_tmpMatchFirst != null) {
            statement.bindLong(index = 41, value = _tmpMatchFirst.id.toLong())
            val _tmp_8: Int = if (_tmpMatchFirst.bePlayed) 1 else 0
            statement.bindLong(index = 42, value = _tmp_8.toLong())
            statement.bindString(index = 43, value = _tmpMatchFirst.startDate)
        } else {
            statement.bindNull(index = 41)
            statement.bindNull(index = 42)
            statement.bindNull(index = 43)
        }
        // matchLast uses 44 to 46 with the same rule.
        val _tmpMatchLast: CardData? = entity.matchLast
        if (_tmpMatchLast != null) {
            statement.bindLong(index = 44, value = _tmpMatchLast.id.toLong())
            val _tmp_9: Int = if (_tmpMatchLast.bePlayed) 1 else 0
            statement.bindLong(index = 45, value = _tmp_9.toLong())
            statement.bindString(index = 46, value = _tmpMatchLast.startDate)
        } else {
            statement.bindNull(index = 44)
            statement.bindNull(index = 45)
            statement.bindNull(index = 46)
        }
        // matchDayCurrent uses 47 to 49 with the same rule.
        val _tmpMatchDayCurrent: CardData? = entity.matchDayCurrent
        if (_tmpMatchDayCurrent != null) {
            statement.bindLong(index = 47, value = _tmpMatchDayCurrent.id.toLong())
            val _tmp_10: Int = if (_tmpMatchDayCurrent.bePlayed) 1 else 0
            statement.bindLong(index = 48, value = _tmp_10.toLong())
            statement.bindString(index = 49, value = _tmpMatchDayCurrent.startDate)
        } else {
            statement.bindNull(index = 47)
            statement.bindNull(index = 48)
            statement.bindNull(index = 49)
        }
        // matchDayNext uses 50 to 52, the last SET parameter.
        val _tmpMatchDayNext: CardData? = entity.matchDayNext
        if (_tmpMatchDayNext != null) {
            statement.bindLong(index = 50, value = _tmpMatchDayNext.id.toLong())
            val _tmp_11: Int = if (_tmpMatchDayNext.bePlayed) 1 else 0
            statement.bindLong(index = 51, value = _tmp_11.toLong())
            statement.bindString(index = 52, value = _tmpMatchDayNext.startDate)
        } else {
            statement.bindNull(index = 50)
            statement.bindNull(index = 51)
            statement.bindNull(index = 52)
        }
        // This binds the WHERE id = ? placeholder; an update for an id with no stored row changes
        // zero rows and does not throw.
        statement.bindLong(index = 53, value = entity.id.toLong())
    }
}
