/*
 * Collects pairs of match-day data and user-team data from the view model and binds the round
 * status message with them. repeatOnLifecycle runs collection only while the fragment is at least
 * STARTED, restarting it each time that state returns.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun MyTeamFragment.observeRoundSummary() = repeatOnLifecycle(
    Lifecycle.State.STARTED
) {
    myTeamViewModel.requiredDataForRoundMessage.collect { pair ->
        binding.bindRoundStatusMessage(
            matchDayData = pair.first,
            userTeamData = pair.second,
            gamePlayState = pair.second.gamePlayState,
            store = myTeamViewModel.store,
            fantasyRelativeTimeFormatter = fantasyRelativeTimeFormatter
        )
    }
}
