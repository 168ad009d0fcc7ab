/*
 * Declares what a match detail screen needs: watching, refreshing and looking up a match, choosing
 * tabs, building the header, tracking, login navigation and release. Many values are typed Any? or
 * star-projected, so each implementation picks its concrete state and event types.
 */
package com.bradara.feature.match.presentation.center

import com.bradara.feature.homefeed.presentation.config.LoginType
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel
import com.bradara.feature.match.ui.match.center.models.TabUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface MatchDetailConfig {
    fun getTrackingDefinition(selected: TabUiModel.Tab?, matchDay: Any?): ScreenTrackingDefinition?

    fun getMatchState(): Any?

    fun observeMatch(matchId: String): Flow<*>

    fun getEventFlow(): SharedFlow<*>

    suspend fun refreshMatch(matchId: String)

    /**
     * The result is nullable, so callers must handle a tab that has no index.
     */
    fun findTabIndex(tab: Any?): Int?

    fun getMatch(matchId: String): MatchWrapper?

    fun navigateToLogin(reasonCode: LoginType, regCampaignConstants: RegCampaignConstants)

    /**
     * Suspends, so it must run inside a coroutine.
     */
    suspend fun selectTab(state: Any?, tab: TabUiModel.Tab?, scroll: Boolean)

    /**
     * The header of the given match with the tab to select; null when the match can't be mapped.
     */
    suspend fun mapToMatchHeaderModel(matchWrapper: Any?, tab: TabUiModel.Tab?, isAuthorized: Boolean): MatchHeaderUiModel?

    fun release()
}
