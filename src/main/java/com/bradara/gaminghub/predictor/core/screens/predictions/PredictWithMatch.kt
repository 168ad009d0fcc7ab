/*
 * Adapts predict to a two-score callback: it supplies the fixed match and tooltipState and always
 * passes true as the fourth Boolean argument, whose meaning lies in predict.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.material.SnackbarHostState
import com.bradara.gaminghub.predictor.core.model.MatchWithData

private class PredictWithMatch(
	private val predict: (MatchWithData, Int, Int, Boolean, SnackbarHostState) -> Unit,
	private val match: MatchWithData,
	private val tooltipState: SnackbarHostState
) : (Int, Int) -> Unit {

	override fun invoke(homeScore: Int, awayScore: Int) {
		predict.invoke(
			match,
			homeScore,
            awayScore,
            true,
			tooltipState
		)
	}
}
