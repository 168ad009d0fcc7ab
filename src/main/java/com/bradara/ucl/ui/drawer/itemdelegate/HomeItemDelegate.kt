/*
 * Backs the home drawer item with its two bottom navigation icons; fragment ignores the entry and
 * asks the home opener for a feed fragment on every read.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

class HomeItemDelegate(
    val entry: MenuEntry?,
    private val homeOpener: HomeOpener
) : NavigationItemDelegate() {

    override val menuEntry: MenuEntry? get() = entry

    /**
     * A null entry still yields this fragment.
     */
    override val fragment: Fragment? get() = homeOpener.createHomeFeedFragment(false)

    override val activeImageResourceId: Int get() = R.drawable.ic_bottom_nav_home
    override val activeImageResource: Int get() = R.drawable.ic_bottom_nav_home_active
}
