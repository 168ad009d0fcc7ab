package com.bradara.feature.menu

import com.bradara.feature.common.datamodels.general.MenuGroup
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.menu.models.NavigationItemDelegate
import kotlinx.coroutines.flow.Flow

/**
 * The navigation items of the more menu, by competition: the groups of the remote settings with
 * their items, and the extra items outside any group.
 */
interface NavigationItemProvider {
    val rsRepository: RSRepository

    /** Opens the screen of a clicked item. */
    val profileOpener: Navigator

    val groupsByCompetition: Map<String, List<Pair<MenuGroup, List<NavigationItemDelegate>>>>

    val extraItemsByCompetition: Map<String, List<NavigationItemDelegate>>

    fun getCurrentCompetitionId(): String

    /** The groups of the current competition; the podcast entry shows as live while audio is available. */
    fun getMoreMenuNavigationItems(isAudioAvailable: Boolean): Flow<List<Pair<MenuGroup, List<NavigationItemDelegate>>>>

    /** The items of the bottom navigation bar of the current competition, in menu order. */
    fun getNavigationItems(): Flow<List<NavigationItemDelegate>>
}
