/*
 * Builds the click handler for saving a prediction: it sends the four parsed score fields to the
 * view model and reacts to the reported outcome. On success it notifies the gaming hub, tracks a
 * saved-prediction event and collapses the bottom sheet; on failure it shows a short snackbar.
 * Both UI actions are launched in the given coroutine scope because collapsing the sheet and
 * showing a snackbar are suspend calls.
 */
package com.bradara.hospitality.predictor.core

import android.content.Context
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.gaminghub.core.library.model.User
import com.bradara.gaminghub.core.library.tracking.GamingHubTracking
import com.bradara.hospitality.predictor.core.api.API
import com.bradara.hospitality.predictor.core.model.Match
import com.bradara.hospitality.predictor.core.theme.Params
import com.bradara.hospitality.predictor.core.util.Tracker
import com.bradara.hospitality.predictor.core.util.textToInt
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Nothing is saved until the returned lambda is invoked, and match must be non-null by then
 * because match!! throws otherwise; a missing prediction id is passed on as null.
 */
fun saveAction(
    viewModel: MainViewModel,
    api: API,
    match: Match?,
    homeGoals: MutableState<TextFieldValue>,
    awayGoals: MutableState<TextFieldValue>,
    homePenalties: MutableState<TextFieldValue>,
    awayPenalties: MutableState<TextFieldValue>,
    user: State<User?>,
    params: Params,
    context: Context,
    screen: Tracker.Screen,
    scope: CoroutineScope,
    matchId: Int,
    scaffoldState: BottomSheetScaffoldState,
    savingFailedMessage: String?,
    ): () -> Unit = {
    viewModel.saveMatch(
        api,
        match!!.id,
        match.prediction?.id,
        homeGoals.value.textToInt(),
        awayGoals.value.textToInt(),
        homePenalties.value.textToInt(),
        awayPenalties.value.textToInt()
    ) { success, message ->
        if (success) {
            // notify the gaming hub that the game was played
            user.value?.refId?.also { userID -> GamingHub.notifyGamePlayed(
                params.gameId,
                userID,
                matchId
            ) }

            // The game-played notice is skipped when there is no user or no refId, but tracking
            // still runs.
            val event = Tracker.Event.PredictionSaved
            GamingHubTracking.trackEvent(
                context,
                event.eventName,
                event.getData(screen, params.competitionId, params.trackingName)
            )

            // after saving the prediction close the sheet
            scope.launch { scaffoldState.bottomSheetState.collapse() }
        } else {
            // The server message takes precedence, and savingFailedMessage is used only when
            // message is null.
            scope.launch {
                scaffoldState.snackbarHostState.showSnackbar(
                    message = "⚠️   ${message ?: savingFailedMessage}",
                    duration = SnackbarDuration.Short
                )
            }
        }
    }

}
