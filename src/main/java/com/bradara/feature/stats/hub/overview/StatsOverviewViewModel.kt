/*
 * Builds the two carousels of the stats overview page, teams first and then players. The group
 * titles and categories come from StatsOverviewGroupProvider. fetchStats reads that configuration
 * on the caller's coroutine. It then starts two ranking requests at the same time on the injected
 * scope and maps each result to at most five cards per category. When the user taps a carousel,
 * its callback pushes the selected Stats.Type into a shared flow. The UI observes that flow
 * through the read-only events property.
 */
package com.bradara.feature.stats.hub.overview

import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.stats.common.StatsPageViewModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCarouselItemData
import com.bradara.feature.stats.common.models.StatsPlayerRequestParams
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.player.StatsPlayerMapper
import com.bradara.feature.stats.player.api.repository.StatsPlayerRepository
import com.bradara.feature.stats.team.StatsTeamMapper
import com.bradara.feature.stats.team.api.repository.StatsTeamRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Plugs into StatsPageViewModel by overriding fetchStats and reporting true from hasExtendedStats.
 */
@HiltViewModel
class StatsOverviewViewModel @Inject constructor(
    private val coroutineScope: CoroutineScope,
    private val teamRepository: StatsTeamRepository,
    private val teamMapper: StatsTeamMapper,
    private val playerRepository: StatsPlayerRepository,
    private val playerMapper: StatsPlayerMapper,
    private val groupProvider: StatsOverviewGroupProvider,
) : StatsPageViewModel() {
    //<editor-fold desc="override flags">
    override fun hasExtendedStats(): Boolean = true
    //</editor-fold>

    //<editor-fold desc="events">
    private val mutableEvents: MutableSharedFlow<Stats.Type> = MutableSharedFlow<Stats.Type>()

    /**
     * The flow is created with no replay and no buffer. A type that is emitted while nobody is
     * collecting is dropped, so the collector must be active before a tap to see it.
     */
    internal val events: SharedFlow<Stats.Type> = mutableEvents
    //</editor-fold>

    override suspend fun fetchStats(
        competitionId: String,
        phase: CompetitionPhaseModel,
        phaseId: String,
    ): List<StatsCarouselItemData> {
        // The configuration is read before any request starts. If it is missing, both category
        // lists are empty, so the requests are sent with empty statsKeys sets.
        val (teamGroupName, teamOverview) = groupProvider.loadTeamOverview(competitionId)
        val (playerGroupName, playerOverview) = groupProvider.loadPlayerOverview(competitionId)

        val statTeam = StatsRequestOptionalField.TEAM
        // The order of this list sets the order of the result: TEAMS is at index 0 and PLAYERS at
        // index 1.
        val topBlocks = listOf(
            coroutineScope.async {
                // Categories with a null statsKey are skipped, and duplicate keys collapse. For
                // example, keys [goals, null, goals] become {goals}.
                val requestedStats = teamOverview.mapNotNull { it.statsKey }.toSet()
                teamRepository
                    .loadStatsTeamRankingLeader(
                        competitionId = competitionId,
                        limit = 100,
                        optionalField = statTeam,
                        competitionPhase = phase,
                        season = phaseId,
                        statsKeys = requestedStats,
                    )
                    .run {
                        // The repository is asked for up to 100 leaders, but the mapper keeps at
                        // most 5 items for each card.
                        teamMapper.mapToStatsCards(
                            categories = teamOverview,
                            items = this,
                            competitionId = competitionId,
                            maxDisplayItems = 5,
                        )
                    }
                    .let {
                        StatsCarouselItemData(
                            title = teamGroupName,
                            cards = it,
                            type = Stats.Type.TEAMS,
                            contentDescription = "Swipe carousel - Top Performing Teams",
                            onTypeSelected = { statsType ->
                                // Forward the clicked carousel type to the events flow on the main thread
                                viewModelScope.launch(Dispatchers.Main) {
                                    // The launch goes through viewModelScope, so an emission that
                                    // is still waiting for a collector is cancelled when the view
                                    // model is cleared.
                                    mutableEvents.emit(statsType)
                                }
                            },
                        )
                    }
            },
            coroutineScope.async {
                // Player requests take the optional fields as raw strings, while the team request
                // uses the StatsRequestOptionalField enum.
                val playerOptionalFields = listOf("TEAM", "PLAYER")
                val requestedStats = playerOverview.mapNotNull { it.statsKey }.toSet()
                playerRepository
                    .loadStatsPlayerRanking(
                        StatsPlayerRequestParams(
                            competitionId = competitionId,
                            limit = 100,
                            optionalFields = playerOptionalFields,
                            phase = phase,
                            season = phaseId,
                            statsKeys = requestedStats,
                        ),
                    )
                    .let {
                        // Here the per-card cap is named limit and is also 5, matching the team
                        // carousel.
                        playerMapper.buildStatsCardData(
                            categories = playerOverview,
                            items = it,
                            competitionId = competitionId,
                            limit = 5,
                        )
                    }
                    .let {
                        StatsCarouselItemData(
                            title = playerGroupName,
                            cards = it,
                            type = Stats.Type.PLAYERS,
                            contentDescription = "Swipe carousel - Top Performing Players",
                            onTypeSelected = { statsType ->
                                // Forward the clicked carousel type to the events flow on the main thread
                                viewModelScope.launch(Dispatchers.Main) {
                                    mutableEvents.emit(statsType)
                                }
                            },
                        )
                    }
            },
        )

        // The results come back in list order. If either request fails, awaitAll throws and no
        // partial list is returned.
        return topBlocks.awaitAll()
    }
}
