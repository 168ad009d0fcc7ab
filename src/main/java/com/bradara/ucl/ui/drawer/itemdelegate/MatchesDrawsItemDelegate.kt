/*
 * Backs the matches drawer item; fragment ignores the entry and opens the matches screen for the
 * competition id held in the core configuration, calling the opener again on each read.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.MatchesOpener
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

class MatchesDrawsItemDelegate(
    val entry: MenuEntry?,
    private val matchesOpener: MatchesOpener
) : NavigationItemDelegate() {

    override val menuEntry: MenuEntry? get() = entry

    /**
     * The entry's own competition id is not used, so a null entry still yields a fragment.
     */
    override val fragment: Fragment? get() =
        matchesOpener.createMatchesFragment(UefaCoreConfiguration.competitionId())

    override val activeImageResourceId: Int get() = R.drawable.ic_bottom_nav_matches
    override val activeImageResource: Int get() = R.drawable.ic_bottom_nav_matches_active
}
