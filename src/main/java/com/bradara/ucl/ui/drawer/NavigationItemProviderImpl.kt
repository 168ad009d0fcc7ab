package com.bradara.ucl.ui.drawer

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.common.datamodels.general.MenuGroup
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.NavigationItemProvider
import com.bradara.feature.menu.models.NavigationItemDelegate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The navigation items of the current competition's menu settings: the first `overflow.maxItems`
 * valid entries (at most [MAX_BOTTOM_ITEMS]) form the bottom navigation, the rest the more menu.
 * Each entry becomes the item its type's factory makes; types without a factory are left out.
 */
@Singleton
class NavigationItemProviderImpl @Inject constructor(
    override val rsRepository: RSRepository,
    override val profileOpener: Navigator,
    private val settingsHelper: SettingsHelperV2,
    private val competitionSwitcher: CompetitionSwitcher,
    private val factories: Map<CoreContent.Type, @JvmSuppressWildcards NavigationItemFactory>,
) : NavigationItemProvider {

    override val groupsByCompetition = HashMap<String, List<Pair<MenuGroup, List<NavigationItemDelegate>>>>()

    override val extraItemsByCompetition = HashMap<String, List<NavigationItemDelegate>>()

    override fun getCurrentCompetitionId(): String = competitionSwitcher.getCompetition().competitionId

    /**
     * Read once per collection; the main activity is recreated on a competition switch and asks
     * again. The more entry comes last, when there are at least two items and a non-empty more menu.
     */
    override fun getNavigationItems(): Flow<List<NavigationItemDelegate>> = flow {
        val (bottomEntries, moreEntries) = splitMenu()
        val items = toItems(bottomEntries).toMutableList()
        if (items.size > 1 && toItems(moreEntries).isNotEmpty()) {
            factories[CoreContent.Type.MORE_MENU]?.let { items.add(it.createItemDelegate(null)) }
        }
        emit(items)
    }

    /**
     * The more-menu entries by the settings' groups, in the groups' order. Entries whose group the
     * settings don't list are the extra items, shown last without a header. A podcast item is
     * marked live (selected) while audio is available.
     */
    override fun getMoreMenuNavigationItems(isAudioAvailable: Boolean): Flow<List<Pair<MenuGroup, List<NavigationItemDelegate>>>> = flow {
        val competitionId = getCurrentCompetitionId()
        val groups = settingsHelper.getCompetitionSettings(null).menu?.groups.orEmpty()
        val items = toItems(splitMenu().second)
        items.forEach { item ->
            if (item.menuEntry?.type == CoreContent.Type.PODCAST) {
                item.selected = isAudioAvailable
            }
        }

        val grouped = groups.map { group -> group to items.filter { it.menuEntry?.group == group.id } }
        val groupIds = groups.map { it.id }
        val extraItems = items.filter { it.menuEntry?.group !in groupIds }

        groupsByCompetition[competitionId] = grouped
        extraItemsByCompetition[competitionId] = extraItems

        emit(
            if (extraItems.isEmpty()) {
                grouped
            } else {
                grouped + (MenuGroup(id = MenuEntry.MENIU_GROUP_DEFAULT_ID, show = false) to extraItems)
            }
        )
    }

    /**
     * The valid menu entries split into the bottom navigation ones and the more-menu ones. A
     * `maxItems` of 0 counts as [MAX_BOTTOM_ITEMS].
     */
    private fun splitMenu(): Pair<List<MenuEntry>, List<MenuEntry>> {
        val menu = settingsHelper.getCompetitionSettings(null).menu ?: return emptyList<MenuEntry>() to emptyList()
        val entries = Validator.buildValidList(menu.entries)
        val maxItems = menu.overflow.maxItems
        val bottomCount = if (maxItems in 1..MAX_BOTTOM_ITEMS) maxItems else MAX_BOTTOM_ITEMS
        return entries.take(bottomCount) to entries.drop(bottomCount)
    }

    private fun toItems(entries: List<MenuEntry>): List<NavigationItemDelegate> =
        entries.mapNotNull { entry -> factories[entry.type]?.createItemDelegate(entry) }

    companion object {
        /** The bottom navigation shows at most this many settings entries, besides the more entry. */
        const val MAX_BOTTOM_ITEMS = 4
    }
}
