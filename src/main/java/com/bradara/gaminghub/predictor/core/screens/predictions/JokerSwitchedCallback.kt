/*
 * Handles the id reported after a joker change: it looks that id up in the current matches list,
 * launches a JokerSwitchTooltip for the found match in scope, and records a Booster tracking event
 * tagged with the match day abbreviation. The tooltip needs a match in the list, while tracking
 * runs whenever id is not null and currentScreen.value is non-null.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bradara.gaminghub.predictor.core.model.MatchDay
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.TrackingParam
import com.bradara.gaminghub.predictor.core.util.trackEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class JokerSwitchedCallback(
	private val matches: State<List<MatchWithData>>,
	private val scope: CoroutineScope,
	private val showTooltip: suspend (String, SnackbarHostState) -> Unit,
	private val context: Context,
	private val tooltipState: SnackbarHostState,
	private val currentScreen: MutableState<Screen>,
	private val params: Params,
	private val matchDay: State<MatchDay?>
) : (Int?) -> Unit {

	override fun invoke(id: Int?) {
		// A null id ends the call before both the tooltip and the tracking event.
		if (id == null)
			return

		// If no match has this id, no tooltip is shown but tracking still happens.
		matches.value.find {
			it.match.id == id
		}?.let {
			// Shows the tooltip for the match the joker moved to.
			scope.launch(
				block = JokerSwitchTooltip(
					showTooltip = showTooltip,
					context = context,
					match = it,
					tooltipState = tooltipState
				)
			)

		}
		// Track the booster event for every joker switch
		currentScreen.value?.let { screen ->
			trackEvent(
				context,
				params,
				screen,
				Event.Booster,
				TrackingParam.MatchDay to matchDay.value?.nameAbbr.orEmpty()
			)
		}
	}
}
