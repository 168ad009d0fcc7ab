/*
 * Resolves a competition's structure (season, phase and active round) from the local cache,
 * falling back to fixed defaults, and fills that cache from the remote source. Lookups only return
 * loaded data after preloadCommpetitionsStructure has saved it; before that,
 * getCompetitionStructure returns the "current" and "TOURNAMENT" defaults. The schedule-tag and
 * season-round methods go straight to the remote source, log any exception and return an empty
 * list instead.
 */
package com.bradara.feature.common.api.competition.repository

import com.bradara.feature.common.api.competition.models.CompStructureModel
import com.bradara.feature.common.api.competition.source.CompStructureLocalDataSource
import com.bradara.feature.common.api.competition.source.CompStructureRemoteDataSource
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.Round
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import timber.log.Timber

@Singleton
class CompetitionStructureRepository(
    private val remoteDataSource: CompStructureRemoteDataSource,
    private val localDataSource: CompStructureLocalDataSource
) {

    /**
     * Returns the cached phase if there is one, otherwise the given default, which may itself be
     * null.
     */
    fun getPhaseOrDefault(competitionId: String, default: String?): String? {
        val model = localDataSource.findCachedStructure(competitionId)

        return model?.phase ?: default
    }

    fun getCompetitionStructure(competitionId: String): CompStructureModel {
        return localDataSource.findCachedStructure(competitionId)
            ?: CompStructureModel(
                competitionId = competitionId,
                season = "current",
                phase = "TOURNAMENT",
                roundId = null
            )
    }

    suspend fun preloadCommpetitionsStructure(
        competitions: List<Competition>
    ) = coroutineScope {
        // Loads every competition concurrently; if any load throws, awaitAll rethrows and the
        // whole preload fails. Competitions whose load returns null are dropped.
        val models = competitions
            .map { async { remoteDataSource.loadCompetitionStructure(it.competitionId, "current") } }
            .awaitAll()
            .filterNotNull()
            .map {
                // The first active round supplies the season, phase and round id; with no active
                // round or null rounds, the defaults "current" and "TOURNAMENT" and a null round
                // id are used.
                val round = it.rounds?.firstOrNull { it.active }

                CompStructureModel(
                    competitionId = it.competition.id,
                    season = round?.seasonYear ?: "current",
                    phase = round?.phase?.name ?: "TOURNAMENT",
                    roundId = round?.id
                )
            }

        // With nothing loaded, save is skipped, so the earlier in-memory list and stored entries
        // stay unchanged.
        if(models.isNotEmpty()) {
            localDataSource.save(ArrayList(models))
        }
    }

    /**
     * The tags of the competition's game schedule: the ids of the rounds of its current season,
     * or an empty list if loading fails.
     */
    suspend fun fetchGameScheduleTags(competitionId: String): List<String> {
        return try {
            // A null structure or null rounds gives an empty list rather than an error.
            remoteDataSource.loadCompetitionStructure(competitionId, null)?.rounds.orEmpty().map { it.id }
        } catch (e: Exception) {
            // Failures are logged at debug level and swallowed.
            Timber.d(e)
            emptyList()
        }
    }

    /**
     * Gets the competition rounds for the season, or an empty list if loading fails
     */
    suspend fun getCompetitionRoundsForSeason(): List<Round> {
        return try {
            remoteDataSource.getCompetitionRoundsForSeason()
        } catch (e: Exception) {
            Timber.d(e)
            emptyList()
        }
    }
}
