/*
 * Backs the top-scorer menu item. Its fragment comes from the opener for the competition currently
 * set in the core configuration, not from the menu entry, and a single drawable serves as its
 * icon.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.feature.topscorer.TopScorerOpener
import com.bradara.uel.R

class TopScorerNavigationItemDelegate(
    menuEntry: MenuEntry?,
    private val topScorerOpener: TopScorerOpener,
) : NavigationItemDelegate() {

    private val iconResId = R.drawable.ic_top_scorer_menu

    override val menuEntry: MenuEntry? = menuEntry

    /**
     * The configuration is read on every access, so a competition switch between reads changes
     * which competition the returned fragment is for.
     */
    override val fragment: Fragment? get() =
        topScorerOpener.createTopScorerFragment(UefaCoreConfiguration.current.switcherCompetition.competitionId)

    @get:DrawableRes
    override val activeImageResourceId: Int get() {
        return iconResId
    }
}
