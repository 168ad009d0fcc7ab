package com.bradara.feature.stats.comparison.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.utils.filterNonNullValues
import com.bradara.feature.core.utils.toCommaSeparatedCopy
import com.bradara.feature.match.api.model.lineup.LineupPlayer
import com.bradara.feature.match.api.model.lineup.LineupResponse
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.feature.stats.common.models.AveragePerMatch
import com.bradara.feature.stats.common.models.StatisticModel
import com.bradara.feature.stats.comparison.data.model.StatsComparisonPlayerDataModel
import com.bradara.feature.stats.player.api.models.PlayerStatistic
import com.bradara.feature.stats.player.api.source.StatsPlayerRemoteDataSource
import com.bradara.feature.stats.team.api.models.TeamStatistic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class StatsComparisonRepository(
    private val localDataSource: StatsComparisonLocalDataSource,
    private val matchDataSource: MatchRemoteDataSource,
    private val statsPlayerDataSource: StatsPlayerRemoteDataSource,
) {

    /** Collected statistic values, overall and per field position ordinal. */
    class StatsAverages {
        val all = mutableListOf<Double>()
        /**
         * Keyed by every PlayerFieldPosition ordinal up front, so lookups only miss for a player
         * with no position.
         */
        val byPosition: Map<Int?, MutableList<Double>> =
            PlayerFieldPosition.values().associate { it.ordinal to mutableListOf<Double>() }
    }

    suspend fun fetchPlayerStatistics(
        competitionId: String,
        playerIds: Set<String>,
        seasonId: String?
    ): Map<String, PlayerStatistic?> = coroutineScope {
        val statistics = async { fetchPlayerStatisticsForCompetition(competitionId, playerIds, seasonId) }
        mapOf(statistics.await())
    }

    private suspend fun fetchPlayerStatisticsForCompetition(
        competitionId: String,
        playerIds: Set<String>,
        seasonId: String?
    ): Pair<String, PlayerStatistic?> {
        return competitionId to null
    }

    suspend fun fetchTeamStatistics(
        competitionId: String,
        teamIds: Set<String>,
        seasonId: String?
    ): Map<String, TeamStatistic?> = coroutineScope {
        val statistics = async { fetchTeamStatisticsForCompetition(competitionId, teamIds, seasonId) }
        mapOf(statistics.await())
    }

    private suspend fun fetchTeamStatisticsForCompetition(
        competitionId: String,
        teamIds: Set<String>,
        seasonId: String?
    ): Pair<String, TeamStatistic?> {
        return competitionId to null
    }

    suspend fun fetchPlayerStatisticsForMatch(
        matchId: String,
        playerIds: Set<String>
    ): Map<String, List<StatisticModel>> = coroutineScope {

        val positions = when(val response = statsPlayerDataSource.fetchPlayerStatistics(
            matchId = matchId,
            playerIds = toCommaSeparatedCopy(playerIds.toList()),
            match = toCommaSeparatedCopy(emptySet<String>().toList())
        )) {
            is NetworkResponse.Success -> response.body.associateBy { it.playerId }
            else -> emptyMap()
        }

        val matchData = localDataSource.getCachedMatch((matchId))
        // Averages need the lineup cached by fetchPlayersForMatch; without it the result is empty.
        var results = if(matchData != null) {
            // Players without a field position are dropped here, so their lookups below return
            // null.
            val playerPositions = filterNonNullValues(matchData.associate { it.id to it.fieldPosition?.ordinal })

            val statAvg = hashMapOf<String, StatsAverages>().apply {
                positions.values.map { it.statistics }.flatten().forEach {
                    put(it.name, StatsAverages())
                }
            }

            positions.forEach { (id, stats) ->
                val position = playerPositions[id]
                // If one player's list repeats a statistic name, only the last value is counted.
                stats.statistics.associate { it.name to it.value }.forEach { (name, value) ->
                    val statAverage = statAvg[name] ?: return@forEach
                    statAverage.all.add(value)
                    // Players with no known position only count toward the overall average, since
                    // no byPosition key matches a missing position.
                    statAverage.byPosition[position]?.add(value)
                }
            }

            buildMap {
                positions.forEach { (key, stats) ->
                    val position = playerPositions[stats.playerId]
                    val statistics = stats.statistics.map {
                        val statAverage = statAvg[it.name] ?: return@map it

                        // The if mixes Double and Float, so the empty case prints through Float:
                        // 0f gives "0.0". Values 2.0 and 4.0 average to "3.0".
                        val allAverage = (if (statAverage.all.isNotEmpty()) statAverage.all.average() else 0f).toString()
                        val positionAverages = statAverage.byPosition.mapValues { (_, values) ->
                            (if (values.isNotEmpty()) values.average() else 0f).toString()
                        }

                        it.copy(
                            averagePerMatch = AveragePerMatch(
                                allAverage,
                                null,
                                it.value.toString(),
                                positionAverages[position] ?: "0.0",
                                null
                            )
                        )
                    }

                    put(key, statistics)
                }
            }.also {
                localDataSource.cacheMatchStats(matchId, it)
            }
        } else emptyMap()

        localDataSource.cacheMatchStats(matchId, results)
        results
    }

    suspend fun fetchPlayersForMatch(matchId: String): List<StatsComparisonPlayerDataModel> = coroutineScope {

        // A cached lineup is returned as is, with no network call.
        localDataSource.getCachedMatch(matchId)?.let { return@coroutineScope it }
        withContext(Dispatchers.IO) {

            val lineup: LineupResponse = when (val response = matchDataSource.fetchMatches(matchId)) {
                is NetworkResponse.Success -> response.body
                else -> null
            } ?: return@withContext emptyList()

            val homePlayers = lineupToPlayerDataModels(lineup.homeTeam?.players, lineup.homeTeam?.team)
            val awayPlayers = lineupToPlayerDataModels(lineup.awayTeam?.players, lineup.awayTeam?.team)

            // Away players come before home players in the returned list.
            val players = awayPlayers + homePlayers
            // An empty lineup is not stored, so a later call tries the network again.
            if (players.isNotEmpty()) {
                localDataSource.storeMatch(matchId, players, System.currentTimeMillis())
            }
            players
        }
    }

    private fun lineupToPlayerDataModels(
        players: List<LineupPlayer?>?,
        team: Team?
    ): List<StatsComparisonPlayerDataModel> {
        // A missing team or player list gives no players for that side.
        return players.orEmpty().map {
            StatsComparisonPlayerDataModel(
                id = it!!.id,
                name = it.name,
                teamId = team?.id,
                fieldPosition = it.fieldPosition,
                avatarUrl = it.avatarUrl,
                teamLogoUrl = team?.logoUrl,
                countryCode = it.countryCode
            )
        }
    }

}
