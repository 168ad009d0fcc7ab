/*
 * Adapts the gender page items to a fragment pager: count, tab title and fragment all come from
 * items.pages by position. It also gives a gender name for tracking the page at a position.
 */
package com.bradara.ucl.ui.teams

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.tracking.ScreenTrackingDefinition
import com.bradara.android.core.ui.adapter.ScreenTrackingFragmentPagerAdapter
import com.bradara.feature.common.datamodels.competition.CompetitionType

class TeamsPagerAdapter(
    manager: FragmentManager,
    private val items: TeamsViewPagerPageItems
) : ScreenTrackingFragmentPagerAdapter(manager) {

    override fun getCount(): Int = items.pages.size
    override fun getPageTitle(position: Int): CharSequence = items.pages[position].title
    override fun getItem(position: Int): Fragment = items.pages[position].getDestinationFragment()

    fun getGenderTrackingName(position: Int) =
        if (UefaCoreConfiguration.get().switcherCompetition.type == CompetitionType.NATIONAL && count > 1) {
            items.genders[position].trackingName()
        } else {
            ""
        }

    /**
     * The tabs name no screen of their own: the hub tracks its screen with the gender of the shown
     * page (getGenderTrackingName).
     */
    override fun getTabTracking(position: Int): ScreenTrackingDefinition? = null
}
