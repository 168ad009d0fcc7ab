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

/**
 * Drawer item for the followed-teams hub. Dependencies arrive as Lazy, so they are resolved only
 * on the first getFragment call.
 */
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
     * The hub gets this competition's more-menu with this delegate's own entry removed, so the hub
     * does not list the item that opened it.
     */
    override val fragment: Fragment? get() {
        return yourTeamsHubOpenerLazy.get().createYourTeamsHubFragment(
            YourTeamsUsage.YOUR_TEAMS,
            rsRepositoryLazy.get().getCompetitionSettings(competitionSwitcherLazy.get().getCompetition()).moreMenu.minus(menuEntry),
            addTopScorerModule = true
        )
    }

    @get:DrawableRes
    override val activeImageResourceId: Int get() {
        return iconResId
    }
}
