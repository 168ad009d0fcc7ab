/*
 * Shows a score-prediction form for one match and saves the entered prediction through
 * MainViewModel. The form has four single-digit fields, for full-time and half-time scores of each
 * side. The match comes from the view model, and the screen asks for it when none is loaded. Once
 * it arrives, an effect keyed on the match copies any saved prediction into the fields. Each edit
 * goes through a digit filter, then calls onSubmit and moves focus to the next blank field. Saving
 * runs at once for a signed-in, non-anonymous user; for a guest it waits until the observed user
 * changes and the fields are complete. The second overload wraps PredictionsScreenContent in
 * LocalProviders, which receive the theme and match id.
 */
package com.bradara.hospitality.predictor.core

import android.text.TextUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.hospitality.predictor.core.model.Match
import com.bradara.hospitality.predictor.core.theme.currentParams
import com.bradara.hospitality.predictor.core.ui.ScreenScaffold
import com.bradara.hospitality.predictor.core.util.Tracker
import com.bradara.hospitality.predictor.core.util.isTextBlank
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel
import com.bradara.uel.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.gaminghub.core.library.activityContext
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig

/**
 * Reads match and isSaving from viewModel on every recomposition and draws the form only while
 * match is non-null.
 */
@Composable
fun PredictionsScreen(
    viewModel: MainViewModel,
    onSubmit: (Match) -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Base Data
    val context = LocalContext.current
    // api and matchId come from composition locals, not parameters, and are passed on to
    // requestMatch and saveMatch.
    val api = LocalRepositories.current.api
    val params = currentParams()
    val matchId = LocalMatchId.current

    // Focus Manager
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val coroutineScope = rememberCoroutineScope()
    // One scaffold state serves both the snackbar used for errors and the bottom sheet expanded
    // after a successful save.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()

    // Strings
    val validationErrorMessage = stringResource(id = R.string.hspcore_prediction_error)

    // Match
    val match = viewModel.match.value
    val isSaving = viewModel.isSaving.value

    // Settings
    val isKeyboardVisible = remember { mutableStateOf(false) }
    val showSavedPredictionDialog = remember { mutableStateOf(false) }
    // Until the LiveData emits, user is null, so isGuest is true.
    val user by GamingHubAuthManager.getUser().observeAsState()
    // Signed out or anonymous users count as guests
    val isGuest = user?.anonymous != false

    // Predictions
    val isMatchNotStarted = match?.status == Match.Status.NOT_STARTED.value
    val hasExistingPrediction = match?.prediction != null
    // Before kickoff the fields start empty for input; otherwise they start as "-". While match is
    // still null, isMatchNotStarted is false, so this is "-".
    val defaultValue = when {
        isMatchNotStarted -> ""
        else -> "-"
    }
    // These states are remembered once; the LaunchedEffect keyed on match overwrites all four when
    // the match is set or replaced.
    var team1Full by remember { mutableStateOf(TextFieldValue(defaultValue)) }
    var team2Full by remember { mutableStateOf(TextFieldValue(defaultValue)) }
    var team1Half by remember { mutableStateOf(TextFieldValue(defaultValue)) }
    var team2Half by remember { mutableStateOf(TextFieldValue(defaultValue)) }
    // True unless the fields still hold the saved prediction
    val isChanged = {
        val prediction = match?.prediction
        !(prediction != null &&
            prediction.homeTeamScore.toString() == team1Full.text &&
            prediction.awayTeamScore.toString() == team2Full.text &&
            prediction.homeTeamScoreHalfTime.toString() == team1Half.text &&
            prediction.awayTeamScoreHalfTime.toString() == team2Half.text)
    }
    // Recomputed on each composition; it gates the save button, the deferred guest save and the
    // focus moves.
    val isTextComplete =
        !team1Full.isTextBlank() && !team2Full.isTextBlank() && !team1Half.isTextBlank() && !team2Half.isTextBlank()

    // Text Field Focus
    val focusRequester1 = remember { FocusRequester() }
    val focusRequester2 = remember { FocusRequester() }
    val focusRequester3 = remember { FocusRequester() }
    val focusRequester4 = remember { FocusRequester() }
    // Picked once from the first composition's match and not recomputed afterwards. If match is
    // null at that point, it falls through to PredictionsNoPrediction.
    val viewType = remember {
        when {
            isMatchNotStarted ->
                if (match?.prediction != null) Tracker.Screen.PredictionsSaved
                else Tracker.Screen.PredictionsEmpty
            match?.prediction != null ->
                Tracker.Screen.PredictionsResult
            else ->
                Tracker.Screen.PredictionsNoPrediction
        }
    }

    // Keeps only digits and at most one character
    val onEnter: (TextFieldValue) -> TextFieldValue = {
        if (!TextUtils.isDigitsOnly(it.text)) {
            TextFieldValue("")
        } else if (!it.isTextBlank()) {
            it.copy(text = it.text.substring(0, 1))
        } else {
            it
        }
    }

    // Parses the four texts in field order; any text that is not an integer makes toIntOrNull give
    // null, which leads to the validation snackbar.
    val doSave: () -> Unit = {
        val scores = listOf(team1Full, team2Full, team1Half, team2Half).map { it.text.toIntOrNull() }
        coroutineScope.launch {
            if (scores.any { it == null }) {
                bottomSheetScaffoldState.snackbarHostState.showSnackbar(validationErrorMessage)
            } else {
                // Every null was ruled out above, so this yields exactly four ints in the order
                // home full, away full, home half, away half. The existing prediction id, or null
                // if there is none, goes along with them.
                val (homeFull, awayFull, homeHalf, awayHalf) = scores.filterNotNull()
                // The callback launches again in coroutineScope because expand and showSnackbar
                // are suspend functions.
                viewModel.saveMatch(api, matchId, match?.prediction?.id, homeFull, awayFull, homeHalf, awayHalf) { success, message ->
                    coroutineScope.launch {
                        // A saved prediction shows the confirmation sheet; a failure its message
                        if (success) bottomSheetScaffoldState.bottomSheetState.expand()
                        else bottomSheetScaffoldState.snackbarHostState.showSnackbar(message ?: validationErrorMessage)
                    }
                }
            }
        }
    }

    // Focuses the field if it is empty and shows the keyboard; null when nothing was focused
    val initFocus: suspend (TextFieldValue, FocusRequester) -> Int? = { value, requester ->
        if (value.isTextBlank()) {
            requester.requestFocus()
            delay(150)
            keyboardController?.show()
            1
        } else {
            null
        }
    }

    // Picks the first blank field in on-screen order. For example, with team1Full "2" and
    // team2Full blank it picks focusRequester2. When all are filled, focus is cleared without
    // forcing.
    val focusNext = {
        when {
            team1Full.isTextBlank() -> focusRequester1
            team2Full.isTextBlank() -> focusRequester2
            team1Half.isTextBlank() -> focusRequester3
            team2Half.isTextBlank() -> focusRequester4
            else -> null
        }.run {
            if (!isTextComplete && this != null) {
                requestFocus()
            } else {
                focusManager.clearFocus(false)
            }
        }
    }

    // Restarts whenever the match instance changes, so a reloaded match replaces whatever was
    // typed with the saved scores or defaultValue.
    LaunchedEffect(match) {
        val prediction = match?.prediction
        team1Full = TextFieldValue(prediction?.homeTeamScore?.toString() ?: defaultValue)
        team2Full = TextFieldValue(prediction?.awayTeamScore?.toString() ?: defaultValue)
        team1Half = TextFieldValue(prediction?.homeTeamScoreHalfTime?.toString() ?: defaultValue)
        team2Half = TextFieldValue(prediction?.awayTeamScoreHalfTime?.toString() ?: defaultValue)
    }
    // Each of these effects restarts when its field's text changes and writes the filtered value
    // back. If the filter keeps the text the same, the key is unchanged and the effect does not
    // run again.
    LaunchedEffect(team1Full.text) {
        team1Full = onEnter(team1Full)
    }
    LaunchedEffect(team2Full.text) {
        team2Full = onEnter(team2Full)
    }
    LaunchedEffect(team1Half.text) {
        team1Half = onEnter(team1Half)
    }
    LaunchedEffect(team2Half.text) {
        team2Half = onEnter(team2Half)
    }
    // Skipped while every field still equals defaultValue, as in a freshly loaded empty form.
    // Otherwise, including right after a saved prediction is copied in, it calls onSubmit and
    // moves focus to the next blank field.
    LaunchedEffect(match, team1Full.text, team2Full.text, team1Half.text, team2Half.text) {
        if (match != null &&
            listOf(team1Full, team2Full, team1Half, team2Half).any { it.text != defaultValue }
        ) {
            onSubmit(match)
            focusNext()
        }
    }
    // Completes a save a guest asked for: it runs only if the flag is set, the user is no longer a
    // guest and all four fields are filled.
    LaunchedEffect(user) {
        if (!isGuest && isTextComplete && isKeyboardVisible.value) {
            isKeyboardVisible.value = false
            doSave()
        }
    }
    LaunchedEffect(Unit) {
        // Loads only when the view model holds no match yet, passing null as the third argument.
        if (match == null) {
            viewModel.requestMatch(api, matchId, null)
        }
    }

    match?.let {
        // Keyed on Unit, so it runs once when this branch first enters composition. It focuses the
        // first blank field and shows the keyboard, if any field is blank.
        LaunchedEffect(Unit) {
            initFocus(team1Full, focusRequester1)
                ?: initFocus(team2Full, focusRequester2)
                ?: initFocus(team1Half, focusRequester3)
                ?: initFocus(team2Half, focusRequester4)
        }
        ScreenScaffold(onNavigateBack, bottomSheetScaffoldState) {
            Column {
                // The fields stay editable only before kickoff; otherwise they just show the saved
                // scores or "-".
                OutlinedTextField(
                    value = team1Full,
                    onValueChange = { team1Full = it },
                    modifier = Modifier.focusRequester(focusRequester1),
                    enabled = isMatchNotStarted,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusNext() }),
                )
                OutlinedTextField(
                    value = team2Full,
                    onValueChange = { team2Full = it },
                    modifier = Modifier.focusRequester(focusRequester2),
                    enabled = isMatchNotStarted,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusNext() }),
                )
                OutlinedTextField(
                    value = team1Half,
                    onValueChange = { team1Half = it },
                    modifier = Modifier.focusRequester(focusRequester3),
                    enabled = isMatchNotStarted,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusNext() }),
                )
                OutlinedTextField(
                    value = team2Half,
                    onValueChange = { team2Half = it },
                    modifier = Modifier.focusRequester(focusRequester4),
                    enabled = isMatchNotStarted,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    keyboardActions = KeyboardActions(onNext = { focusNext() }),
                )
                if (isMatchNotStarted) {
                    // A guest press only sets the pending flag, and a signed-in press saves right
                    // away. With a saved 2-1 and 1-0, fields holding "2", "1", "1", "0" make
                    // isChanged false, so the button stays disabled.
                    Button(
                        onClick = {
                            if (isGuest) {
                                isKeyboardVisible.value = true
                            } else {
                                doSave()
                            }
                        },
                        enabled = isTextComplete && isChanged() && !isSaving,
                    ) {
                        Text(stringResource(id = R.string.hspcore_savePrediction_button_label))
                    }
                }
            }
        }
    }
}

/**
 * The default model is scoped to the activity found from LocalContext, and the cast with as throws
 * if that activity is not an AppCompatActivity.
 */
@Composable
fun PredictionsScreen(
    theme: ThemeConfig,
    matchId: Int,
    model: MainViewModel = viewModel(viewModelStoreOwner = LocalContext.current.activityContext() as AppCompatActivity),
    setDismissible: (Boolean) -> Unit,
    close: () -> Unit
) {
    // theme and matchId reach the content only through LocalProviders; model, setDismissible and
    // close are passed on directly.
    LocalProviders(config = theme, matchId = matchId) {
        PredictionsScreenContent(
            model = model,
            setDismissible = setDismissible,
            close = close
        )
    }
}
