/*
 * Builds the menu delegate for the clubs entry. The entry is only exposed through menuEntry, and
 * the screen is always the teams hub from the opener.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.TeamsHubOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

class ClubsItemDelegateProvider(
    private val teamsHubOpener: TeamsHubOpener,
) : NavigationItemFactory {
  override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate {

    return object : NavigationItemDelegate() {
      override val menuEntry: MenuEntry?
        get() = entry

      /**
       * The entry is not consulted here, so even a null entry gets a teams hub fragment, and each
       * read creates a new one.
       */
      override val fragment: Fragment?
        get() = teamsHubOpener.createTeamsHubFragment()

      override val activeImageResourceId: Int
        get() = R.drawable.ic_bottom_nav_clubs

      override val activeImageResource: Int
        get() = R.drawable.ic_bottom_nav_clubs_active
    }
  }
}
