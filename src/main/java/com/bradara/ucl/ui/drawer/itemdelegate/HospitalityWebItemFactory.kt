/*
 * Creates a hospitality web delegate for each menu entry, sharing one settings helper and one link
 * helper among all of them.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.ucl.helper.LinkHelper

class HospitalityWebItemFactory(
    private val settingsHelper: SettingsHelperV2,
    private val linkHelper: LinkHelper
) : NavigationItemFactory {
    /**
     * A null entry is passed through, and the delegate then does nothing on navigation.
     */
    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate =
        HospitalityWebItemDelegate(entry, settingsHelper, linkHelper)
}
