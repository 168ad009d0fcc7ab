package com.bradara.ucl.ui.drawer

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.common.datamodels.general.MenuGroup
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
 * The navigation items of the current competition's menu settings: its bottom navigation entries
 * and its more-menu entries. Each entry becomes the item its type's factory makes; types without
 * a factory are left out.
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
        val settings = settingsHelper.getCompetitionSettings(null)
        val items = toItems(settings.bottomNavigationMenu).toMutableList()
        if (items.size > 1 && toItems(settings.moreMenu).isNotEmpty()) {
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
        val settings = settingsHelper.getCompetitionSettings(null)
        val groups = settings.menu?.groups.orEmpty()
        val items = toItems(settings.moreMenu)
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

    private fun toItems(entries: List<MenuEntry>): List<NavigationItemDelegate> =
        entries.mapNotNull { entry -> factories[entry.type]?.createItemDelegate(entry) }
}
