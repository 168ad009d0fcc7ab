/*
 * Creates a hospitality hub delegate for each menu entry, passing the shared hospitality opener to
 * each.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.HospitalityHubOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate

class HospitalityItemFactory(
    private val hospitalityOpener: HospitalityHubOpener
) : NavigationItemFactory {
    /**
     * The entry may be null, and the delegate then yields no fragment.
     */
    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate =
        HospitalityItemDelegate(entry, hospitalityOpener)
}
