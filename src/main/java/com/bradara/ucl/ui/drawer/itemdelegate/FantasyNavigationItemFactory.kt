/*
 * Creates a fantasy game delegate for each menu entry, passing the same settings helper and game
 * opener to every delegate it makes.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate

class FantasyNavigationItemFactory(
    private val settingsHelper: SettingsHelperV2,
    private val gameOpener: GameOpener
) : NavigationItemFactory {
    /**
     * A null entry is passed through, and the delegate then gives no fragment.
     */
    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate =
        FantasyGameItemDelegate(entry, settingsHelper, gameOpener)
}
