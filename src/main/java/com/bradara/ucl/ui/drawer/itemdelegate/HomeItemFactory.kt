/*
 * Creates a home delegate for each menu entry, all sharing one home opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate

class HomeItemFactory(
    private val homeOpener: HomeOpener
) : NavigationItemFactory {
    /**
     * Null entries are passed through unchanged.
     */
    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate =
        HomeItemDelegate(entry, homeOpener)
}
