/*
 * Reports through a callback whether the four score fields hold nothing new, by comparing their
 * text with a placeholder or with the match's saved prediction, then signals completion.
 */
package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.bradara.hospitality.predictor.core.model.Match

fun comparePredictions(
    match: Match?,
    callback: (Boolean) -> Unit,
    noPredictionIndicator: String,
    onComplete: () -> Unit,
    homeGoals: MutableState<TextFieldValue>,
    awayGoals: MutableState<TextFieldValue>,
    homePenalties: MutableState<TextFieldValue>,
    awayPenalties: MutableState<TextFieldValue>
) {
    // A null match skips both callbacks.
    match?.let {
        val prediction = it.prediction
        // Goal fields are compared with the half-time scores and penalty fields with the full-time
        // scores, all as text, so a saved 2 matches only "2", and a null prediction makes the home
        // comparison against null, which no text equals.
        val matchHomeGoals = homeGoals.value.text
        val matchAwayGoals = awayGoals.value.text
        val matchHomePenalties = homePenalties.value.text
        val matchAwayPenalties = awayPenalties.value.text
        // true when every field is still empty or still equals the saved prediction
        val isDraw = ((matchHomeGoals == noPredictionIndicator)
                && (matchAwayGoals == noPredictionIndicator)
                && (matchHomePenalties == noPredictionIndicator)
                && (matchAwayPenalties == noPredictionIndicator)) ||
                ((matchHomeGoals == prediction?.homeTeamScoreHalfTime?.toString())
                        && (matchAwayGoals == prediction?.awayTeamScoreHalfTime.toString())
                        && (matchHomePenalties == prediction?.homeTeamScore.toString())
                        && (matchAwayPenalties == prediction?.awayTeamScore.toString()))

        // The callback always receives the result before onComplete runs.
        callback.invoke(isDraw)
        onComplete.invoke()
    }
}
