/*
 * Submits a secondary prediction for one match and, for first-time answers, reports progress
 * through the match day to tracking. invoke sends the chosen answer through MainViewModel.predict.
 * In the callback it hands to predict, it then reloads the match day's matches from the database
 * on the given scope. It counts how many secondary predictions across the day are answered and
 * picks an event from that count.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.MatchDay
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.model.PredictedData
import com.bradara.gaminghub.predictor.core.model.PredictionDataRequest
import com.bradara.gaminghub.predictor.core.model.PredictionStruct
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.TrackingParam
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MatchDayPredictSecondary(
    val mainViewModel: MainViewModel,
    val api: API,
    val db: DB,
    val match: MatchWithData,
    val scope: CoroutineScope,
    val matchDayState: State<MatchDay?>,
    val currentScreenState: MutableState<Screen?>,
    val context: Context,
    val localParams: Params
) : (PredictionStruct, Int?) -> Unit {
    /**
     * The integer is the answer chosen by the user and may be null.
     */
    override fun invoke(predictionStruct: PredictionStruct, integer: Int?) {
        // Read before the request is sent, so it reflects whether the struct had a prediction when
        // tapped. Edits of an existing answer skip all tracking.
        val isNew = predictionStruct.prediction == null
        // The request carries the prediction type's key and puts the same answer in both of the
        // last two PredictedData slots, leaving the first two null.
        mainViewModel.predict(
            api, db, match.match, PredictionDataRequest(
                predictionStruct.type.type.type, PredictedData(
                    null,
                    null,
                    integer,
                    integer
                )
            )
        ) {
            if (isNew) {
                scope.launch {
                    // With no match day loaded the lookup uses id 0.
                    val matches = db.matches().getMatches(matchDayState.value?.id ?: 0)
                    val predictionStructures = matches.flatMap { data ->
                        data.secondaryPredictions
                    }
                    // Example: with 5 secondary predictions on the day, a count of 1 gives
                    // PredictedSecondary, 5 gives PredictedSecondaryAll, and 3 gives no event. If
                    // the day has only one secondary prediction, the first branch wins, so
                    // PredictedSecondaryAll is never sent.
                    val count = predictionStructures.count { it.prediction != null }
                    // Track the first secondary prediction and the one that completes the match day
                    val event =
                        if (count == 1) Event.PredictedSecondary else if (count == predictionStructures.size) Event.PredictedSecondaryAll else null
                    event?.let {
                        // No event is sent while no current screen is set. The match day
                        // abbreviation falls back to an empty string.
                        currentScreenState.value?.let { current ->
                            trackEvent(
                                context,
                                localParams,
                                current,
                                event,
                                TrackingParam.MatchDay to matchDayState.value?.nameAbbr.orEmpty()
                            )
                        }
                    }
                }
            }
        }
    }
}
