package com.bradara.feature.standings.data.datasource

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.standings.data.datasource.api.IStandingsApi
import com.bradara.feature.standings.data.model.GroupStandings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StandingsRemoteDataSource @Inject constructor(private val api: IStandingsApi) {

    suspend fun loadStandings(
        competitionId: String,
        seasonId: String,
        phaseId: String,
        groupIds: Set<String>,
        statuses: Set<String>,
        language: String
    ): List<GroupStandings> {
        val response = api.getStandings(competitionId, seasonId, phaseId, groupIds, statuses, language)
        // Any response other than Success yields an empty list, so callers cannot tell a failed
        // request from a group with no standings.
        return (response as? NetworkResponse.Success)?.body ?: emptyList()
    }
}
