package com.bradara.feature.common.api.competition.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.api.competition.ICompetitionApi
import com.bradara.feature.common.api.competition.models.CompetitionStructure
import com.bradara.feature.common.api.competition.models.Rounds

class CompStructureRemoteDataSource(private val api: ICompetitionApi) {

    suspend fun getCompetitionRoundsForSeason() : List<Rounds> {

        // Null season and a one-element list holding null leave the selection to the API; the
        // round list is never empty.
        val response = api.getCompetitionStructure(seasonId = null, competitionRounds = listOf(null))

        return when(response) {
            is NetworkResponse.Success -> {
                // Only the first structure counts; an empty body, null rounds or a non-success
                // response all give an empty list.
                val structure = response.body.firstOrNull()
                structure?.rounds ?: emptyList()
            }
            else -> emptyList()
        }
    }

    suspend fun loadCompetitionStructure(season: String?, roundId : String?) : CompetitionStructure? {

        val response = api.getCompetitionStructure(seasonId = season, competitionRounds = listOf(roundId))

        return when(response) {
            is NetworkResponse.Success -> response.body.firstOrNull()
            else -> null
        }
    }
}
