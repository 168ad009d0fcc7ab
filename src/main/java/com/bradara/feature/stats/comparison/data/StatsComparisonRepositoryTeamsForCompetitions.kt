package com.bradara.feature.stats.comparison.data

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.rounds.model.RoundParticipants
import com.bradara.feature.stats.comparison.data.model.StatsComparisonTeamDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Retrieves a flow of teams participating in the specified competitions.
 *
 * A cached list for the given competition IDs is emitted when present. Otherwise the
 * participants of every competition are fetched in parallel and merged:
 * - Teams of type PLACEHOLDER are removed
 * - Teams are deduplicated by ID within each competition and across all competitions
 * - Each team keeps the IDs of the competitions it participates in
 * - Teams are sorted by name
 *
 * @param competitionIds Set of competition IDs to fetch team participants from
 *
 * @return Flow emitting List<StatsComparisonTeamDataModel> containing unique teams from all competitions
 */
internal fun StatsComparisonRepository.teamsForCompetitions(
    competitionIds: Set<String>
): Flow<List<StatsComparisonTeamDataModel>> = flow {
    val cacheKey = StatsComparisonLocalDataSource.joinIds(competitionIds)
    // Only a fresh entry is used; a stale or missing one leads to a network fetch.
    val cached = localDataSource.teamCache[cacheKey]?.getValueIfFresh()

    // On a miss, a team found in several competitions keeps its data from the first one in set
    // iteration order, and sorting is stable for equal names.
    val teams = cached ?: withContext(Dispatchers.IO) {
        // Fetch participants for all competitions in parallel and extract all teams
        val anyRequestFailed = AtomicBoolean(false)
        val allTeamsWithCompetitions = competitionIds
            .map { competitionId ->
                coroutineScope.async {
                    val response = competitionDataSource.api.participantsPerRound(competitionId, "current")
                    // A failed request yields no teams for that competition rather than failing
                    // the whole flow.
                    val participants = if (response is NetworkResponse.Success) response.body else emptyList()
                    if (response !is NetworkResponse.Success) anyRequestFailed.set(true)

                    // Extract teams from all rounds and filter out placeholders
                    participants
                        .map { round: RoundParticipants ->
                            round.teams.orEmpty().filter { !it.isPlaceholder }
                        }
                        .flatten()
                        .distinctBy { it.id }
                        .map { team -> team to competitionId }
                }
            }
            .awaitAll()
            .flatten()

        // Group teams by their ID and collect competition IDs they participate in
        val teamCompetitionsMap = mutableMapOf<String, MutableList<String>>()
        // Each competition adds its ID at most once per team, because teams were already
        // deduplicated within it.
        allTeamsWithCompetitions.forEach { (team, competitionId) ->
            teamCompetitionsMap.getOrPut(team.id) { mutableListOf() }.add(competitionId)
        }

        // Deduplicate teams across all competitions, keeping one instance of each team
        // with all competition IDs they participate in
        allTeamsWithCompetitions
            .map { (team) -> team }
            .distinctBy { team -> team.id }
            .sortedBy { team -> team.displayName }
            .map { team ->
                StatsComparisonTeamDataModel(
                    id = team.id,
                    name = team.displayName,
                    displayCountryNameMap = team.translations?.countryName.orEmpty(),
                    logoUrl = team.logoUrl,
                    isNational = team.typeIsNational,
                    competitionIds = teamCompetitionsMap[team.id]?.toSet() ?: emptySet()
                )
            }
            .also {
                if (!anyRequestFailed.get()) {
                    localDataSource.teamCache[cacheKey] = StatsComparisonLocalDataSource.StoredData(it, System.currentTimeMillis())
                }
            }
    }

    // With no IDs and no cached entry this emits an empty list.
    emit(teams)
}
