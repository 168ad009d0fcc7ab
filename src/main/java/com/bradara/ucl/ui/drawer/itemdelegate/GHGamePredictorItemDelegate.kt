/*
 * Backs the predictor game drawer item: fragment resolves settings content by the entry's type and
 * competition id and hands the content's game id to the game opener for a gaming host fragment.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.GameOpener
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

class GHGamePredictorItemDelegate(
    val entry: MenuEntry?,
    private val settingsHelper: SettingsHelperV2,
    private val gameOpener: GameOpener
) : NavigationItemDelegate() {

    override val menuEntry: MenuEntry? get() = entry

    /**
     * Null when the entry, its content or the game id is null, and each read calls the opener
     * again.
     */
    override val fragment: Fragment? get() = entry?.run {
        val content = settingsHelper.getContent(type, competitionId)
        content?.gameId?.let { gameOpener.createGamingHostFragment(null, it) }
    }

    override val activeImageResourceId: Int get() = R.drawable.features_predictor
    override val activeImageResource: Int get() = R.drawable.features_predictor
}
