/*
 * Receives the joker flag from a prediction action and launches a PredictionTrackingTask in scope
 * that records the prediction and then shows the predicted tooltip. The quick flag is fixed per
 * launcher, while joker is supplied per call, so one instance can serve both joker and non-joker
 * predictions.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.MatchDay
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.util.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PredictLauncher(
    private val scope: CoroutineScope,
    private val db: DB,
    private val context: Context,
	private val params: Params,
	private val quick: Boolean,
    private val showTooltip: suspend (String, SnackbarHostState) -> Unit,
	private val tooltipState: SnackbarHostState,
	private val currentScreen: MutableState<Screen>,
	private val matchDay: State<MatchDay?>
) : (Boolean) -> Unit {

	override fun invoke(joker: Boolean) {
		// invoke returns as soon as the coroutine is launched; tracking and the tooltip run later
		// in scope.
		scope.launch(
			block = PredictionTrackingTask(
				db = db,
				context = context,
				params = params,
				quick = quick,
				joker = joker,
                showTooltip = showTooltip,
				tooltipState = tooltipState,
				currentScreen = currentScreen,
				matchDay = matchDay
			)
		)
	}
}
