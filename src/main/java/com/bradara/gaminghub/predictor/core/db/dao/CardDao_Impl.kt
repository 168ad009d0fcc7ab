/*
 * Stores one featured card per row of the featured_card table and rebuilds it as a nested Card
 * object, using Room for both reads and writes. getData reads the 52 flat columns through a pooled
 * query that CoroutinesRoom runs again whenever featured_card changes. Each run rebuilds Card,
 * CardMatch, two CardTeam values with their Image, an optional CardPrediction and four CardData
 * values. The write methods pass Card objects to four adapter fields created once in init. Each
 * write opens its own transaction and marks it successful only after the adapter returns, so an
 * exception rolls back the whole call, including every element of a list.
 */
package com.bradara.gaminghub.predictor.core.db.dao

import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.bradara.gaminghub.predictor.core.model.Card
import com.bradara.gaminghub.predictor.core.model.CardData
import com.bradara.gaminghub.predictor.core.model.CardMatch
import com.bradara.gaminghub.predictor.core.model.CardPrediction
import com.bradara.gaminghub.predictor.core.model.CardTeam
import com.bradara.gaminghub.predictor.core.model.Image
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "LocalVariableName", "RemoveRedundantQualifierName")
internal class CardDao_Impl(
    private val __db: RoomDatabase,
) : CardDao() {
    /**
     * Backs both insert overloads with INSERT OR IGNORE, so a card that would break a uniqueness
     * constraint is skipped instead of raising an error.
     */
    private val __insertionAdapterOfCard: EntityInsertionAdapter<Card>

    /**
     * Used by delete; it matches rows by id alone.
     */
    private val __deletionAdapterOfCard: EntityDeletionOrUpdateAdapter<Card>

    /**
     * Used by both update overloads; it issues UPDATE OR ABORT keyed on id, so a card with no
     * stored row changes nothing.
     */
    private val __updateAdapterOfCard: EntityDeletionOrUpdateAdapter<Card>

    /**
     * Used by both upsert overloads; unlike the other fields it combines a plain INSERT adapter
     * with a plain UPDATE adapter.
     */
    private val __upsertionAdapterOfCard: EntityUpsertionAdapter<Card>
    /**
     * All adapters are bound to the same database that every method below opens transactions on,
     * and they are created eagerly so each DAO call reuses them.
     */
    init {
        this.__insertionAdapterOfCard = CardInsertOrIgnoreAdapter(__db)
        this.__deletionAdapterOfCard = CardDeleteAdapter(__db)
        this.__updateAdapterOfCard = CardUpdateOrAbortAdapter(__db)
        // The upsertion adapter tries the insert first and runs the update when the insert fails
        // on a unique or primary-key conflict, so either way the row ends up holding every field
        // of the passed card.
        this.__upsertionAdapterOfCard = EntityUpsertionAdapter<Card>(CardInsertAdapter(__db),
            CardUpdateAdapter(__db))
    }

    /**
     * Emits the featured_card row as a Card, or null while the table is empty, and emits again
     * after each write to that table.
     */
    public override fun getData(): Flow<Card?> {
        // The query has no parameters, hence zero bind slots; the pooled statement is acquired
        // once and reused by every run of the flow.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.Companion.acquire("SELECT * FROM featured_card LIMIT 1", 0)
        // The table list tells Room which changes cause the callable to run again; false means the
        // read is not wrapped in a transaction.
        return CoroutinesRoom.Companion.createFlow(__db, false, arrayOf("featured_card"), object : Callable<Card?> {
            public override fun call(): Card? {
                // Each run opens a fresh cursor, which the finally block closes even if a column
                // lookup or a conversion throws.
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Column positions are looked up by name on every run, and a missing column
                    // throws instead of reading from the wrong position.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfMatchCount: Int = getColumnIndexOrThrow(_cursor,
                        "match_count")
                    val _cursorIndexOfMatchPredictedCount: Int =
                        getColumnIndexOrThrow(_cursor, "match_predicted_count")
                    val _cursorIndexOfLiveMatches: Int = getColumnIndexOrThrow(_cursor,
                        "live_matches")
                    val _cursorIndexOfMatchDayTotalPoints: Int =
                        getColumnIndexOrThrow(_cursor, "matchday_total_points")
                    val _cursorIndexOfMatchDayLivePoints: Int =
                        getColumnIndexOrThrow(_cursor, "matchday_live_points")
                    val _cursorIndexOfSkippedPredictionsInMatchesCount: Int =
                        getColumnIndexOrThrow(_cursor,
                            "skipped_predictions_in_matches_count")
                    val _cursorIndexOfEndOfSeason: Int = getColumnIndexOrThrow(_cursor,
                        "end_of_season")
                    val _cursorIndexOfComingSoon: Int = getColumnIndexOrThrow(_cursor,
                        "coming_soon")
                    val _cursorIndexOfMissingBooster: Int =
                        getColumnIndexOrThrow(_cursor, "missing_booster")
                    val _cursorIndexOfCorrectPrimaryPredictions: Int =
                        getColumnIndexOrThrow(_cursor, "correct_primary_predictions")
                    val _cursorIndexOfPrimaryPredictionCorrectOutcomeCount: Int =
                        getColumnIndexOrThrow(_cursor,
                            "primary_prediction_correct_outcome_count")
                    val _cursorIndexOfMdLeaderboardTopPercentage: Int =
                        getColumnIndexOrThrow(_cursor, "md_leaderboard_top_percentage")
                    val _cursorIndexOfMatchId: Int = getColumnIndexOrThrow(_cursor,
                        "match_id")
                    val _cursorIndexOfMatchStatus: Int =
                        getColumnIndexOrThrow(_cursor, "match_status")
                    val _cursorIndexOfMatchHasPenalties: Int =
                        getColumnIndexOrThrow(_cursor, "match_has_penalties")
                    val _cursorIndexOfMatchHasExtraTime: Int =
                        getColumnIndexOrThrow(_cursor, "match_has_extra_time")
                    val _cursorIndexOfMatchHomeTeamScore: Int =
                        getColumnIndexOrThrow(_cursor, "match_home_team_score")
                    val _cursorIndexOfMatchAwayTeamScore: Int =
                        getColumnIndexOrThrow(_cursor, "match_away_team_score")
                    val _cursorIndexOfMatchHomeTeamPenScore: Int =
                        getColumnIndexOrThrow(_cursor, "match_home_team_pen_score")
                    val _cursorIndexOfMatchAwayTeamPenScore: Int =
                        getColumnIndexOrThrow(_cursor, "match_away_team_pen_score")
                    val _cursorIndexOfMatchHomeTeamId: Int =
                        getColumnIndexOrThrow(_cursor, "match_home_team_id")
                    val _cursorIndexOfMatchHomeTeamRefId: Int =
                        getColumnIndexOrThrow(_cursor, "match_home_team_ref_id")
                    val _cursorIndexOfMatchHomeTeamName: Int =
                        getColumnIndexOrThrow(_cursor, "match_home_team_name")
                    val _cursorIndexOfMatchHomeTeamNameShort: Int =
                        getColumnIndexOrThrow(_cursor, "match_home_team_name_short")
                    val _cursorIndexOfMatchHomeTeamImageLarge: Int =
                        getColumnIndexOrThrow(_cursor, "match_home_team_image_large")
                    val _cursorIndexOfMatchHomeTeamImageSmall: Int =
                        getColumnIndexOrThrow(_cursor, "match_home_team_image_small")
                    val _cursorIndexOfMatchHomeTeamImageMedium: Int =
                        getColumnIndexOrThrow(_cursor, "match_home_team_image_medium")
                    val _cursorIndexOfMatchAwayTeamId: Int =
                        getColumnIndexOrThrow(_cursor, "match_away_team_id")
                    val _cursorIndexOfMatchAwayTeamRefId: Int =
                        getColumnIndexOrThrow(_cursor, "match_away_team_ref_id")
                    val _cursorIndexOfMatchAwayTeamName: Int =
                        getColumnIndexOrThrow(_cursor, "match_away_team_name")
                    val _cursorIndexOfMatchAwayTeamNameShort: Int =
                        getColumnIndexOrThrow(_cursor, "match_away_team_name_short")
                    val _cursorIndexOfMatchAwayTeamImageLarge: Int =
                        getColumnIndexOrThrow(_cursor, "match_away_team_image_large")
                    val _cursorIndexOfMatchAwayTeamImageSmall: Int =
                        getColumnIndexOrThrow(_cursor, "match_away_team_image_small")
                    val _cursorIndexOfMatchAwayTeamImageMedium: Int =
                        getColumnIndexOrThrow(_cursor, "match_away_team_image_medium")
                    val _cursorIndexOfMatchPredictionJoker: Int =
                        getColumnIndexOrThrow(_cursor, "match_prediction_joker")
                    val _cursorIndexOfMatchPredictionPoints: Int =
                        getColumnIndexOrThrow(_cursor, "match_prediction_points")
                    val _cursorIndexOfMatchPredictionHasPerfectScore: Int =
                        getColumnIndexOrThrow(_cursor, "match_prediction_has_perfect_score")
                    val _cursorIndexOfMatchPredictionHomeTeamScore: Int =
                        getColumnIndexOrThrow(_cursor, "match_prediction_home_team_score")
                    val _cursorIndexOfMatchPredictionAwayTeamScore: Int =
                        getColumnIndexOrThrow(_cursor, "match_prediction_away_team_score")
                    val _cursorIndexOfMatchFirstId: Int =
                        getColumnIndexOrThrow(_cursor, "match_first_id")
                    val _cursorIndexOfMatchFirstBePlayed: Int =
                        getColumnIndexOrThrow(_cursor, "match_first_be_played")
                    val _cursorIndexOfMatchFirstStartDate: Int =
                        getColumnIndexOrThrow(_cursor, "match_first_start_date")
                    val _cursorIndexOfMatchLastId: Int =
                        getColumnIndexOrThrow(_cursor, "match_last_id")
                    val _cursorIndexOfMatchLastBePlayed: Int =
                        getColumnIndexOrThrow(_cursor, "match_last_be_played")
                    val _cursorIndexOfMatchLastStartDate: Int =
                        getColumnIndexOrThrow(_cursor, "match_last_start_date")
                    val _cursorIndexOfMatchDayCurrentId: Int =
                        getColumnIndexOrThrow(_cursor, "matchday_current_id")
                    val _cursorIndexOfMatchDayCurrentBePlayed: Int =
                        getColumnIndexOrThrow(_cursor, "matchday_current_be_played")
                    val _cursorIndexOfMatchDayCurrentStartDate: Int =
                        getColumnIndexOrThrow(_cursor, "matchday_current_start_date")
                    val _cursorIndexOfMatchDayNextId: Int =
                        getColumnIndexOrThrow(_cursor, "matchday_next_id")
                    val _cursorIndexOfMatchDayNextBePlayed: Int =
                        getColumnIndexOrThrow(_cursor, "matchday_next_be_played")
                    val _cursorIndexOfMatchDayNextStartDate: Int =
                        getColumnIndexOrThrow(_cursor, "matchday_next_start_date")
                    // LIMIT 1 leaves at most one row, and moveToFirst returns false only when
                    // featured_card is empty.
                    val _result: Card?
                    if (_cursor.moveToFirst()) {
                        // The embedded match is absent only when every one of its columns is NULL.
                        val _tmpMatch: CardMatch? = if (_cursor.isNull(_cursorIndexOfMatchId) &&
                                _cursor.isNull(_cursorIndexOfMatchStatus) &&
                                _cursor.isNull(_cursorIndexOfMatchHasPenalties) &&
                                _cursor.isNull(_cursorIndexOfMatchHasExtraTime) &&
                                _cursor.isNull(_cursorIndexOfMatchHomeTeamScore) &&
                                _cursor.isNull(_cursorIndexOfMatchAwayTeamScore) &&
                                _cursor.isNull(_cursorIndexOfMatchHomeTeamPenScore) &&
                                _cursor.isNull(_cursorIndexOfMatchAwayTeamPenScore) &&
                                _cursor.isNull(_cursorIndexOfMatchHomeTeamId) &&
                                _cursor.isNull(_cursorIndexOfMatchHomeTeamRefId) &&
                                _cursor.isNull(_cursorIndexOfMatchHomeTeamName) &&
                                _cursor.isNull(_cursorIndexOfMatchHomeTeamNameShort) &&
                                _cursor.isNull(_cursorIndexOfMatchHomeTeamImageLarge) &&
                                _cursor.isNull(_cursorIndexOfMatchHomeTeamImageSmall) &&
                                _cursor.isNull(_cursorIndexOfMatchHomeTeamImageMedium) &&
                                _cursor.isNull(_cursorIndexOfMatchAwayTeamId) &&
                                _cursor.isNull(_cursorIndexOfMatchAwayTeamRefId) &&
                                _cursor.isNull(_cursorIndexOfMatchAwayTeamName) &&
                                _cursor.isNull(_cursorIndexOfMatchAwayTeamNameShort) &&
                                _cursor.isNull(_cursorIndexOfMatchAwayTeamImageLarge) &&
                                _cursor.isNull(_cursorIndexOfMatchAwayTeamImageSmall) &&
                                _cursor.isNull(_cursorIndexOfMatchAwayTeamImageMedium) &&
                                _cursor.isNull(_cursorIndexOfMatchPredictionJoker) &&
                                _cursor.isNull(_cursorIndexOfMatchPredictionPoints) &&
                                _cursor.isNull(_cursorIndexOfMatchPredictionHasPerfectScore) &&
                                _cursor.isNull(_cursorIndexOfMatchPredictionHomeTeamScore) &&
                                _cursor.isNull(_cursorIndexOfMatchPredictionAwayTeamScore)) {
                            null
                        } else {
                            // Once any match column is non-NULL the whole match is built, and each
                            // column is read with its non-null getter, except the two large images
                            // and the prediction columns.
                            val _tmpMatchId: Int = _cursor.getInt(_cursorIndexOfMatchId)
                            val _tmpMatchStatus: String = _cursor.getString(_cursorIndexOfMatchStatus)
                            // Booleans are stored as integers, so any non-zero value reads as true
                            // and only 0 reads as false.
                            val _tmpMatchHasPenalties: Boolean =
                                _cursor.getInt(_cursorIndexOfMatchHasPenalties) != 0
                            val _tmpMatchHasExtraTime: Boolean =
                                _cursor.getInt(_cursorIndexOfMatchHasExtraTime) != 0
                            val _tmpMatchHomeTeamScore: Int = _cursor.getInt(_cursorIndexOfMatchHomeTeamScore)
                            val _tmpMatchAwayTeamScore: Int = _cursor.getInt(_cursorIndexOfMatchAwayTeamScore)
                            val _tmpMatchHomeTeamPenScore: Int =
                                _cursor.getInt(_cursorIndexOfMatchHomeTeamPenScore)
                            val _tmpMatchAwayTeamPenScore: Int =
                                _cursor.getInt(_cursorIndexOfMatchAwayTeamPenScore)
                            val _tmpHomeTeamId: Int = _cursor.getInt(_cursorIndexOfMatchHomeTeamId)
                            val _tmpHomeTeamRefId: String = _cursor.getString(_cursorIndexOfMatchHomeTeamRefId)
                            val _tmpHomeTeamName: String = _cursor.getString(_cursorIndexOfMatchHomeTeamName)
                            val _tmpHomeTeamNameShort: String =
                                _cursor.getString(_cursorIndexOfMatchHomeTeamNameShort)
                            // Only the large image may be NULL; small and medium are read as plain
                            // strings.
                            val _tmpLarge: String?
                            if (_cursor.isNull(_cursorIndexOfMatchHomeTeamImageLarge)) {
                                _tmpLarge = null
                            } else {
                                _tmpLarge = _cursor.getString(_cursorIndexOfMatchHomeTeamImageLarge)
                            }
                            val _tmpSmall: String = _cursor.getString(_cursorIndexOfMatchHomeTeamImageSmall)
                            val _tmpMedium: String = _cursor.getString(_cursorIndexOfMatchHomeTeamImageMedium)
                            // Arguments go in large, small, medium order, the same order as the
                            // image columns.
                            val _tmpHomeTeamImage: Image = Image(_tmpLarge, _tmpSmall, _tmpMedium)
                            val _tmpHomeTeam: CardTeam = CardTeam(_tmpHomeTeamId, _tmpHomeTeamRefId,
                                _tmpHomeTeamName, _tmpHomeTeamNameShort, _tmpHomeTeamImage)
                            // The away team is read exactly like the home team, from the away
                            // columns and into the _1 temporaries.
                            val _tmpAwayTeamId: Int = _cursor.getInt(_cursorIndexOfMatchAwayTeamId)
                            val _tmpAwayTeamRefId: String = _cursor.getString(_cursorIndexOfMatchAwayTeamRefId)
                            val _tmpAwayTeamName: String = _cursor.getString(_cursorIndexOfMatchAwayTeamName)
                            val _tmpAwayTeamNameShort: String =
                                _cursor.getString(_cursorIndexOfMatchAwayTeamNameShort)
                            val _tmpLarge_1: String?
                            if (_cursor.isNull(_cursorIndexOfMatchAwayTeamImageLarge)) {
                                _tmpLarge_1 = null
                            } else {
                                _tmpLarge_1 = _cursor.getString(_cursorIndexOfMatchAwayTeamImageLarge)
                            }
                            val _tmpSmall_1: String = _cursor.getString(_cursorIndexOfMatchAwayTeamImageSmall)
                            val _tmpMedium_1: String = _cursor.getString(_cursorIndexOfMatchAwayTeamImageMedium)
                            val _tmpAwayTeamImage: Image = Image(_tmpLarge_1, _tmpSmall_1, _tmpMedium_1)
                            val _tmpAwayTeam: CardTeam = CardTeam(_tmpAwayTeamId, _tmpAwayTeamRefId,
                                _tmpAwayTeamName, _tmpAwayTeamNameShort, _tmpAwayTeamImage)
                            // The prediction has its own all-NULL test. A match stored without a
                            // prediction keeps its five prediction columns NULL, so the match is
                            // built and prediction stays null.
                            val _tmpPrediction: CardPrediction?
                            if (_cursor.isNull(_cursorIndexOfMatchPredictionJoker) &&
                                    _cursor.isNull(_cursorIndexOfMatchPredictionPoints) &&
                                    _cursor.isNull(_cursorIndexOfMatchPredictionHasPerfectScore) &&
                                    _cursor.isNull(_cursorIndexOfMatchPredictionHomeTeamScore) &&
                                    _cursor.isNull(_cursorIndexOfMatchPredictionAwayTeamScore)) {
                                _tmpPrediction = null
                            } else {
                                // Joker, points and the perfect-score flag are read with non-null
                                // getters as soon as any prediction column is set.
                                val _tmpJoker: Boolean = _cursor.getInt(_cursorIndexOfMatchPredictionJoker) != 0
                                val _tmpPoints: Int = _cursor.getInt(_cursorIndexOfMatchPredictionPoints)
                                val _tmpHasPerfectScore: Boolean =
                                    _cursor.getInt(_cursorIndexOfMatchPredictionHasPerfectScore) != 0
                                // The predicted scores are nullable on their own, so a prediction
                                // may exist with either score NULL.
                                val _tmpHomeTeamScore_1: Int?
                                if (_cursor.isNull(_cursorIndexOfMatchPredictionHomeTeamScore)) {
                                    _tmpHomeTeamScore_1 = null
                                } else {
                                    _tmpHomeTeamScore_1 =
                                        _cursor.getInt(_cursorIndexOfMatchPredictionHomeTeamScore)
                                }
                                val _tmpAwayTeamScore_1: Int?
                                if (_cursor.isNull(_cursorIndexOfMatchPredictionAwayTeamScore)) {
                                    _tmpAwayTeamScore_1 = null
                                } else {
                                    _tmpAwayTeamScore_1 =
                                        _cursor.getInt(_cursorIndexOfMatchPredictionAwayTeamScore)
                                }
                                _tmpPrediction = CardPrediction(_tmpJoker, _tmpPoints, _tmpHasPerfectScore,
                                    _tmpHomeTeamScore_1, _tmpAwayTeamScore_1)
                            }
                            // The prediction is not a constructor argument of CardMatch; it is set
                            // afterwards through its prediction property.
                            CardMatch(_tmpMatchId, _tmpMatchStatus, _tmpMatchHasPenalties,
                                _tmpMatchHasExtraTime, _tmpMatchHomeTeamScore, _tmpMatchAwayTeamScore,
                                _tmpMatchHomeTeamPenScore, _tmpMatchAwayTeamPenScore, _tmpHomeTeam,
                                _tmpAwayTeam).apply {
                                    prediction = _tmpPrediction
                            }
                        }
                        // Each of matchFirst, matchLast, matchDayCurrent and matchDayNext spans
                        // three columns, and each becomes null only when its id, be_played and
                        // start_date are all NULL.
                        val _tmpMatchFirst: CardData?
                        if (_cursor.isNull(_cursorIndexOfMatchFirstId) &&
                                _cursor.isNull(_cursorIndexOfMatchFirstBePlayed) &&
                                _cursor.isNull(_cursorIndexOfMatchFirstStartDate)) {
                            _tmpMatchFirst = null
                        } else {
                            val _tmpId: Int = _cursor.getInt(_cursorIndexOfMatchFirstId)
                            val _tmpBePlayed: Boolean = _cursor.getInt(_cursorIndexOfMatchFirstBePlayed) != 0
                            val _tmpStartDate: String = _cursor.getString(_cursorIndexOfMatchFirstStartDate)
                            _tmpMatchFirst = CardData(_tmpId, _tmpBePlayed, _tmpStartDate)
                        }
                        // matchLast follows the same three-column rule.
                        val _tmpMatchLast: CardData?
                        if (_cursor.isNull(_cursorIndexOfMatchLastId) &&
                                _cursor.isNull(_cursorIndexOfMatchLastBePlayed) &&
                                _cursor.isNull(_cursorIndexOfMatchLastStartDate)) {
                            _tmpMatchLast = null
                        } else {
                            val _tmpId_1: Int = _cursor.getInt(_cursorIndexOfMatchLastId)
                            val _tmpBePlayed_1: Boolean = _cursor.getInt(_cursorIndexOfMatchLastBePlayed) != 0
                            val _tmpStartDate_1: String = _cursor.getString(_cursorIndexOfMatchLastStartDate)
                            _tmpMatchLast = CardData(_tmpId_1, _tmpBePlayed_1, _tmpStartDate_1)
                        }
                        // matchDayCurrent follows the same three-column rule.
                        val _tmpMatchDayCurrent: CardData?
                        if (_cursor.isNull(_cursorIndexOfMatchDayCurrentId) &&
                                _cursor.isNull(_cursorIndexOfMatchDayCurrentBePlayed) &&
                                _cursor.isNull(_cursorIndexOfMatchDayCurrentStartDate)) {
                            _tmpMatchDayCurrent = null
                        } else {
                            val _tmpId_2: Int = _cursor.getInt(_cursorIndexOfMatchDayCurrentId)
                            val _tmpBePlayed_2: Boolean =
                                _cursor.getInt(_cursorIndexOfMatchDayCurrentBePlayed) != 0
                            val _tmpStartDate_2: String =
                                _cursor.getString(_cursorIndexOfMatchDayCurrentStartDate)
                            _tmpMatchDayCurrent = CardData(_tmpId_2, _tmpBePlayed_2, _tmpStartDate_2)
                        }
                        // matchDayNext follows the same three-column rule.
                        val _tmpMatchDayNext: CardData?
                        if (_cursor.isNull(_cursorIndexOfMatchDayNextId) &&
                                _cursor.isNull(_cursorIndexOfMatchDayNextBePlayed) &&
                                _cursor.isNull(_cursorIndexOfMatchDayNextStartDate)) {
                            _tmpMatchDayNext = null
                        } else {
                            val _tmpId_3: Int = _cursor.getInt(_cursorIndexOfMatchDayNextId)
                            val _tmpBePlayed_3: Boolean =
                                _cursor.getInt(_cursorIndexOfMatchDayNextBePlayed) != 0
                            val _tmpStartDate_3: String =
                                _cursor.getString(_cursorIndexOfMatchDayNextStartDate)
                            _tmpMatchDayNext = CardData(_tmpId_3, _tmpBePlayed_3, _tmpStartDate_3)
                        }
                        // Card's 18 constructor arguments follow the column order: 12 scalar
                        // columns, then the nullable leaderboard percentage read inline, then the
                        // five nested values.
                        _result = Card(_cursor.getInt(_cursorIndexOfId),
                            _cursor.getInt(_cursorIndexOfMatchCount),
                            _cursor.getInt(_cursorIndexOfMatchPredictedCount),
                            _cursor.getInt(_cursorIndexOfLiveMatches) != 0,
                            _cursor.getInt(_cursorIndexOfMatchDayTotalPoints),
                            _cursor.getInt(_cursorIndexOfMatchDayLivePoints),
                            _cursor.getInt(_cursorIndexOfSkippedPredictionsInMatchesCount),
                            _cursor.getInt(_cursorIndexOfEndOfSeason) != 0,
                            _cursor.getInt(_cursorIndexOfComingSoon) != 0,
                            _cursor.getInt(_cursorIndexOfMissingBooster) != 0,
                            _cursor.getInt(_cursorIndexOfCorrectPrimaryPredictions),
                            _cursor.getInt(_cursorIndexOfPrimaryPredictionCorrectOutcomeCount),
                            if (_cursor.isNull(_cursorIndexOfMdLeaderboardTopPercentage)) null else _cursor.getInt(_cursorIndexOfMdLeaderboardTopPercentage),
                            _tmpMatch, _tmpMatchFirst, _tmpMatchLast, _tmpMatchDayCurrent,
                            _tmpMatchDayNext)
                    } else {
                        // An empty table yields null, which the flow emits like any other value.
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The statement outlives any single run, so it goes back to Room's pool only when this
            // callable object is garbage collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Deletes the row whose id matches obj.id; when no row matches, nothing changes and nothing is
     * thrown.
     */
    public override suspend fun delete(obj: Card) {
        // Passing true runs the callable in Room's transaction context off the caller's thread,
        // and the call suspends until it finishes.
        CoroutinesRoom.Companion.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                // setTransactionSuccessful is reached only if the adapter call returns, so
                // endTransaction in finally commits on success and rolls back on any exception.
                __db.beginTransaction()
                try {
                    __deletionAdapterOfCard.handle(obj)
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * Returns the new row id, or -1 when INSERT OR IGNORE skips the card because of a conflict.
     */
    public override suspend fun insert(obj: Card): Long =
        CoroutinesRoom.Companion.execute(__db, true, object : Callable<Long> {
        public override fun call(): Long {
            __db.beginTransaction()
            try {
                val _result: Long = __insertionAdapterOfCard.insertAndReturnId(obj)
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Writes every column of obj into the row with the same id; on a constraint violation UPDATE
     * OR ABORT undoes the statement and throws, which also skips the commit.
     */
    public override suspend fun update(obj: Card): Unit = CoroutinesRoom.Companion.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __updateAdapterOfCard.handle(obj)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Inserts obj, or overwrites the existing row when the insert hits a uniqueness conflict,
     * within a single transaction.
     */
    public override suspend fun upsert(obj: Card): Unit = CoroutinesRoom.Companion.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __upsertionAdapterOfCard.upsert(obj)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Inserts the cards in list order and returns one id per card in the same order, with -1 for
     * each card skipped on conflict.
     */
    public override suspend fun insert(obj: List<Card>): List<Long> = CoroutinesRoom.Companion.execute(__db, true, object : Callable<List<Long>> {
        public override fun call(): List<Long> {
            __db.beginTransaction()
            try {
                val _result: List<Long> = __insertionAdapterOfCard.insertAndReturnIdsList(obj)
                __db.setTransactionSuccessful()
                return _result
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Applies the update adapter to each card. The whole loop shares one transaction, so an abort
     * on any card also rolls back the cards updated before it.
     */
    public override suspend fun update(obj: List<Card>): Unit = CoroutinesRoom.Companion.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __updateAdapterOfCard.handleMultiple(obj)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Upserts the cards one at a time within one transaction, so any failure other than the
     * handled conflict also undoes the earlier cards.
     */
    public override suspend fun upsert(objList: List<Card>): Unit = CoroutinesRoom.Companion.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __upsertionAdapterOfCard.upsert(objList)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * getRequiredConverters returns an empty list because every Card field maps straight to an
     * integer or text column without a type converter.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = listOf<Class<*>>()
    }
}
