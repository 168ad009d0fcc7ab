/*
 * Backs the fantasy game drawer item: each read of fragment looks up settings content by the
 * entry's type and competition id and asks the game opener for a gaming host fragment.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

class FantasyGameItemDelegate(
    val entry: MenuEntry?,
    private val settingsHelper: SettingsHelperV2,
    private val gameOpener: GameOpener
) : NavigationItemDelegate() {

    override val menuEntry: MenuEntry? get() = entry

    /**
     * Null when the entry, its content or the content's game id is null; the getter keeps no
     * result, so each read calls the opener again.
     */
    override val fragment: Fragment? get() = entry?.run {
        val content = settingsHelper.getContent(type, competitionId)
        content?.gameId?.let { gameOpener.createGamingHostFragment(null, it) }
    }

    override val activeImageResourceId: Int get() = R.drawable.ic_bottom_nav_fantasy
    override val activeImageResource: Int get() = R.drawable.ic_bottom_nav_fantasy_active
}
