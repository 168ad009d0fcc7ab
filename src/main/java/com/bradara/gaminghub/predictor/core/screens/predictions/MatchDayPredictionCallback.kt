/*
 * Adapts a five-argument predict function into a two-argument score callback, binding the match
 * and snackbar state and always passing false for the boolean flag.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.material.SnackbarHostState
import com.bradara.gaminghub.predictor.core.model.MatchWithData

internal class MatchDayPredictionCallback(
    private val predict: (MatchWithData, Int, Int, Boolean, SnackbarHostState) -> Unit,
    private val match: MatchWithData,
    private val tooltipState: SnackbarHostState,
) : (Int, Int) -> Unit {
    override fun invoke(homeGoals: Int, awayGoals: Int) {
        predict(match, homeGoals, awayGoals, false, tooltipState)
    }
}
