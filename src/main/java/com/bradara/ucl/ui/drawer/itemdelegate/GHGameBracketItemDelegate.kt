package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

class GHGameBracketItemDelegate(
    val entry: MenuEntry?,
    private val settingsHelper: SettingsHelperV2,
    private val gameOpener: GameOpener
) : NavigationItemDelegate() {

    override fun getMenuEntry(): MenuEntry? = entry

    /**
     * Returns null when the entry is null or settings hold no content or gameId for its type and
     * competition.
     */
    override fun getFragment(): Fragment? = entry?.run {
        val content = settingsHelper.getContent(type, competitionId)
        content?.gameId?.let { gameOpener.createGamingHostFragment(null, it) }
    }

    /**
     * Both icon getters return the same drawable.
     */
    override fun getActiveImageResourceId(): Int = R.drawable.ic_bracket_game
    override fun getActiveImageResource(): Int = R.drawable.ic_bracket_game
}
