/*
 * Backs a ticket menu item whose screen is an article. The entry's type is looked up in the
 * settings helper to find an article tag, and that tag goes to the article opener with the banner
 * hidden. The opener creates the fragment, and the icons are the same ticket drawables as the
 * ticketing tab.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

class TicketsNavigationItemDelegate(
    originalEntry: MenuEntry?,
    private val settingsHelper: SettingsHelperV2,
    private val articleDetailOpener: ArticleDetailOpener,
) : NavigationItemDelegate() {

    override val menuEntry: MenuEntry? = originalEntry

    @get:DrawableRes
    override val activeImageResource: Int get(){
        return R.drawable.ic_bottom_bar_tickets_active
    }

    /**
     * Null when menuEntry is null. The tag itself can be null when the settings have no content
     * for the type, but the params are still built.
     */
    override val fragment: Fragment? get() {
        var fragment: Fragment? = null

        menuEntry?.let {
            val articleDetailParams = ArticleDetailParams.Builder().run{
                tag = settingsHelper.getContent(it.type, null)?.articleTag
                hideBanner = true
                build()
            }
            // A null result from build() leaves the fragment null instead of calling the opener.
            fragment = articleDetailParams?.let { articleDetailOpener.createFragment(it) }
        }

        return fragment
    }

    @get:DrawableRes
    override val activeImageResourceId: Int get(){
        return R.drawable.ic_bottom_bar_tickets
    }
}
