/*
 * Builds the joker-switched message from a string resource with both teams' short names, using an
 * empty string for a missing team, and passes it to showTooltip with tooltipState; its suspend
 * CoroutineScope shape lets it go straight to launch.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import android.content.Context
import androidx.compose.material.SnackbarHostState
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import kotlinx.coroutines.CoroutineScope

internal class JokerSwitchTooltip(
	private val showTooltip: suspend (String, SnackbarHostState) -> Unit,
	private val context: Context,
	private val match: MatchWithData,
	private val tooltipState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		showTooltip(
			context.resources.getString(
				R.string.gh_predictor_match_joker_switched,
				match.homeTeam?.nameShort ?: "",
				match.awayTeam?.nameShort ?: ""
			),
			tooltipState
		)
	}
}
