/*
 * Creates a history delegate for each menu entry, giving every one the same history hub opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.HistoryHubOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate

class HistoryItemFactory(
    private val historyOpener: HistoryHubOpener
) : NavigationItemFactory {
    /**
     * A null entry is passed through as it is.
     */
    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate =
        HistoryItemDelegate(entry, historyOpener)
}
