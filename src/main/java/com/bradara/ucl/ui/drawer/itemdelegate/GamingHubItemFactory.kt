/*
 * Creates a gaming hub link delegate for each menu entry; it hands over a link navigation handler
 * in place of a game opener, because that item opens a web link rather than a fragment.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate

class GamingHubItemFactory(
    private val settingsHelper: SettingsHelperV2,
    private val linkNavigationHandler: LinkNavigationHandler
) : NavigationItemFactory {

    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate =
        GamingHubLinkItemDelegate(entry, settingsHelper, linkNavigationHandler)
}
