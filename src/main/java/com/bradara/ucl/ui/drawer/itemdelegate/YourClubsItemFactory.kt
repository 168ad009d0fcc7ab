/*
 * Creates followed-clubs menu items, giving each new YourClubsItemDelegate the entry plus the
 * three dagger Lazy providers held here. Because the Lazy wrappers are passed on instead of their
 * values, nothing is obtained through them until a delegate calls get().
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.YourTeamsHubOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import dagger.Lazy

class YourClubsItemFactory(
    private val yourTeamsHubOpenerLazy: Lazy<YourTeamsHubOpener>,
    private val rsRepositoryLazy: Lazy<RSRepository>,
    private val competitionSwitcherLazy: Lazy<CompetitionSwitcher>,
) : NavigationItemFactory {
    override fun createItemDelegate(menuEntry: MenuEntry?): NavigationItemDelegate =
        YourClubsItemDelegate(
            originalEntry = menuEntry,
            yourTeamsHubOpenerLazy = yourTeamsHubOpenerLazy,
            rsRepositoryLazy = rsRepositoryLazy,
            competitionSwitcherLazy = competitionSwitcherLazy
        )
}
