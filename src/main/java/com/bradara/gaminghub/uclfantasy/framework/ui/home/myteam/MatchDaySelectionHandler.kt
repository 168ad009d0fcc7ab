/*
 * Applies a match-day selection to the carousel adapter only when its matchDay differs from the
 * adapter's current one, avoiding a redundant update. It then asks the polling helper, if present,
 * to turn polling on.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel

internal class MatchDaySelectionHandler(
    private val fragment: MyTeamFragment
) : (MatchDayUiModel) -> Unit {
    override fun invoke(selectedMatchDay: MatchDayUiModel) {
        if (fragment.matchDayCarouselAdapter.selectedMatchDay?.matchDay != selectedMatchDay.matchDay) {
            fragment.matchDayCarouselAdapter.setSelectedMatchDayUiModel(selectedMatchDay)
        }
        fragment.fragmentPollingHelper?.updatePollingState(true)
    }
}
