/*
 * Wraps the competition-structure endpoint of ICompetitionApi and turns its NetworkResponse into
 * plain values, so callers never handle error types. Both methods send no season id, keep only the
 * first structure in the response body, and give an empty result on any non-success response.
 */
package com.bradara.feature.common.api.competition.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.api.competition.ICompetitionApi
import com.bradara.feature.common.api.competition.models.CompetitionStructure
import com.bradara.feature.common.datamodels.general.Round

class CompStructureRemoteDataSource(private val api: ICompetitionApi) {

    suspend fun getCompetitionRoundsForSeason() : List<Round> {

        val response = api.getCompetitionStructure(seasonId = null, competitionRounds = listOf(null))

        return when(response) {
            is NetworkResponse.Success -> {
                // An empty body makes structure null, and the elvis below then yields an empty
                // list.
                val structure = response.body.firstOrNull()
                structure?.rounds ?: emptyList()
            }
            else -> emptyList()
        }
    }

    suspend fun loadCompetitionStructure(competitionId: String?, roundId : String?) : CompetitionStructure? {

        // The current season of the competition, limited to [roundId] ("current" for the rounds
        // under way).
        val response = api.getCompetitionStructure(competitionId = competitionId, seasonId = null, competitionRounds = listOf(roundId))

        // A failed request and an empty body both give null.
        return when(response) {
            is NetworkResponse.Success -> response.body.firstOrNull()
            else -> null
        }
    }
}
