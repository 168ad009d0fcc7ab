/*
 * Handles a tap on a team filter by logging a tracking event for the home or away side, then
 * toggling the shared filter state between that team id and 0.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import android.content.Context
import androidx.compose.runtime.MutableState
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackEvent

private class FilterTeamAction(
    private val context: Context,
    private val localParams: Params,
    private val trackingData: Pair<Screen, Array<Event>>,
    private val filteredTeam: MutableState<Int?>,
) : (Int?, Boolean) -> Unit {
    override fun invoke(teamId: Int?, isHomeTeam: Boolean) {
        trackEvent(context,
            localParams = localParams,
            screen = trackingData.first,
            event = if (isHomeTeam) trackingData.second[0] else trackingData.second[1],
        )
        // Choosing the team that is already filtered clears the filter
        filteredTeam.value = if (filteredTeam.value == teamId) 0 else teamId
    }
}
