package com.bradara.feature.stats.comparison.data

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.stats.comparison.data.model.StatsComparisonPlayerDataModel
import com.bradara.feature.stats.player.api.models.PlayerStatistic
import com.bradara.feature.stats.player.api.source.StatsPlayerRemoteDataSource
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

@Reusable
class StatsComparisonRepository @Inject constructor(
    private val rsRepository: RsRepository,
    private val statsPlayerDataSource: StatsPlayerRemoteDataSource,
    private val localDataSource: StatsComparisonLocalDataSource,
) {

    /**
     * Emits exactly one list per collection, from the cache or from a fresh load; the cache key is
     * built from the whole competition set, so different sets never share an entry.
     */
    private fun playersForCompetitions(competitionsIdSet: Set<String>): Flow<List<StatsComparisonPlayerDataModel>> = flow {
        val players = localDataSource.playersCache[StatsComparisonLocalDataSource.key(competitionsIdSet)]?.data
            ?: withContext(Dispatchers.IO) {
                // Looked up for every competition; the result is not used further
                val competitionGroups = competitionsIdSet.map { competitionId ->
                    rsRepository.getContent(CoreContent.Type.PLAYER_RANKING, competitionId)?.competitionGroup
                }
                // first: competitions with a competition group, second: the rest
                val competitionsByGroup = competitionsIdSet.partition { competitionId ->
                    rsRepository.getContent(CoreContent.Type.PLAYER_RANKING, competitionId)?.competitionGroup != null
                }
                val fspPlayers = playersForCompetitionsByFsp(competitionsByGroup.first)
                val fspPlayerIds = fspPlayers.map { it.id }
                // When a player appears in both sources, the entry from
                // playersForCompetitionsByFsp wins. Those entries are appended after the remaining
                // compstats players. Duplicates inside either source are kept.
                val result = playersForCompetitionsByCompstats(competitionsByGroup.second)
                    .filter { !fspPlayerIds.contains(it.id) } + fspPlayers
                // An empty result is not cached, so the next collection tries the remote sources
                // again.
                if (result.isNotEmpty()) {
                    localDataSource.playersCache[StatsComparisonLocalDataSource.key(competitionsIdSet)] =
                        StatsComparisonLocalDataSource.StoredData(result, System.currentTimeMillis())
                }
                result
            }
        emit(players)
    }

    /**
     * Builds players from the appearance rankings of each competition. Competitions are processed
     * one after another, and each one issues two concurrent requests.
     */
    private suspend fun playersForCompetitionsByCompstats(competitionIds: List<String>): List<StatsComparisonPlayerDataModel> {
        return competitionIds
            .flatMap { competitionId ->
                coroutineScope {
                    val qualifying = async {
                        statsPlayerDataSource.loadPlayerRankingLeaderStats(
                            tournamentId = competitionId,
                            size = 500,
                            teamReference = listOf("TEAM", "PLAYER"),
                            optaStageCode = "QUALIFYING",
                            seasonReference = "current",
                            statisticType = listOf("matches_appearance").toSet()
                        )
                    }
                    val tournament = async {
                        statsPlayerDataSource.loadPlayerRankingLeaderStats(
                            tournamentId = competitionId,
                            size = 500,
                            teamReference = listOf("TEAM", "PLAYER"),
                            optaStageCode = "TOURNAMENT",
                            seasonReference = "current",
                            statisticType = listOf("matches_appearance").toSet()
                        )
                    }
                    // Tournament-stage rankings are preferred and qualifying is used only when
                    // they are empty. coroutineScope still waits for the qualifying request to
                    // finish.
                    tournament.await().takeIf { it.isNotEmpty() } ?: qualifying.await()
                }
            }
            .asSequence()
            .flatMap { it.rankings }
            .sortedByDescending { it.statistics.first().value }
            .sortedBy { it.player?.imageUrl == null }
            .map(PlayerStatistic::player)
            .filter { it?.id != null }
            .map { player ->
                StatsComparisonPlayerDataModel(
                    id = player!!.id!!,
                    name = player.internationalName ?: (player.commonName?.getString() ?: player.jerseyName),
                    lastName = player.lastName?.getString(),
                    firstName = player.firstName?.getString(),
                    imagePortraitUrl = player.imagePortraitUrl,
                    jerseyNumber = player.shirtNumber?.toString(),
                    clubId = null,
                    clubName = null,
                )
            }
            .toList()
    }

    /**
     * Takes players from the ranking content of each competition. Goalkeepers come before outfield
     * players, and entries without an id are dropped.
     */
    private suspend fun playersForCompetitionsByFsp(competitionIds: List<String>): List<StatsComparisonPlayerDataModel> {
        return competitionIds
            .mapNotNull { competitionId -> rsRepository.getContent(CoreContent.Type.PLAYER_RANKING, competitionId) }
            .flatMap { content ->
                content.players?.let { (it.goalkeepers?.toList() ?: listOf()) + (it.outfieldPlayers?.toList() ?: listOf()) }
                    ?: listOf()
            }
            .filter { it.id != null }
            .map { player ->
                StatsComparisonPlayerDataModel(
                    id = player.id!!,
                    name = player.internationalName ?: (player.commonName?.getString() ?: player.jerseyName),
                    lastName = player.lastName?.getString(),
                    firstName = player.firstName?.getString(),
                    imagePortraitUrl = player.imagePortraitUrl,
                    jerseyNumber = player.shirtNumber?.toString(),
                    clubId = null,
                    clubName = null,
                )
            }
    }
}
