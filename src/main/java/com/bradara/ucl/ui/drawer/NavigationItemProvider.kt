/*
 * Turns menu entries from SettingsHelper into NavigationItemDelegate objects for the bottom
 * navigation bar and the more menu. Each entry's content type picks one concrete delegate; entries
 * whose type has no mapping are dropped, so the output keeps the settings order without them. The
 * bottom list gets a synthetic "more" item appended when it has at least two entries and the more
 * menu yields at least one item. That synthetic item opens the more menu fragment. Each public
 * call asks SettingsHelper again and keeps no results.
 */
package com.bradara.ucl.ui.drawer

import android.content.Context
import androidx.fragment.app.Fragment
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.settings.model.CoreContent
import com.bradara.android.core.api.settings.model.MenuEntry
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.ucl.R
import com.bradara.ucl.ui.drawer.itemdelegate.AboutAppItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.AboutCompetitionItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.ClubsItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.FantasyNavigationItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.GamingHubItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.HistoryItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.HomeNavigationItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.HospitalityItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.HospitalityWebItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.MatchesDrawsItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.NavigationItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.POTWItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.PlayerRankingNavigationItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.SkillsNavigationItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.StandingsItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.StatisticsItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.StoreItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.TicketsItemDelegate
import com.bradara.ucl.ui.drawer.itemdelegate.YourClubsNavigationItemDelegate

object NavigationItemProvider {

    /**
     * Read once, when the object is first accessed.
     */
    private val debugItems: List<NavigationItemDelegate> = DebugMenuItems.debugItems

    /**
     * Returns null for any type not listed, including CoreContent.Type.MORE_MENU, so a settings
     * entry of that type never appears.
     */
    private fun getDelegate(content: MenuEntry): NavigationItemDelegate? {
        return when (content.type) {
            CoreContent.Type.HOME -> {
                HomeNavigationItemDelegate(content)
            }
            CoreContent.Type.MATCHES_DRAWS -> {
                MatchesDrawsItemDelegate(content)
            }
            CoreContent.Type.CLUBS -> {
                ClubsItemDelegate(content)
            }
            CoreContent.Type.STATISTICS -> {
                StatisticsItemDelegate(content)
            }
            CoreContent.Type.STANDINGS -> {
                StandingsItemDelegate(content)
            }
            CoreContent.Type.FANTASY -> {
                FantasyNavigationItemDelegate(content)
            }
            CoreContent.Type.YOUR_CLUBS -> {
                YourClubsNavigationItemDelegate(content)
            }
            CoreContent.Type.HISTORY -> {
                HistoryItemDelegate(content)
            }
            CoreContent.Type.HOSPITALITY -> {
                HospitalityItemDelegate(content)
            }
            CoreContent.Type.HOSPITALITY_WEB -> {
                HospitalityWebItemDelegate(content)
            }
            CoreContent.Type.GAMING_HUB -> {
                GamingHubItemDelegate(content)
            }
            CoreContent.Type.UEL_PLAYER_OF_THE_WEEK -> {
                POTWItemDelegate(content)
            }
            CoreContent.Type.UEFA_STORE -> {
                StoreItemDelegate(content)
            }
            CoreContent.Type.SKILLS -> {
                SkillsNavigationItemDelegate(content)
            }
            CoreContent.Type.PLAYER_RANKING -> {
                PlayerRankingNavigationItemDelegate(content)
            }
            CoreContent.Type.ABOUT_APP -> {
                AboutAppItemDelegate(content)
            }
            CoreContent.Type.ABOUT_COMPETITION -> {
                AboutCompetitionItemDelegate(content)
            }
            CoreContent.Type.TICKETS -> {
                TicketsItemDelegate(content)
            }
            else -> null
        }
    }

    /**
     * Keeps input order and drops unmapped entries: [HOME, unmapped, CLUBS] gives [home, clubs];
     * an empty input gives an empty list.
     */
    private fun validateEntries(contentList: List<MenuEntry>): List<NavigationItemDelegate> {
        val items: MutableList<NavigationItemDelegate> = ArrayList()
        for (e: MenuEntry in contentList) {
            val itemDelegate = getDelegate(e)
            itemDelegate?.let {
                items.add(itemDelegate)
            }
        }
        return items
    }

    fun getBottomNavNavigationItems(context: Context): List<NavigationItemDelegate> {
        val menuEntries =
            SettingsHelper.getBottomNavigationMenu(context).toMutableList()
        val mainEntries = validateEntries(menuEntries).toMutableList()

        // With 0 or 1 bottom entries, no "more" item is added; with 3 entries and 2 more-menu
        // items, the result has 4 items, the last being "more".
        if (mainEntries.size > 1) {
            // The more-menu list is built here only to check that it is non-empty, then discarded.
            val moreMenuItems = getMoreMenuNavigationItems(context)
            if (moreMenuItems.isNotEmpty()) {
                mainEntries.add(createMoreMenuNavigationItem(context))
            }
        }

        return mainEntries
    }

    /**
     * Returns a new mutable list on each call, empty when settings give no mappable entries.
     */
    fun getMoreMenuNavigationItems(context: Context): List<NavigationItemDelegate> {
        val menuEntries = SettingsHelper.getMoreMenu(context).toMutableList()
        val moreMenuEntries = validateEntries(menuEntries).toMutableList()

        return moreMenuEntries
    }

    private fun createMoreMenuNavigationItem(context: Context): NavigationItemDelegate {
        // Only an English title is supplied, taken from the string resource as resolved by this
        // context.
        val title = mapOf(Language.EN to context.getString(R.string.bottom_navigation_more))

        // Built locally rather than read from settings, because getDelegate maps no MORE_MENU
        // type.
        val entry = MenuEntry(true, CoreContent.Type.MORE_MENU, title)

        // The anonymous subclass supplies the item's icons, test view id and target fragment; each
        // getFragment call builds a new more menu fragment.
        return object : NavigationItemDelegate(entry) {

            override fun getInactiveImageResource(): Int = R.drawable.ic_bottom_nav_more

            override fun getActiveImageResource(): Int = R.drawable.ic_bottom_nav_more_active

            override fun getFragment(context: Context): Fragment {
                return MoreMenuFragmentBuilder().build()
            }

            override fun getAutomationTestViewId() = R.id.automation_navigation_more_menu
        }
    }

    /**
     * Separate from CoreContent.Type; the synthetic item above uses CoreContent.Type.MORE_MENU,
     * not this enum.
     */
    enum class Type {
        MORE_MENU
    }
}
