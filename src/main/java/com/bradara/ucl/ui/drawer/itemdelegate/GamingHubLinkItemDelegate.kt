/*
 * Backs a drawer item that leaves the app instead of showing a screen: fragment is always null,
 * while navigateTo records the click, looks up settings content and localizes its web link.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

class GamingHubLinkItemDelegate(
    val entry: MenuEntry?,
    private val settingsHelper: SettingsHelperV2,
    private val linkNavigationHandler: LinkNavigationHandler
) : NavigationItemDelegate() {

    override val menuEntry: MenuEntry? get() = entry

    override val overlayIconResource: Int? get() = R.drawable.ic_launch

    override fun navigateTo(navigator: Navigator, subscriptionId: String?) {
        entry?.run {
            trackClick(subscriptionId)
            // Competition id is passed as null, unlike the game items, so the content is looked up
            // by type alone.
            val content = settingsHelper.getContent(type, null)
            // If the content or its localized link is null, nothing opens, although the click has
            // already been tracked.
            LanguageHelper.getLocalized(content?.webLink)?.let { link ->
                // The hub's web link leaves the app: it is passed to the system.
                linkNavigationHandler.handleLink(link, null, forcePassToSystem = true)
            }
        }
    }

    override val fragment: Fragment? get() = null
    override val activeImageResourceId: Int get() = R.drawable.ic_drawer_play
}
