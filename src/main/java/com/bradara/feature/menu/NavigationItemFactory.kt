package com.bradara.feature.menu

import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate

/**
 * Makes the navigation item of one kind of menu entry (home, standings, tickets, ...) from the
 * entry the remote settings give.
 */
interface NavigationItemFactory {
    fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate
}
