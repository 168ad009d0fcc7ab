/*
 * Writes saved prediction scores into four text-field states, building a fresh TextFieldValue for
 * each, which also resets selection.
 */
package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.bradara.hospitality.predictor.core.model.Match

// Fills the four score fields from the saved prediction, or with the fallback text when there is none.
private suspend fun prefillScores(
    match: Match?,
    fallbackText: String,
    homeScoreState: MutableState<TextFieldValue>,
    awayScoreState: MutableState<TextFieldValue>,
    thirdScoreState: MutableState<TextFieldValue>,
    fourthScoreState: MutableState<TextFieldValue>
) {
    val prediction = match?.prediction
    // The first two fields take half-time scores and the last two take full-time scores; a null
    // match, prediction or score gives fallbackText, so a saved half-time home score of 2 shows
    // "2".
    homeScoreState.value = TextFieldValue(prediction?.homeTeamScoreHalfTime?.toString() ?: fallbackText)
    awayScoreState.value = TextFieldValue(prediction?.awayTeamScoreHalfTime?.toString() ?: fallbackText)
    thirdScoreState.value = TextFieldValue(prediction?.homeTeamScore?.toString() ?: fallbackText)
    fourthScoreState.value = TextFieldValue(prediction?.awayTeamScore?.toString() ?: fallbackText)
}
