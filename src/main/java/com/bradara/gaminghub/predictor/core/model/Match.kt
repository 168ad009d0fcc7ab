/*
 * Match is a Room entity and a Moshi JSON model for one match. Nested teams, prediction types and
 * predictions come in from JSON but are ignored by Room. store writes those nested objects to
 * their own tables, copies the team and match day ids into columns that JSON skips, and then
 * upserts the match row. The display helpers turn the status and start time into labels using
 * string resources and date utilities. The companion trackPrediction counts the stored predictions
 * of a match day to decide which analytics events to send.
 */
package com.bradara.gaminghub.predictor.core.model

import android.content.Context
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.TrackingParam
import com.bradara.gaminghub.predictor.core.util.getFormattedDate
import com.bradara.gaminghub.predictor.core.util.getFormattedTime
import com.bradara.gaminghub.predictor.core.util.isToday
import com.bradara.gaminghub.predictor.core.util.isTomorrow
import com.bradara.gaminghub.predictor.core.util.parseDate
import com.bradara.gaminghub.predictor.core.util.trackEvent
import kotlin.jvm.Transient

@Entity
@JsonClass(generateAdapter = true)
data class Match(
    @Json(name = "id")
    @PrimaryKey
    @ColumnInfo
    val id: Int,
    @Json(name = "winner_team_id")
    @ColumnInfo
    val winnerTeamId: Int?,
    @Json(name = "status")
    @ColumnInfo
    val status: String,
    @Json(name = "home_team_score")
    @ColumnInfo
    val homeTeamScore: Int,
    @Json(name = "away_team_score")
    @ColumnInfo
    val awayTeamScore: Int,
    @Json(name = "home_team_pen_score")
    @ColumnInfo
    val homeTeamPenScore: Int,
    @Json(name = "away_team_pen_score")
    @ColumnInfo
    val awayTeamPenScore: Int,
    @Json(name = "home_team_agg_score")
    @ColumnInfo
    val homeTeamAggScore: Int?,
    @Json(name = "away_team_agg_score")
    @ColumnInfo
    val awayTeamAggScore: Int?,
    @Json(name = "related_match_score")
    @ColumnInfo
    val relatedMatchScore: String?,
    @Json(name = "leg_number")
    @ColumnInfo
    val legNumber: Int?,
    @Json(name = "points_count_finished")
    @ColumnInfo
    val pointsCountFinished: Boolean,
    @Json(name = "tbc")
    @ColumnInfo
    val tbc: Boolean,
    @Json(name = "start_at")
    @ColumnInfo
    val startAt: String,
    @Json(name = "match_id")
    @ColumnInfo
    val matchId: Int,
    @Json(name = "predictable")
    @ColumnInfo
    val predictable: Boolean,
    @Json(name = "has_penalties")
    @ColumnInfo
    val hasPenalties: Boolean,
    @Json(name = "has_extra_time")
    @ColumnInfo
    val hasExtraTime: Boolean,
    @Json(name = "match_friends")
    @Embedded
    var matchFriends: MatchFriends?,
    @Json(name = "phase")
    @ColumnInfo
    val phase: String?,
) {
    @Json(name = "home_team")
    @Ignore
    var homeTeam: Team? = null

    // Moshi skips this field because it is transient, so store fills it from homeTeam before the
    // row is saved, and Room reads it back later.
    @Transient
    @ColumnInfo
    var homeTeamId = 0

    @Json(name = "away_team")
    @Ignore
    var awayTeam: Team? = null

    // Filled the same way as homeTeamId, from awayTeam in store, since JSON never sets it.
    @Transient
    @ColumnInfo
    var awayTeamId = 0

    // Defaults to an empty list, so when JSON has no types, store still deletes the match's stored
    // types and inserts nothing.
    @Json(name = "prediction_types")
    @Ignore
    var predictionTypes = listOf<PredictionType>()

    // Not part of the JSON; store sets it from its matchDayId argument so Room can group matches
    // by day.
    @Transient
    @ColumnInfo
    var matchDayId = 0

    @Json(name = "prediction")
    @Ignore
    var prediction: Prediction? = null

    @Json(name = "opponent_prediction")
    @Ignore
    var predictionOpponent: Prediction? = null

    // For a suspended, postponed, canceled or abandoned match this gives the status label.
    // Otherwise it gives the today label, the tomorrow label or the formatted date, then ", " and
    // the kick-off time. An unparseable startAt yields an empty string.
    fun getDateOrStatus(context: Context) = if (hasStatus(
            Status.SUSPENDED,
            Status.POSTPONED,
            Status.CANCELED,
            Status.ABANDONED
        )
    ) {
        // Match is suspended/postponed/canceled/abandoned
        when {
            hasStatus(Status.SUSPENDED) -> R.string.gh_predictor_match_status_suspended
            hasStatus(Status.POSTPONED) -> R.string.gh_predictor_match_status_postponed
            hasStatus(Status.CANCELED) -> R.string.gh_predictor_match_status_cancelled
            hasStatus(Status.ABANDONED) -> R.string.gh_predictor_match_status_abandoned
            else -> null
        }?.let { context.getString(it) }
    } else {
        parseDate(startAt)?.let { startAt ->
            (if (isToday(startAt)) {
                context.getString(R.string.gh_predictor_match_date_today)
            } else if (isTomorrow(startAt)) {
                context.getString(R.string.gh_predictor_match_date_tomorrow)
            } else {
                startAt.getFormattedDate()
            }) + ", " + getKickOffTime(context)
        }
    }.orEmpty()

    // TBC wins over the actual time. When the time is not TBC and startAt can't be parsed, the
    // result is an empty string.
    fun getKickOffTime(context: Context) = if (tbc) {
        // If TBC (To Be Confirmed) is true, return the TBC label
        context.getString(R.string.gh_predictor_match_date_tbc)
    } else {
        // Otherwise, return the formatted time of the match
        parseDate(startAt)?.let { it.getFormattedTime() }
    }.orEmpty()

    // The raw status string must exactly equal one enum value; an unknown status or an empty
    // argument list gives false.
    fun hasStatus(vararg statuses: Status) = statuses.map { it.value }.contains(this.status)

    // Unlike getDateOrStatus, this leaves out SUSPENDED, so a suspended match does not count as
    // inactive.
    fun isInactive() = hasStatus(Status.POSTPONED, Status.CANCELED, Status.ABANDONED)

    // Not yet predictable matches are still open as a demo for anonymous or signed-out users
    fun isPredictableOrDemo() = predictable ||
            (Framework.user.value?.anonymous != false && hasStatus(Status.NOT_STARTED))

    suspend fun store(
        db: DB,
        matchDayId: Int,
        userId: Int? = null,
        loadFriends: Boolean = false
    ) {
        // Teams are upserted and their ids copied before the match row is written, so the saved
        // homeTeamId and awayTeamId point to stored teams.
        homeTeam?.let {
            homeTeamId = it.id
            db.teams().upsert(it)
        }
        awayTeam?.let {
            awayTeamId = it.id
            db.teams().upsert(it)
        }
        val matchId = id
        // Deleting first, then inserting, replaces the match's previous prediction types instead
        // of adding to them.
        db.predictionTypes().deleteForMatch(matchId)
        predictionTypes.forEach { predictionType ->
            predictionType.setMatchIdAndKey(matchId)
            db.predictionTypes().insert(predictionType)
            // Most-popular rows are cleared per type before reinsertion, and each row is tied to
            // its type through predictionTypeId.
            db.mostPopularPredictions().deleteForType(predictionType.id)
            predictionType.mostPopularPredictions.forEach { mostPopular ->
                mostPopular.predictionTypeId = predictionType.id
                db.mostPopularPredictions().insert(mostPopular)
            }
        }
        // When no own prediction arrived, 0 is passed as the prediction id.
        db.predictions().deleteForMatch(matchId, prediction?.id ?: 0)
        prediction?.store(db, matchId)
        // The opponent prediction is only stored when a userId is given, and it is saved under
        // that userId.
        predictionOpponent.let { prediction ->
            if (prediction != null && userId != null) {
                db.predictions().deleteForMatch(matchId, prediction.id, userId)
                prediction.userId = userId
                prediction.store(db, matchId)
            }
        }
        this.matchDayId = matchDayId
        if (loadFriends) {
            // Keeps the friends data from the row already in the database, replacing what JSON
            // supplied; if no row exists, matchFriends becomes null.
            matchFriends = db.matches().getById(matchId)?.matchFriends
        }
        db.matches().upsert(this)
    }

    // Each value must match the API's status string exactly, because hasStatus compares strings.
    enum class Status(val value: String) {
        NOT_STARTED("not_started"),
        LIVE("in_progress"),
        FINISHED("finished"),
        POSTPONED("postponed"),
        SUSPENDED("suspended"),
        CANCELED("canceled"),
        ABANDONED("abandoned");
    }

    companion object {
        /**
         * Does nothing when shouldTrack is false. With no match day, it reads matches for id 0.
         */
        suspend fun trackPrediction(
            db: DB,
            context: Context,
            params: Params,
            screen: Screen?,
            matchDay: MatchDay?,
            popular: Boolean,
            shouldTrack: Boolean,
        ) {
            if (!shouldTrack) {
                return
            }
            // Track the first prediction and the moment all matches of the day are predicted
            val matches = db.matches().getMatches(matchDay?.id ?: 0)
            // The count of 1 is checked first, so a day with a single match sends Predicted, not
            // PredictedAll. With 3 matches, 3 predictions send PredictedAll and 2 send nothing. An
            // empty list gives 0 equal to size 0, so it sends PredictedAll.
            val predictionCount = matches.count { it.ownPrediction != null }
            when {
                predictionCount == 1 -> Event.Predicted
                predictionCount == matches.size -> Event.PredictedAll
                else -> null
            }?.let { event ->
                if (screen != null) {
                    // Without a screen, no prediction event is sent, even when one was chosen.
                    trackEvent(
                        context,
                        params,
                        screen,
                        event,
                        TrackingParam.MatchDay to (matchDay?.nameAbbr.orEmpty())
                    )
                }
            }
            // The popular event is independent of the count check, so one call can send both
            // events.
            if (popular && screen != null) {
                trackEvent(
                    context,
                    params,
                    screen,
                    Event.PopularPrediction,
                    TrackingParam.MatchDay to (matchDay?.nameAbbr.orEmpty())
                )
            }
        }
    }
}
