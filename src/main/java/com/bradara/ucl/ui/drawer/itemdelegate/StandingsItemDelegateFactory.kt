/*
 * Wraps a drawer MenuEntry for standings. The entry passes through unchanged, and StandingsOpener
 * is asked for the all-standings hub fragment each time fragment is read.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

class StandingsItemDelegateFactory(
    val opener: StandingsOpener
) : NavigationItemFactory {

    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate {
        return object : NavigationItemDelegate(){

            override val menuEntry: MenuEntry?
                get() = entry
            override val fragment: Fragment?
                get() = opener.createAllStandingsHubFragment()
            override val activeImageResourceId: Int = R.drawable.ic_bottom_nav_standings

            /**
             * A separate drawable for activeImageResource, distinct from activeImageResourceId
             * above.
             */
            override val activeImageResource: Int = R.drawable.ic_bottom_nav_standings_active

        }
    }
}
