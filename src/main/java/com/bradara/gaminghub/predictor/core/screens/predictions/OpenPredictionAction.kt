/*
 * Binds a match and its snackbar state to openPrediction, so the result can serve as a no-argument
 * click handler.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.material.SnackbarHostState
import com.bradara.gaminghub.predictor.core.model.MatchWithData

private class OpenPredictionAction(
	private val openPrediction: (MatchWithData, SnackbarHostState) -> Unit,
	private val match: MatchWithData,
	private val tooltipState: SnackbarHostState
) : () -> Unit {

	override fun invoke() {
		openPrediction.invoke(match, tooltipState)
	}
}
