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

    override fun getMenuEntry(): MenuEntry? = entry
    /**
     * Ignores the entry, so the hub fragment is requested even when the entry is null.
     */
    override fun getFragment(): Fragment? = historyOpener.createHistoryHubFragment()
    override fun getActiveImageResourceId(): Int = R.drawable.ic_drawer_history
}
