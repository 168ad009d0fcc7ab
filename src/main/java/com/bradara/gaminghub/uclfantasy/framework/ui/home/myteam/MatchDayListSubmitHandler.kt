/*
 * Forwards a new match-day list to the carousel adapter. Null and empty lists are skipped, so the
 * adapter keeps its last list instead of being cleared.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel

internal class MatchDayListSubmitHandler(
    private val fragment: MyTeamFragment
) : (List<MatchDayUiModel>?) -> Unit {
    override fun invoke(matchDays: List<MatchDayUiModel>?) {
        matchDays?.takeIf { it.isNotEmpty() }?.let {
            fragment.matchDayCarouselAdapter.submitList(it)
        }
    }
}
