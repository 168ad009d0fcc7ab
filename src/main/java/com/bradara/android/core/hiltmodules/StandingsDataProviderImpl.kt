/*
 * Supplies the standings feature with data read from core singletons. Competitions come from the
 * settings' standings content, the season from the core configuration, and the need for live
 * updates from the matches held by the polling service.
 */
package com.bradara.android.core.hiltmodules

import com.bradara.android.core.helper.MatchStates
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.standings.data.provider.StandingsDataProvider

class StandingsDataProviderImpl(
    private val matchPollingService: MatchPollingService
) : StandingsDataProvider {

    override val competitions: List<Competition>
        get() = SettingsHelper.getContentsOfType(CoreContent.Type.STANDINGS, null)

    override fun onLoadComplete() {}

    override fun getSeasonId(): String = UefaCoreConfiguration.get().currentSeason

    /**
     * True when at least one polled match is live or suspended; an empty match map gives false.
     */
    override val isLiveUpdateDue: Boolean
        get() = matchPollingService.matchesById.values.any {
            MatchStates.isLive(it) || MatchStates.isSuspended(it)
        }
}
