package com.bradara.gaminghub.predictor.core.model

import androidx.room.Embedded
import androidx.room.Relation
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.bradara.gaminghub.predictor.core.util.parseDate
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A match row with its teams, its prediction types and the predictions stored for it (the user's
 * own one has no owner id; an opponent's carries the opponent's id).
 */
data class MatchWithData(
    @Embedded
    val match: Match,
    @Relation(parentColumn = "homeTeamId", entityColumn = "id")
    val homeTeam: Team?,
    @Relation(parentColumn = "awayTeamId", entityColumn = "id")
    val awayTeam: Team?,
    @Relation(entity = PredictionType::class, parentColumn = "id", entityColumn = "matchId")
    val predictionTypes: List<PredictionTypeWithData> = emptyList(),
    @Relation(entity = Prediction::class, parentColumn = "id", entityColumn = "matchId")
    val predictions: List<PredictionWithData> = emptyList(),
) {
    /**
     * The signed-in user's prediction for this match, or null while there is none.
     */
    val ownPrediction: PredictionWithData?
        get() = predictions.firstOrNull { it.prediction.userId == 0 }

    /**
     * The most popular scores of the main (fixture score) prediction type, or null without one.
     */
    val mostPopularPredictions: List<MostPopularPrediction>?
        get() = predictionTypes.firstOrNull { it.type.type == FIXTURE_SCORE }?.mostPopularPredictions

    val isPerfectPrediction: Boolean
        get() = ownPrediction?.prediction?.hasPerfectScore == true

    /**
     * Every prediction type other than the fixture score, in position order, each with the user's
     * answer for it (null while unanswered).
     */
    val secondaryPredictions: List<PredictionStruct>
        get() = predictionTypes
            .filter { it.type.type != FIXTURE_SCORE }
            .sortedBy { it.type.position }
            .map { type ->
                PredictionStruct(type, ownPrediction?.types?.firstOrNull { it.data.type == type.type.type })
            }

    /**
     * Sends the score prediction. Once it is stored, a first prediction of the season registers
     * the user with the game, and onDone gets the confirmation text.
     */
    fun predict(
        api: API,
        db: DB,
        mainViewModel: MainViewModel,
        params: Params,
        homeScore: Int,
        awayScore: Int,
        onDone: (String?) -> Unit
    ) {
        mainViewModel.predict(
            api, db, match, PredictionDataRequest(FIXTURE_SCORE, PredictedData(homeScore, awayScore))
        ) {
            if (!mainViewModel.predicted.value) {
                mainViewModel.predicted.value = true
                Framework.register(params.gameId)
            }
            onDone(Framework.context.getString(R.string.gh_predictor_match_predicted))
        }
    }

    /**
     * Plays the booster on this match. When that took it off another match of the match day,
     * onMoved gets the text naming that match.
     */
    fun toggleJoker(api: API, db: DB, mainViewModel: MainViewModel, onMoved: (String) -> Unit) {
        mainViewModel.setJoker(api, db, match) { movedFrom ->
            if (movedFrom != null) {
                mainViewModel.viewModelScope.launch {
                    db.matches().getMatches(match.matchDayId).find { it.match.id == movedFrom }?.let {
                        onMoved(
                            Framework.context.getString(
                                R.string.gh_predictor_match_joker_switched,
                                it.homeTeam?.nameShort ?: "",
                                it.awayTeam?.nameShort ?: ""
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The start day as its parts, day then month (e.g. ["23", "Jan"], device locale), for the match
     * day's date range; null when the start date can't be read.
     */
    fun parseStartDateForMD(): MutableList<String>? = parseDate(match.startAt)?.let {
        SimpleDateFormat("d MMM", Locale.getDefault()).format(it).split(" ").toMutableList()
    }

    companion object {
        const val FIXTURE_SCORE = "fixture_score"
    }
}
