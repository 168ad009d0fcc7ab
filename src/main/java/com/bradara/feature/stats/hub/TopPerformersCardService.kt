/*
 * Builds the players and teams carousels for a stats hub. Each load method asks the overview group
 * provider for a carousel title and a list of stat categories. It turns the categories' keys into
 * one ranking request to its repository, then hands the categories and results to a mapper that
 * produces the cards. The two methods share no state, so they can be called in any order, and both
 * suspend while passing competition, phase and season straight through.
 */
package com.bradara.feature.stats.hub

import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCarouselItemData
import com.bradara.feature.stats.common.models.StatsPlayerRequestParams
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.hub.overview.StatsOverviewGroupProvider
import com.bradara.feature.stats.player.StatsPlayerMapper
import com.bradara.feature.stats.player.api.repository.StatsPlayerRepository
import com.bradara.feature.stats.team.StatsTeamMapper
import com.bradara.feature.stats.team.api.repository.StatsTeamRepository
import javax.inject.Inject

class TopPerformersCardService @Inject constructor(
    private val teamRepository: StatsTeamRepository,
    private val teamMapper: StatsTeamMapper,
    private val playerRepository: StatsPlayerRepository,
    private val playerMapper: StatsPlayerMapper,
    private val overviewGroupProvider: StatsOverviewGroupProvider,
) {

    /**
     * No errors are caught here, so a failure from the provider, repository or mapper propagates
     * to the caller.
     */
    suspend fun loadPlayersStats(competitionId: String, competitionPhase: CompetitionPhaseModel, season: String): StatsCarouselItemData {
        val (downsSwipeTitle, playerStatsCategory) = overviewGroupProvider.loadPlayerOverview(competitionId)

        val factSheetEndpoints = listOf("TEAM", "PLAYER")
        // Converting to a set collapses duplicate category keys into one requested key.
        val playerIds = playerStatsCategory.map { it.statsKey }.toSet()
        val params = StatsPlayerRequestParams(
            competitionId = competitionId,
            limit = 100,
            optionalFields = factSheetEndpoints,
            phase = competitionPhase,
            season = season,
            statsKeys = playerIds,
        )

        // A single request covers every category at once with limit 100, instead of one call per
        // category.
        val playerStats = playerRepository.loadStatsPlayerRanking(params)

        // The mapper pairs the categories with the ranking results to build the cards.
        val itemsDataMapped = playerMapper.buildStatsCardData(playerStatsCategory, playerStats, competitionId, 3)

        return StatsCarouselItemData(
            title = downsSwipeTitle,
            cards = itemsDataMapped,
            type = Stats.Type.PLAYERS,
            contentDescription = "Swipe carousel - Players stats",
            onTypeSelected = {}
        )
    }

    suspend fun loadTeamsStats(competitionId: String, competitionPhase: CompetitionPhaseModel, season: String): StatsCarouselItemData {
        val (downsSwipeTitle, teamStatsCategory) = overviewGroupProvider.loadTeamOverview(competitionId)

        // Unlike the player request, the team ranking takes a single enum optional field rather
        // than a list of names.
        val includes = StatsRequestOptionalField.TEAM
        val factSheetIds = teamStatsCategory.map { it.statsKey }.toSet()
        val statsTeamItems = teamRepository.loadStatsTeamRankingLeader(
            competitionId = competitionId,
            limit = 100,
            optionalField = includes,
            competitionPhase = competitionPhase,
            season = season,
            statsKeys = factSheetIds
        )

        // The categories keep their order from the overview provider while the ranking items fill
        // in the values.
        val statsCards = teamMapper.mapToStatsCards(teamStatsCategory, statsTeamItems, competitionId, 3)

        return StatsCarouselItemData(
            title = downsSwipeTitle,
            cards = statsCards,
            type = Stats.Type.TEAMS,
            contentDescription = "Swipe carousel - Teans stats",
            onTypeSelected = {}
        )
    }

}
