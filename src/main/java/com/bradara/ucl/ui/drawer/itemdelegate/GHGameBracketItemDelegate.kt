/*
 * Backs the bracket game drawer item in the same way as the fantasy item: fragment resolves
 * settings content by the entry's type and competition id and opens its game id in a gaming host
 * fragment.
 */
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

    override val menuEntry: MenuEntry? get() = entry

    /**
     * Null if the entry, its content or the game id is missing.
     */
    override val fragment: Fragment? get() = entry?.run {
        val content = settingsHelper.getContent(type, competitionId)
        content?.gameId?.let { gameOpener.createGamingHostFragment(null, it) }
    }

    override val activeImageResourceId: Int get() = R.drawable.ic_bracket_game
    override val activeImageResource: Int get() = R.drawable.ic_bracket_game
}
