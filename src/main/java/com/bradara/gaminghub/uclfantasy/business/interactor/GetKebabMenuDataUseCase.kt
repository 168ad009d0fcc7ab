/*
 * Builds kebab menu data for a screen from the stored game days and user. Once both flows have
 * emitted, it emits again whenever either of them changes.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.isTeamNameEditable
import com.bradara.gaminghub.uclfantasy.framework.MenuItemHelper
import com.bradara.gaminghub.uclfantasy.framework.ui.home.KebabMenuData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

class GetKebabMenuDataUseCase @Inject constructor(
    private val menuItemHelper: MenuItemHelper,
    private val preferenceManager: PreferenceManager,
    private val store: Store
) {
    fun invoke(screen: MenuItemHelper.Screens): Flow<KebabMenuData> =
        preferenceManager.getGameDaysData().combine(preferenceManager.getUser()) { gameDaysData, user ->
            KebabMenuData(
                shouldShowDropdownMenu = if (screen == MenuItemHelper.Screens.Overview) user?.let {
                    return@let it.isTeamExists == 1
                } ?: false else true,
                menuItems = menuItemHelper.getMenuItems(
                    currentScreen = screen,
                    isNameEditable = isTeamNameEditable(gameDaysData),
                    hasUserCreatedTeam = user?.let { return@let it.isTeamExists == 1 } ?: false,
                    isEot = store.isEot
                )
            )
        }

}
