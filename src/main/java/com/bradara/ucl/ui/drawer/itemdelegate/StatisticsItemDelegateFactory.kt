/*
 * Wraps a drawer MenuEntry for the statistics hub and builds its fragment from remote settings.
 * The competition comes from the STATISTICS content and the season comes from the current core
 * configuration.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.uel.R

class StatisticsItemDelegateFactory(
    val settings: SettingsHelperV2,
    val opener: StatsHubOpener
) : NavigationItemFactory {

    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate {
        return object : NavigationItemDelegate() {
            override val menuEntry: MenuEntry?
                get() = entry
            override val fragment: Fragment?
                get() {
                    // Only the first allowedCompetitions item is used, mapped through the remote
                    // competition lookup. With allowed [a, b], the competitionId found for a is
                    // taken. Missing content or an empty list makes fragment return null, so no
                    // overview fragment is created.
                    val competitionId =
                        settings.getContent(CoreContent.Type.STATISTICS, null)?.allowedCompetitions?.firstOrNull()
                            ?.let { UefaCoreConfiguration.findCompetitionInRemoteSettings(it).competitionId }
                            ?: return null
                    return opener.createOverviewFragment(competitionId, UefaCoreConfiguration.current.currentSeason)
                }
            override val activeImageResourceId: Int = R.drawable.ic_drawer_stats
        }
    }
}
