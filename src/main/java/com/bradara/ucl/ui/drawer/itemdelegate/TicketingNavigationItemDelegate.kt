/*
 * Supplies the ticketing tab of the bottom bar. It keeps the menu entry it was given, reports the
 * ticket icons, and builds a ticketing Compose fragment for that entry's competition whenever the
 * fragment property is read.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.ucl.ui.ticketing.TicketingComposeFragment
import com.bradara.ucl.ui.ticketing.TicketingComposeFragmentBuilder
import com.bradara.uel.R

class TicketingNavigationItemDelegate(
    originalEntry: MenuEntry?,
) : NavigationItemDelegate() {

    override val menuEntry: MenuEntry? = originalEntry

    /**
     * activeImageResource gives the _active drawable, and activeImageResourceId below gives the
     * plain one.
     */
    @get:DrawableRes
    override val activeImageResource: Int get(){
        return R.drawable.ic_bottom_bar_tickets_active
    }

    /**
     * Null when the entry or its competitionId is null. Otherwise each read calls
     * TicketingComposeFragmentBuilder again with that competitionId.
     */
    override val fragment: Fragment? get() {
        var fragment: Fragment? = null

        menuEntry?.let {
            it.competitionId?.let { competitionId ->
                val builder = TicketingComposeFragmentBuilder(competitionId)
                fragment = builder.build()
            }
        }

        return fragment
    }

    @get:DrawableRes
    override val activeImageResourceId: Int get(){
        return R.drawable.ic_bottom_bar_tickets
    }
}
