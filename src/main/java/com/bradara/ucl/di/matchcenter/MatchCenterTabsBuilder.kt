/*
 * Decides which match center tabs are offered for a match. Each UI tab is mapped to its settings
 * tab, and the settings helper is asked whether that tab is enabled for the match's competition.
 * addTabIfSupported appends to the caller's list only when the tab is enabled and not already
 * present, so repeated calls with one tab add it at most once.
 */
package com.bradara.ucl.di.matchcenter

import android.content.Context
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.match.ui.match.center.models.TabUiModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchCenterTabsBuilder @Inject constructor(
    @ApplicationContext context: Context?,
    ecLanguageService: ECLanguageService,
    val settingsHelper: SettingsHelperV2
) {
    fun addTabIfSupported(
        matchWrapper: MatchWrapper,
        tabList: ArrayList<TabUiModel.Tab>,
        tab: TabUiModel.Tab
    ) {
        if (isTabSupported(matchWrapper, tab) && !tabList.contains(tab)) {
            tabList.add(tab)
        }
    }

    fun isTabSupported(matchWrapper: MatchWrapper, tab: TabUiModel.Tab): Boolean {
        // The when covers every tab constant, so a new constant will not compile until it is
        // mapped here; STATS maps to the differently named STATISTICS.
        val rsTab = when (tab) {
            TabUiModel.Tab.OVERVIEW -> RsTab.OVERVIEW
            TabUiModel.Tab.LINEUPS -> RsTab.LINEUPS
            TabUiModel.Tab.STATS -> RsTab.STATISTICS
            TabUiModel.Tab.INFO -> RsTab.INFO
            TabUiModel.Tab.STANDINGS -> RsTab.STANDINGS
            TabUiModel.Tab.TIMELINE -> RsTab.TIMELINE
        }

        // Enabled state is looked up in the match's competition under the match detail content type.
        return settingsHelper.isTabEnabled(
            matchWrapper.competitionId,
            CoreContent.Type.MATCH_DETAIL,
            rsTab
        )
    }
}
