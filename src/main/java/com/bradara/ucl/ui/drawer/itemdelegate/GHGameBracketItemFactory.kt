/*
 * Creates a bracket game delegate for each menu entry, giving every one this factory's settings
 * helper and game opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate

class GHGameBracketItemFactory(
    private val settingsHelper: SettingsHelperV2,
    private val gameOpener: GameOpener
) : NavigationItemFactory {
    /**
     * Accepts a null entry, which leaves the delegate without a fragment.
     */
    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate =
        GHGameBracketItemDelegate(entry, settingsHelper, gameOpener)
}
