/*
 * Records a screen view, then runs the validator over the four score fields in order (home goals,
 * away goals, home penalties, away penalties), passing each field's own focus requester.
 */
package com.bradara.hospitality.predictor.core

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import com.bradara.hospitality.predictor.core.theme.Params
import com.bradara.hospitality.predictor.core.util.Tracker

suspend fun validateFields(
    context: Context,
    params: Params,
    screen: Tracker.Screen,
    validator: suspend (TextFieldValue, FocusRequester) -> Int?,
    homeGoalsFocusRequester: FocusRequester,
    awayGoalsFocusRequester: FocusRequester,
    homePenaltiesFocusRequester: FocusRequester,
    awayPenaltiesFocusRequester: FocusRequester,
    homeGoals: MutableState<TextFieldValue>,
    awayGoals: MutableState<TextFieldValue>,
    homePenalties: MutableState<TextFieldValue>,
    awayPenalties: MutableState<TextFieldValue>
) {
    // Tracking happens on every call, before any field is checked.
    Tracker.trackScreen(
        context,
        params.competitionId,
        params.trackingName,
        screen = screen
    )

    // stop at the first field the validator rejects
    if (validator.invoke(
            homeGoals.value,
            homeGoalsFocusRequester) != null) return

    if (validator.invoke(
            awayGoals.value,
            awayGoalsFocusRequester) != null) return

    if (validator.invoke(
            homePenalties.value,
            homePenaltiesFocusRequester) != null) return

    // A non-null Int from the validator counts as a rejection. The function returns Unit in every
    // case, so any visible effect of a rejection comes from the validator itself.
    if (validator.invoke(
            awayPenalties.value,
            awayPenaltiesFocusRequester) != null) return
}
