/*
 * Backs the history drawer item; fragment ignores the entry and asks the history hub opener for a
 * hub fragment on every read, so a null entry does not stop it.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.HistoryHubOpener
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

class HistoryItemDelegate(
    val entry: MenuEntry?,
    private val historyOpener: HistoryHubOpener
) : NavigationItemDelegate() {

    override val menuEntry: MenuEntry? get() = entry
    override val fragment: Fragment? get() = historyOpener.createHistoryHubFragment()
    override val activeImageResourceId: Int get() = R.drawable.ic_drawer_history
}
