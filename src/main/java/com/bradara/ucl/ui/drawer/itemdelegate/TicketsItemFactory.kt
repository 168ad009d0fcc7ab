/*
 * Creates ticket menu items. For each menu entry it returns a new TicketsNavigationItemDelegate
 * that shares the settings helper and article opener this factory was built with, so the delegate
 * can later look up the entry's article.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate

class TicketsItemFactory(private val settingsHelper: SettingsHelperV2,
                         private val articleDetailOpener: ArticleDetailOpener) :
    NavigationItemFactory {

    /**
     * A null entry is passed through unchanged, and the delegate then yields no fragment.
     */
    override fun createItemDelegate(menuEntry: MenuEntry?): NavigationItemDelegate {
        return TicketsNavigationItemDelegate(menuEntry, settingsHelper, articleDetailOpener)
    }
}
