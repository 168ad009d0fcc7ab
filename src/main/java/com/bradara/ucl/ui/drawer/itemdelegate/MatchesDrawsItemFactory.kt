/*
 * Creates a matches delegate for each menu entry, all sharing one matches opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate

class MatchesDrawsItemFactory(
    private val matchesOpener: MatchesOpener
) : NavigationItemFactory {
    /**
     * A null entry does not change the fragment, which comes from the configuration.
     */
    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate =
        MatchesDrawsItemDelegate(entry, matchesOpener)
}
