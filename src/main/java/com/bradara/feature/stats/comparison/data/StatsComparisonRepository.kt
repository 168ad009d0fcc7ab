/*
 * Loads team and player statistics and lists of selectable players for comparison, from remote
 * competition, ranking, stats and match sources, and stores results in the caches of
 * StatsComparisonLocalDataSource. Team and player statistics start one async request per
 * competition on the injected scope, then keep only competitions that answered with a matching,
 * non-empty entry. The cache-backed Flow methods read the cache first and otherwise fetch when
 * they are called, then emit a single value. Match player lists come from lineups and are cached,
 * and fetchPlayerStatisticsForMatch needs that cached lineup to compute averages, so
 * playersForMatch should run before it.
 */
package com.bradara.feature.stats.comparison.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.api.competition.source.CompetitionRemoteDataSource
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.filterNonNullValues
import com.bradara.feature.core.utils.joinNonNullWithComma
import com.bradara.android.core.api.helpmodels.LanguageHelper as CoreLanguageHelper
import com.bradara.android.core.api.match.model.lineup.LineupPlayer
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.bradara.android.core.api.playerranking.models.LogoSize
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.comparison.data.model.PlaterStatisticsWithCountryCode
import com.bradara.feature.stats.comparison.data.model.StatsComparisonPlayerDataModel
import com.bradara.feature.stats.player.api.models.PlayerStatistic
import com.bradara.feature.stats.player.api.source.StatsPlayerRemoteDataSource
import com.bradara.feature.stats.team.api.models.TeamStatistic
import com.bradara.feature.stats.team.api.source.StatsTeamRemoteDataSource
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.bradara.feature.core.utils.toCommaSeparatedCopy
import com.bradara.feature.stats.common.models.AveragePerMatch
import com.bradara.feature.stats.common.models.StatisticModel
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

@Singleton
class StatsComparisonRepository @Inject constructor(
    internal val coroutineScope: CoroutineScope,
    private val rSRepository: RSRepository,
    internal val competitionDataSource: CompetitionRemoteDataSource,
    private val playerRankingRepository: PlayerRankingRepository,
    private val statsPlayerDataSource: StatsPlayerRemoteDataSource,
    private val teamStatsDataSource: StatsTeamRemoteDataSource,
    val localDataSource: StatsComparisonLocalDataSource,
    private val matchDataSource: MatchRemoteDataSource
) {
    /**
     * Returns statistics keyed by competition id, leaving out any competition whose request
     * failed, had no entry for the team, or had an empty statistics list.
     */
    suspend fun fetchTeamStatistics(
        teamId: String,
        competitionIds: Set<String>,
        seasonIds: Set<String>
    ): Map<String, List<StatisticModel>> {

        // All competition requests run at once and are awaited together, so the call takes about
        // as long as the slowest request.
        val data = competitionIds.map { competitionId ->
            coroutineScope.async {
                fetchTeamStatisticsForCompetition(
                    competitionId = competitionId,
                    seasonIds = seasonIds,
                    clubId = teamId
                )
            }
        }.awaitAll().toMap().filterNonNullValues().mapValues { (_, statistic) ->
            statistic.statistics
        }.filter {
            it.value.isNotEmpty()
        }

        // An empty result is not cached, so a later teamStats call fetches again instead of
        // returning an empty map.
        if (data.isNotEmpty()) {
            // The entry is keyed by team id alone, and teamStats reads it that way.
            localDataSource.groupCache[teamId] =
                StatsComparisonLocalDataSource.StoredData(data, System.currentTimeMillis())
        }

        return data
    }

    private suspend fun fetchTeamStatisticsForCompetition(
        competitionId: String,
        seasonIds: Set<String>,
        clubId: String
    ): Pair<String, TeamStatistic?> {
        val fields = listOf("TEAM", "AVERAGE")
        // Only the requested club is asked for, and the season is fixed to "current"; if joining
        // the season ids gives null, an empty string is sent.
        val result = teamStatsDataSource.statsTeamApi.loadTeamStats(
            competitionId = competitionId,
            fields = fields.joinNonNullWithComma(),
            ageGroup = null,
            season = "current",
            seasonIds = seasonIds.toList().joinNonNullWithComma() ?: "",
            teamIds = setOf(clubId).toList().joinNonNullWithComma() ?: ""
        )
        // Any response other than Success becomes a null value, which fetchTeamStatistics drops.
        return when (result) {
            is NetworkResponse.Success -> competitionId to result.body.firstOrNull { it.teamId == clubId }
            else -> competitionId to null
        }
    }

    /**
     * A null lineup gives an empty list; when the team is null, teamId falls back to the player's
     * own club id.
     */
    private suspend fun lineupToPlayerDataModels(
        lineup: List<LineupPlayer>?,
        team: com.bradara.android.core.api.match.model.Team?
    ): List<StatsComparisonPlayerDataModel> {
        val teamImageUrl: String? = team?.logoUrl
        return lineup?.map {
            // The position is mapped by enum name, so valueOf throws if the lineup position has a
            // name that PlayerFieldPosition lacks; a missing localized last name becomes "".
            StatsComparisonPlayerDataModel(
                id = it.player.id,
                teamId = team?.id ?: it.player.clubId,
                name = CoreLanguageHelper.getLocalized(it.player.lastNameMap) ?: "",
                fieldPosition = it.player.fieldPosition?.let { position -> PlayerFieldPosition.valueOf(position.name) },
                avatarUrl = it.player.imageUrl,
                teamLogoUrl = teamImageUrl,
                countryCode = it.player.countryCode
            )
        } ?: emptyList()
    }

    /**
     * Works like fetchTeamStatistics, but also carries each competition's player country code next
     * to the statistics and caches under the player id.
     */
    suspend fun fetchPlayerStatistics(
        playerId: String,
        competitionIds: Set<String>,
        seasonIds: Set<String>
    ): Map<String, PlaterStatisticsWithCountryCode> {
        val data = competitionIds.map { competitionId ->
            coroutineScope.async {
                fetchPlayerStatisticsForCompetition(
                    competitionId = competitionId,
                    playerId = playerId,
                    seasonIds = seasonIds
                )
            }
        }.awaitAll().toMap().filterNonNullValues()
            .mapValues { PlaterStatisticsWithCountryCode(it.value.player?.countryCode, it.value.statistics) }.filterValues { it.statistics.isNotEmpty() }
            .also {
                // Only a non-empty map is cached, so an empty result is fetched again next time.
                if (it.isNotEmpty()) {
                    localDataSource.playerCache[playerId] =
                        StatsComparisonLocalDataSource.StoredData(it, System.currentTimeMillis())
                }
            }
        return data
    }

    private suspend fun fetchPlayerStatisticsForCompetition(
        competitionId: String,
        seasonIds: Set<String>,
        playerId: String
    ): Pair<String, PlayerStatistic?> {
        val playerFields = listOf(StatsRequestOptionalField.PLAYER, StatsRequestOptionalField.AVERAGE)
        // The PLAYER and AVERAGE field names are sent comma-joined, and the single matching entry
        // is picked from the body by player id.
        val result = statsPlayerDataSource.statsPlayerApi.loadPlayerRankingLeaderStats(
            competitionId = competitionId,
            fields = playerFields.map { it.name }.joinNonNullWithComma(),
            clubIds = setOf(playerId).toList().joinNonNullWithComma() ?: "",
            seasonIds = seasonIds.toList().joinNonNullWithComma() ?: "",
            season = "current",
            ageGroup = null
        )
        return when (result) {
            is NetworkResponse.Success -> competitionId to result.body.firstOrNull { it.playerId == playerId }
            else -> competitionId to null
        }
    }

    /**
     * Fallback player list built from tournament and qualifying teams of every competition, for
     * use when no ranking-based list exists.
     */
    private suspend fun playersForCompetitionsByCompstats(
        competitionIds: List<String>
    ): List<StatsComparisonPlayerDataModel> {
        // Two requests per competition are started before any is awaited, so with three
        // competitions six requests run at once.
        val teams = competitionIds.map { competitionId ->
            val tournament = coroutineScope.async { competitionDataSource.tournamentTeams(competitionId) }
            val qualifying = coroutineScope.async { competitionDataSource.qualifyingTeams(competitionId) }
            listOf(tournament, qualifying)
        }.flatten().awaitAll()

        // Sorting by last name before distinctBy keeps the alphabetically first entry of a player
        // listed in several teams. Players without a position are dropped. The later descending
        // sort by position ordinal is stable, so names stay alphabetical within each position.
        return teams.asSequence()
            .flatten()
            .map { it.team to it.player }
            .sortedBy { it.second.getLocalizedLastName() }
            .distinctBy { it.second.id }
            .filter { it.second.fieldPosition != null }
            .sortedByDescending { it.second.fieldPosition?.ordinal }
            .mapNotNull { (team, player) ->
                StatsComparisonPlayerDataModel(
                    id = player.id,
                    teamId = team.id,
                    name = player.getLocalizedLastName(),
                    fieldPosition = player.fieldPosition,
                    avatarUrl = player.imageUrl,
                    teamLogoUrl = team.logoUrl,
                    countryCode = player.countryCode
                )
            }
            .toList()
    }

    /**
     * Competitions without PLAYER_RANKING content or without a competition group are skipped, so
     * this returns empty when none has one.
     */
    private suspend fun playersForCompetitionsByFsp(
        competitionIds: List<String>
    ): List<StatsComparisonPlayerDataModel> {
        val competitionGroups = competitionIds.mapNotNull { competitionId ->
            rSRepository.getContentByType2(
                type = CoreContent.Type.PLAYER_RANKING,
                competitionId = competitionId
            )?.competitionGroup
        }

        // Rankings are sorted by rank before distinctBy, so a player ranked in several groups
        // keeps the entry with the lowest rank number.
        return competitionGroups.map { group ->
            coroutineScope.async { playerRankingRepository.playerRankings(group) }
        }
            .awaitAll()
            .flatten()
            .sortedBy { it.rank.rankNumber }
            .distinctBy { it.player.playerId }
            .map { ranking ->
                val player = ranking.player
                val team = player.team
                // The name comes from nameMap after its keys are checked against Language; the
                // avatar is the first context's image URL even if that is null; the country code
                // is always null here.
                StatsComparisonPlayerDataModel(
                    id = player.playerId,
                    teamId = team?.id,
                    name = LanguageHelper.getLocalized(
                        Validator.buildValidEnumMap(player.nameMap, Language::class.java)
                    ) ?: "",
                    fieldPosition = player.primaryPosition?.let { PlayerFieldPosition.fromPosition(it) },
                    avatarUrl = player.contexts.map { it.images?.imageUrl }.firstOrNull(),
                    // Prefer the small logo, then fall back to medium and large
                    teamLogoUrl = team?.let { Validator.buildValidEnumMap(it.logoMap, LogoSize::class.java)[LogoSize.SMALL] }
                        ?: team?.let { Validator.buildValidEnumMap(it.logoMap, LogoSize::class.java)[LogoSize.MEDIUM] }
                        ?: team?.let { Validator.buildValidEnumMap(it.logoMap, LogoSize::class.java)[LogoSize.LARGE] },
                    countryCode = null,
                )
            }
    }

    /**
     * Emits an empty list when the player is not in the match lineup; otherwise it requests
     * statistics for that player alone, so the averages computed there come from this one player's
     * values.
     */
    suspend fun playerStats(
        matchId: String,
        playerId: String,
        statGroups: Set<String>,
    ): Flow<List<StatisticModel>> {
        return playersForMatch(matchId).map { players ->
            if (players.any { it.id == playerId }) {
                fetchPlayerStatisticsForMatch(matchId, setOf(playerId))[playerId].orEmpty()
            } else {
                emptyList()
            }
        }
    }

    /**
     * The cache check and any fetch happen when this is called, not when the Flow is collected,
     * because the value is built before flowOf.
     */
    suspend fun playerStats(
        playerId: String,
        competitionIds: Set<String>,
        seasonIds: Set<String>
    ): Flow<Map<String, PlaterStatisticsWithCountryCode>> {
        return flowOf(localDataSource.playerCache[playerId]?.value ?: fetchPlayerStatistics(playerId, competitionIds, seasonIds))
    }

    /**
     * Unlike the cache-backed methods, this Flow does its work on collection. Ranking-based
     * players are preferred, and competition teams are queried only when that list is empty.
     */
    fun playersForCompetitions(
        competitionIds: Set<String>
    ): Flow<List<StatsComparisonPlayerDataModel>> = flow {
        val ids = competitionIds.toList()
        emit(playersForCompetitionsByFsp(ids).ifEmpty { playersForCompetitionsByCompstats(ids) })
    }

    /**
     * Reads the cached lineup first; otherwise it fetches eagerly, as in the statistics methods.
     */
    suspend fun playersForMatch(matchId: String): Flow<List<StatsComparisonPlayerDataModel>> {
        return flowOf(localDataSource.getCachedMatch(matchId) ?: fetchPlayersForMatch(matchId))
    }

    /**
     * Home field players come before away field players; a failed response returns an empty list
     * and caches nothing.
     */
    private suspend fun fetchPlayersForMatch(matchId: String): List<StatsComparisonPlayerDataModel> =
        withContext(Dispatchers.IO) {
            when (val result = matchDataSource.loadLineups(matchId)) {
                is NetworkResponse.Success -> {
                    val lineups = result.body
                    (lineupToPlayerDataModels(lineups.homeTeam?.field, lineups.homeTeam?.team) +
                        lineupToPlayerDataModels(lineups.awayTeam?.field, lineups.awayTeam?.team))
                        .also { localDataSource.cacheMatch(matchId, it) }
                }
                else -> emptyList()
            }
        }

    suspend fun teamStats(
        teamId: String,
        competitionIds: Set<String>,
        seasonIds: Set<String>
    ): Flow<Map<String, List<StatisticModel>>> {
        return flowOf(
            localDataSource.groupCache[teamId]?.value ?: fetchTeamStatistics(
                teamId,
                competitionIds,
                seasonIds
            )
        )
    }

    /**
     * Adds to each statistic an average over all requested players and an average over players in
     * the same field position, using positions from the cached match lineup.
     */
    suspend fun fetchPlayerStatisticsForMatch(
        matchId: String,
        playerIds: Set<String>
    ): Map<String, List<StatisticModel>> = coroutineScope {

        // When the same player id appears more than once in the response, associateBy keeps the
        // last entry.
        val positions = when(val response = statsPlayerDataSource.fetchPlayerStatistics(
            matchId = matchId,
            playerIds = playerIds.toList().toCommaSeparatedCopy(),
            match = emptySet<String>().toList().toCommaSeparatedCopy()
        )) {
            is NetworkResponse.Success -> response.body.associateBy { it.playerId }
            else -> emptyMap()
        }

        val matchData = localDataSource.getCachedMatch((matchId))
        // Without a cached lineup there are no positions, so the result is empty.
        var results = if(matchData != null) {
            // Players without a field position are left out here, so later position lookups for
            // them give null.
            val playerPositions = matchData.associate { it.id to it.fieldPosition?.ordinal }.filterNonNullValues()

            // Every statistic type from any player gets its own collector before values are added.
            val statAvg = hashMapOf<String, StatsAverages>().apply {
                positions.values.map { it.statistics }.flatten().forEach {
                    put(it.type, StatsAverages())
                }
            }

            positions.forEach { (id, stats) ->
                val position = playerPositions[id]
                // If a player has one type twice, associate keeps the last value. byPosition has
                // no null key, so a player without a position adds only to the overall list.
                stats.statistics.associate { it.type to it.value.toDouble() }.forEach { (name, value) ->
                    val statAverage = statAvg[name] ?: return@forEach
                    statAverage.all.add(value)
                    statAverage.byPosition[position]?.add(value)
                }
            }

            buildMap {
                positions.forEach { (key, stats) ->
                    val position = playerPositions[stats.playerId]
                    val statistics = stats.statistics.map {
                        val statAverage = statAvg[it.type] ?: return@map it

                        // Example: values 1, 2 and 6 for one type, the first and last at position
                        // ordinal 3 and the middle one at ordinal 1, give overall "3.0", "3.5" for
                        // ordinal 3 and "2.0" for ordinal 1; an empty list gives "0.0".
                        val allAverage = (if (statAverage.all.isNotEmpty()) statAverage.all.average() else 0f).toString()
                        val positionAverages = statAverage.byPosition.mapValues { (_, values) ->
                            (if (values.isNotEmpty()) values.average() else 0f).toString()
                        }

                        // AveragePerMatch gets the overall average, the player's own value and the
                        // average for the player's position; a player without a position gets
                        // "0.0" for it.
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

        // The result is cached under the match id, even when it is empty.
        localDataSource.cacheMatchStats(matchId, results)
        results
    }

    companion object {}

    /** Collected statistic values, overall and per field position ordinal. */
    class StatsAverages {
        val all = mutableListOf<Double>()
        /**
         * One empty list is created for every PlayerFieldPosition ordinal, so adding to a known
         * ordinal always finds a list.
         */
        val byPosition: Map<Int?, MutableList<Double>> =
            PlayerFieldPosition.values().associate { it.ordinal to mutableListOf<Double>() }
    }
}
