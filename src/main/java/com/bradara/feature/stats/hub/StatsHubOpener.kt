package com.bradara.feature.stats.hub

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.stats.hub.model.StatsHubTabType

/**
 * Opens the stats hub of a competition.
 */
interface StatsHubOpener {
    /**
     * Opens the hub of a season on initialTab; a null phase leaves the phase to the hub.
     */
    fun open(competitionId: String, season: String, initialTab: StatsHubTabType, phase: CompetitionPhaseModel?)

    /**
     * Opens the hub of the current season on initialTab.
     */
    fun openStatsHubTab(competitionId: String, initialTab: StatsHubTabType)

    /**
     * The hub on its overview tab as a fragment, without navigating to it.
     */
    fun createOverviewFragment(competitionId: String, season: String): Fragment
}
