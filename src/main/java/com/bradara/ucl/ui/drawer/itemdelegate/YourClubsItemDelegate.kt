/*
 * Backs the followed-clubs menu item: it reports the following icons and asks the hub opener for a
 * your-teams hub fragment. The opener is held as a dagger Lazy and is obtained only when the
 * fragment property is read, not when the delegate is built.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.YourTeamsHubOpener
import com.bradara.feature.core.navigation.YourTeamsUsage
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R
import dagger.Lazy

class YourClubsItemDelegate(
    originalEntry: MenuEntry?,
    private val yourTeamsHubOpenerLazy: Lazy<YourTeamsHubOpener>,
    private val rsRepositoryLazy: Lazy<RSRepository>,
    private val competitionSwitcherLazy: Lazy<CompetitionSwitcher>,
) : NavigationItemDelegate() {

    override val menuEntry: MenuEntry? = originalEntry
    private val iconResId = R.drawable.ic_bottom_nav_following
    private val activeIconResId = R.drawable.ic_bottom_nav_following_active

    @get:DrawableRes
    override val activeImageResource: Int get() = activeIconResId

    /**
     * The hub opened from the menu keeps the profile icon and the bottom navigation.
     */
    override val fragment: Fragment? get() {
        // The menu entry is not consulted here, so every read asks for a YOUR_TEAMS hub. The
        // toolbar flags give it a close button and no back button.
        return yourTeamsHubOpenerLazy.get().createYourTeamsHubFragment(
            YourTeamsUsage.YOUR_TEAMS,
            showToolbarBack = false,
            showToolbarClose = true
        )
    }

    @get:DrawableRes
    override val activeImageResourceId: Int get() {
        return iconResId
    }
}
