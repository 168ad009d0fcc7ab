package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

/**
 * Menu item for a game whose id comes from settings content.
 */
class FantasyGameItemDelegate(
    val entry: MenuEntry?,
    private val settingsHelper: SettingsHelperV2,
    private val gameOpener: GameOpener
) : NavigationItemDelegate() {

    override fun getMenuEntry(): MenuEntry? = entry

    /**
     * A null entry, no content for type and competitionId, or no gameId all yield null instead of
     * a fragment.
     */
    override fun getFragment(): Fragment? = entry?.run {
        val content = settingsHelper.getContent(type, competitionId)
        content?.gameId?.let { gameOpener.createGamingHostFragment(null, it) }
    }

    override fun getActiveImageResourceId(): Int = R.drawable.ic_bottom_nav_fantasy
    override fun getActiveImageResource(): Int = R.drawable.ic_bottom_nav_fantasy_active
}
