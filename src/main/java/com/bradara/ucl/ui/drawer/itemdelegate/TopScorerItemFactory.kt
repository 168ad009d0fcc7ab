/*
 * Creates top-scorer menu items, passing each menu entry (null included) together with the shared
 * opener to a new TopScorerNavigationItemDelegate.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.feature.topscorer.TopScorerOpener

class TopScorerItemFactory(
    private val topScorerOpener: TopScorerOpener,
) : NavigationItemFactory {

    override fun createItemDelegate(menuEntry: MenuEntry?): NavigationItemDelegate {
        return TopScorerNavigationItemDelegate(menuEntry, topScorerOpener)
    }
}
