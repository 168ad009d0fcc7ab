/*
 * Runs once the carousel adapter reports it has been initialized with data. It finds the item
 * whose matchDay equals the view model's selected match day and scrolls the carousel so that item
 * is centred.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import com.bradara.gaminghub.uclfantasy.framework.ui.common.scrollToCenter
import com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.adapter.OnInitializeWithDataSetCallback

internal class MatchDayCarouselInitializer(
    private val fragment: MyTeamFragment
) : OnInitializeWithDataSetCallback {
    override fun onInitialize() {
        try {
            fragment.matchDayCarouselAdapter
                .currentList.indexOfFirst {
                    it.matchDay == fragment.myTeamViewModel.selectedMatchDay.value?.matchDay
                }.takeIf { it != -1 }?.let {
                    fragment.binding.rvMatchDayCarousel.scrollToCenter(it)
                }
        } catch (_: Exception) {
            // Scrolling failures are ignored
        }
    }
}
