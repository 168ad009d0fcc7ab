/*
 * Turns a tap on a match into a call to mainViewModel.setJoker for that match, handing it a
 * JokerSwitchedCallback built from the same UI state so the reply can be shown on screen and
 * tracked. The class is a no-argument function object, so it can be passed wherever a plain () ->
 * Unit click handler is expected.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.MatchDay
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope

private class JokerSwitchAction(
    private val mainViewModel: MainViewModel,
	private val api: API,
	private val db: DB,
	private val match: MatchWithData,
	private val matches: State<List<MatchWithData>>,
	private val scope: CoroutineScope,
	private val showTooltip: suspend (String, SnackbarHostState) -> Unit,
	private val context: Context,
	private val tooltipState: SnackbarHostState,
	private val currentScreen: MutableState<Screen>,
	private val params: Params,
	private val matchDay: State<MatchDay?>
) : () -> Unit {

	override fun invoke() {
		// Only match.match goes to setJoker, not the whole MatchWithData; the callback finds the
		// match again by id in matches.
		mainViewModel.setJoker(
			api,
			db,
			match.match,
			JokerSwitchedCallback(
				matches = matches,
				scope = scope,
				showTooltip = showTooltip,
				context = context,
				tooltipState = tooltipState,
				currentScreen = currentScreen,
				params = params,
				matchDay = matchDay
			)
		)
	}
}
