/*
 * Creates a predictor game delegate for each menu entry, giving every one the same settings helper
 * and game opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate

class GHGamePredictorItemFactory(
    private val settingsHelper: SettingsHelperV2,
    private val gameOpener: GameOpener
) : NavigationItemFactory {
    /**
     * A null entry is passed through, and the delegate then gives no fragment.
     */
    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate =
        GHGamePredictorItemDelegate(entry, settingsHelper, gameOpener)
}
