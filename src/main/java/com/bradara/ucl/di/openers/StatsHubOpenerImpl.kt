/*
 * Builds and opens the stats hub screen. All three entry points go through the companion's
 * createStatsHubFragment, which starts from the builder's bundle for the competition and adds the
 * season, the initial tab and an optional phase. open navigates to the result, and openStatsHubTab
 * fills in the configured current season with no phase. createOverviewFragment returns an
 * overview-tab fragment without navigating.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.stats.hub.StatsHubOpener
import com.bradara.feature.stats.hub.model.StatsHubTabType
import com.bradara.ucl.ui.statshub.StatsHubFragment
import com.bradara.ucl.ui.statshub.StatsHubFragmentBuilder

class StatsHubOpenerImpl @Inject constructor(private val navigator: Navigator) : StatsHubOpener {

    companion object{
        /**
         * Because it lives in the companion, this can be called without an injected instance; it
         * only builds the fragment and never navigates.
         */
        fun createStatsHubFragment(
                competitionId: String,
                season: String,
                initialTab: StatsHubTabType,
                phase: CompetitionPhaseModel?
        ) : StatsHubFragment{
            return StatsHubFragmentBuilder(competitionId).build().requireArguments().run {
                val bundle = this
                // season and initialTab are always stored. statsPhase is stored only when a phase is
                // given, so a null phase leaves that key absent.
                bundle.putString("season", season)
                bundle.putSerializable("initialTab", initialTab)
                phase?.let { bundle.putParcelable("statsPhase", it) }
                StatsHubFragment().apply { arguments = bundle }
            }

        }
    }

    override fun open(
            competitionId: String,
            season: String,
            initialTab: StatsHubTabType,
            phase: CompetitionPhaseModel?
    ) {
        val fragment = createStatsHubFragment(competitionId, season, initialTab, phase)
        navigator.navigateToFragment(fragment)
    }

    override fun openStatsHubTab(competitionId: String, initialTab: StatsHubTabType) {
        // The season is read from the global core configuration at call time, not supplied by the
        // caller.
        val currentSeason = UefaCoreConfiguration.current.currentSeason
        open(competitionId, currentSeason, initialTab, null)
    }

    override fun createOverviewFragment(competitionId: String, season: String): StatsHubFragment {
        return createStatsHubFragment(competitionId, season, StatsHubTabType.OVERVIEW, null)
    }
}
