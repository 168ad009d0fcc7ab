/*
 * Writes a Card as a plain INSERT of all 52 featured_card columns, turning the nested match,
 * teams, images, prediction and four CardData groups into positional parameters. It is the insert
 * half of the upsert pair in CardDao_Impl, where a conflict raised by this statement causes the
 * update to run instead. Unlike the OR IGNORE variant, it lets a constraint failure surface as an
 * exception. Each bind call fills every index from 1 to 52 and writes NULL for any part of the
 * card that is absent, so no value from an earlier card stays bound.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bradara.gaminghub.predictor.core.model.Card
import com.bradara.gaminghub.predictor.core.model.CardData
import com.bradara.gaminghub.predictor.core.model.CardMatch
import com.bradara.gaminghub.predictor.core.model.CardPrediction
import com.bradara.gaminghub.predictor.core.model.CardTeam
import com.bradara.gaminghub.predictor.core.model.Image

/**
 * Takes the database only to pass it to EntityInsertionAdapter, which prepares the statement from
 * createQuery and runs it.
 */
internal class CardInsertAdapter(
    database: RoomDatabase,
) : EntityInsertionAdapter<Card>(database) {
    /**
     * The column list and the 52 placeholders must stay in the same order as the bind indices
     * below; adding a column means adding a placeholder and shifting every later index.
     */
    protected override fun createQuery(): String = "INSERT INTO `featured_card` (`id`,`match_count`,`match_predicted_count`,`live_matches`,`matchday_total_points`,`matchday_live_points`,`skipped_predictions_in_matches_count`,`end_of_season`,`coming_soon`,`missing_booster`,`correct_primary_predictions`,`primary_prediction_correct_outcome_count`,`md_leaderboard_top_percentage`,`match_id`,`match_status`,`match_has_penalties`,`match_has_extra_time`,`match_home_team_score`,`match_away_team_score`,`match_home_team_pen_score`,`match_away_team_pen_score`,`match_home_team_id`,`match_home_team_ref_id`,`match_home_team_name`,`match_home_team_name_short`,`match_home_team_image_large`,`match_home_team_image_small`,`match_home_team_image_medium`,`match_away_team_id`,`match_away_team_ref_id`,`match_away_team_name`,`match_away_team_name_short`,`match_away_team_image_large`,`match_away_team_image_small`,`match_away_team_image_medium`,`match_prediction_joker`,`match_prediction_points`,`match_prediction_has_perfect_score`,`match_prediction_home_team_score`,`match_prediction_away_team_score`,`match_first_id`,`match_first_be_played`,`match_first_start_date`,`match_last_id`,`match_last_be_played`,`match_last_start_date`,`matchday_current_id`,`matchday_current_be_played`,`matchday_current_start_date`,`matchday_next_id`,`matchday_next_be_played`,`matchday_next_start_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Parameters 1 to 13 are the card's own fields and 14 to 40 the match: 8 match fields, 7 per
     * team and 5 for the prediction. Parameters 41 to 52 are four CardData groups of three.
     */
    protected override fun bind(statement: SupportSQLiteStatement, entity: Card) {
        statement.bindLong(index = 1, value = entity.id.toLong())
        statement.bindLong(index = 2, value = entity.matchCount.toLong())
        statement.bindLong(index = 3, value = entity.matchPredictedCount.toLong())
        // Each Boolean becomes 1 or 0 through an Int and is then widened to Long for bindLong;
        // indices 8, 9 and 10 and every later flag use the same pattern.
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
        // The leaderboard percentage is the only nullable top-level scalar, so it is the only one
        // that needs a bindNull branch.
        val _tmpMdLeaderboardTopPercentage: Int? = entity.mdLeaderboardTopPercentage
        if (_tmpMdLeaderboardTopPercentage == null) {
            statement.bindNull(index = 13)
        } else {
            statement.bindLong(index = 13, value = _tmpMdLeaderboardTopPercentage.toLong())
        }
        // A null match writes NULL into all 27 columns from 14 to 40, which is exactly the
        // condition getData in CardDao_Impl uses to rebuild match as null.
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
            // Team fields are bound as id, ref id, name, short name and then image, matching the
            // home team column order.
            val _tmpHomeTeam: CardTeam = _tmpMatch.homeTeam
            statement.bindLong(index = 22, value = _tmpHomeTeam.id.toLong())
            statement.bindString(index = 23, value = _tmpHomeTeam.refId)
            statement.bindString(index = 24, value = _tmpHomeTeam.name)
            statement.bindString(index = 25, value = _tmpHomeTeam.nameShort)
            val _tmpImage: Image = _tmpHomeTeam.image
            // Only the large image may be null; small and medium are always bound as strings.
            val _tmpLarge: String? = _tmpImage.large
            if (_tmpLarge == null) {
                statement.bindNull(index = 26)
            } else {
                statement.bindString(index = 26, value = _tmpLarge)
            }
            statement.bindString(index = 27, value = _tmpImage.small)
            statement.bindString(index = 28, value = _tmpImage.medium)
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
            // Inside a present match the prediction is optional; a null prediction binds NULL to
            // 36 through 40 while the match columns keep their values.
            val _tmpPrediction: CardPrediction? = _tmpMatch.prediction
            if (_tmpPrediction != null) {
                val _tmp_6: Int = if (_tmpPrediction.joker) 1 else 0
                statement.bindLong(index = 36, value = _tmp_6.toLong())
                statement.bindLong(index = 37, value = _tmpPrediction.points.toLong())
                val _tmp_7: Int = if (_tmpPrediction.hasPerfectScore) 1 else 0
                statement.bindLong(index = 38, value = _tmp_7.toLong())
                // The two predicted scores are checked separately, so a prediction can store, for
                // example, a home score of 2 with a NULL away score.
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
                // These five NULLs are what getData reads back as a match whose prediction is
                // null.
                statement.bindNull(index = 36)
                statement.bindNull(index = 37)
                statement.bindNull(index = 38)
                statement.bindNull(index = 39)
                statement.bindNull(index = 40)
            }
        } else {
            // The prediction slots 36 to 40 are cleared here as well, so the whole range from 14
            // to 40 is NULL when there is no match.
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
        // Each CardData group binds its id, its played flag as 1 or 0 and its start date, or three
        // NULLs when the group is absent; matchFirst takes 41 to 43.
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
        // matchLast takes 44 to 46.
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
        // matchDayCurrent takes 47 to 49.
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
        // matchDayNext takes the last three slots, 50 to 52, which matches the number of
        // placeholders in the query.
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
    }
}
