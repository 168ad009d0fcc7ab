/*
 * Coroutine body that first records a prediction through Match.trackPrediction, then shows the
 * predicted tooltip. currentScreen and matchDay are read when the task runs rather than when it is
 * built, so it reports their values at that moment.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.Match
import com.bradara.gaminghub.predictor.core.model.MatchDay
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.util.Screen
import kotlinx.coroutines.CoroutineScope

internal class PredictionTrackingTask(
    private val db: DB,
    private val context: Context,
	private val params: Params,
	private val quick: Boolean,
	private val joker: Boolean,
    private val showTooltip: suspend (String, SnackbarHostState) -> Unit,
	private val tooltipState: SnackbarHostState,
	private val currentScreen: MutableState<Screen>,
	private val matchDay: State<MatchDay?>
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		Match.trackPrediction(
			db,
			context,
			params,
			currentScreen.value,
			matchDay.value,
            quick,
			joker
		)

		// Because trackPrediction runs first in the same coroutine, the tooltip appears only after
		// it returns; if it throws, the tooltip is skipped.
		showTooltip(
			context.resources.getString(R.string.gh_predictor_match_predicted),
			tooltipState
		)
	}
}
