/*
 * Card holds one matchday summary that Moshi decodes from JSON and Room stores as a table row. The
 * nested CardMatch and CardData objects are flattened into that row as columns with distinct
 * prefixes. getStatus turns the card's flags and counts, plus the caller's login state, into a
 * single Status. It tests conditions in a fixed priority order, and the first one that holds wins.
 * points and pendingPredictions derive values from the same fields.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.predictor.core.util.isToday
import com.bradara.gaminghub.predictor.core.util.parseDate

/**
 * Cards decoded without an id all get primary key 1, so they share one row key.
 */
@Entity
@JsonClass(generateAdapter = true)
data class Card(
    @Json(name = "id") @PrimaryKey @ColumnInfo val id: Int = 1,
    @Json(name = "match_count") @ColumnInfo val matchCount: Int,
    @Json(name = "match_predicted_count") @ColumnInfo val matchPredictedCount: Int,
    @Json(name = "live_matches") @ColumnInfo val liveMatches: Boolean,
    @Json(name = "matchday_total_points") @ColumnInfo val matchDayTotalPoints: Int,
    @Json(name = "matchday_live_points") @ColumnInfo val matchDayLivePoints: Int,
    @Json(name = "skipped_predictions_in_matches_count") @ColumnInfo val skippedPredictionsInMatchesCount: Int,
    @Json(name = "end_of_season") @ColumnInfo val endOfSeason: Boolean,
    @Json(name = "coming_soon") @ColumnInfo val comingSoon: Boolean,
    @Json(name = "missing_booster") @ColumnInfo val missingBooster: Boolean,
    @Json(name = "correct_primary_predictions") @ColumnInfo val correctPrimaryPredictions: Int,
    @Json(name = "primary_prediction_correct_outcome_count") @ColumnInfo val primaryPredictionCorrectOutcomeCount: Int,
    @Json(name = "md_leaderboard_top_percentage") @ColumnInfo val mdLeaderboardTopPercentage: Int?,
    @Json(name = "match") @Embedded(prefix = "match_") val match: CardMatch?,
    @Json(name = "match_first") @Embedded(prefix = "match_first_") val matchFirst: CardData?,
    @Json(name = "match_last") @Embedded(prefix = "match_last_") val matchLast: CardData?,
    @Json(name = "matchday_current") @Embedded(prefix = "matchday_current_") val matchDayCurrent: CardData?,
    @Json(name = "matchday_next") @Embedded(prefix = "matchday_next_") val matchDayNext: CardData?
) {

    // While matches are live, the live points are shown; otherwise the matchday total is shown.
    val points: Int get() = if (liveMatches) matchDayLivePoints else matchDayTotalPoints

    // Order matters: comingSoon beats endOfSeason, and both beat the login check, so logged-out
    // users see SOON or EOS before FINAL or EMPTY.
    fun getStatus(isLoggedIn: Boolean): Status {
        return when {
            this.comingSoon -> Status.SOON
            this.endOfSeason -> Status.EOS
            !isLoggedIn -> {
                // A null matchLast makes this comparison false, which yields EMPTY.
                if (this.matchCount == 1 && this.matchLast?.bePlayed == true) {
                    Status.FINAL
                } else {
                    Status.EMPTY
                }
            }
            // This needs matchLast present with bePlayed false; a null matchLast fails the ==
            // false test and falls through.
            this.matchPredictedCount == 0 && this.matchLast?.bePlayed == false -> {
                if (this.matchDayNext != null) {
                    Status.TOO_LATE
                } else {
                    Status.TOO_LATE_NO_FIXTURES
                }
            }
            // LIVE is reached only after the too-late check, so a card with nothing predicted and
            // matchLast.bePlayed false shows TOO_LATE even during live matches.
            this.liveMatches -> Status.LIVE
            // Result checks run in order; for example, a joker with a perfect score wins even when
            // the leaderboard percentage is 5.
            this.matchLast?.bePlayed == false -> {
                when {
                    (this.match?.prediction?.joker == true && this.match?.prediction?.hasPerfectScore == true) -> Status.RESULT_CORRECT_PREDICTION
                    (this.mdLeaderboardTopPercentage ?: Int.MAX_VALUE) <= 10 -> Status.RESULT_TOTAL_POINTS_10_PERC
                    // This is reached when the percentage is null (mapped to Int.MAX_VALUE so the
                    // previous test never passes) or above 10, and it needs at least 4 correct
                    // predictions.
                    this.correctPrimaryPredictions > 3 -> Status.RESULT_CORRECT_PREDICTIONS
                    this.matchCount > 2 && (this.primaryPredictionCorrectOutcomeCount.toDouble() / this.matchCount) > 0.5 -> Status.RESULT_CORRECT_PREDICTIONS_50_PERC
                    (this.match?.prediction?.joker == true && this.primaryPredictionCorrectOutcomeCount > 0) -> Status.RESULT_JOKER_USED
                    else -> Status.POINTS
                }
            }
            else -> {
                // For example, 5 matches with 1 skipped and 3 predicted leave 1 pending.
                val pendingPredictions = availablePredictions() - matchPredictedCount
                when {
                    // A null matchFirst fails this check, and the card goes to the outer checks
                    // below.
                    this.matchFirst?.bePlayed == true -> {
                        when {
                            pendingPredictions > 0 && this.matchCount == 1 -> Status.FINAL
                            pendingPredictions > 0 && this.matchPredictedCount > 0 -> Status.MISSING
                            // This is reached only with matchPredictedCount at 0; matchFirst is
                            // known non-null here, so its startDate can be read.
                            pendingPredictions > 0 -> {
                                // Missing all predictions, invalid card, we have to show it if first match is today
                                if (isToday(parseDate(this.matchFirst.startDate))) {
                                    Status.MISSING
                                } else {
                                    Status.EMPTY
                                }
                            }

                            // All predictions are in (pending at most 0), so only the booster can
                            // still be missing.
                            this.missingBooster -> Status.MISSING_JOKER
                            else -> Status.READY
                        }
                    }
                    pendingPredictions > 0 -> Status.MISSING_WITH_POINTS
                    this.missingBooster -> Status.JOKER_WITH_POINTS
                    else -> Status.POINTS
                }
            }
        }
    }

    // The result is negative when more predictions are counted than matches remain after skips.
    fun pendingPredictions(): Int = availablePredictions() - matchPredictedCount

    private fun availablePredictions() = matchCount - skippedPredictionsInMatchesCount

    enum class Status {
        SOON,
        EMPTY,
        MISSING,
        MISSING_JOKER,
        READY,
        LIVE,
        POINTS,
        MISSING_WITH_POINTS,
        JOKER_WITH_POINTS,
        TOO_LATE,
        TOO_LATE_NO_FIXTURES,

        // * * * Result * * *
        RESULT_CORRECT_PREDICTION,
        RESULT_CORRECT_PREDICTIONS,
        RESULT_JOKER_USED,
        RESULT_CORRECT_PREDICTIONS_50_PERC,
        RESULT_TOTAL_POINTS_10_PERC,
        FINAL,
        EOS
    }
}
