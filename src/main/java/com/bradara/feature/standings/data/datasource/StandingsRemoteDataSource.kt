/*
 * Fetches group standings through the injected standings API in two forms. One form is keyed by
 * competition, season, phase, group and status sets plus a language. The other takes optional
 * competition, season, phase, group and team filters. Both turn any non-success network response
 * into an empty list, so callers can't tell a failed call from one with no standings.
 */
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
        // The safe cast yields null for every response that is not a Success, and the elvis maps
        // that to an empty list.
        return (response as? NetworkResponse.Success)?.body ?: emptyList()
    }

    /**
     * The standings filtered by teams: [teams] when given, else the one team of [teamCode]. Null
     * filters are left off the request.
     */
    @Suppress("LongParameterList")
    @JvmName("loadStandingsForTeams")
    suspend fun loadStandings(
        teamCode: String?,
        competitionId: String?,
        phaseId: String?,
        teams: Set<String>?,
        groups: Set<String>?,
        seasonId: String?
    ): List<GroupStandings> {
        // Only a null teams set falls back to teamCode, so an empty teams set is still sent as it
        // is.
        val response = api.getStandings(competitionId, seasonId, phaseId, groups, teams ?: teamCode?.let { setOf(it) })
        return (response as? NetworkResponse.Success)?.body ?: emptyList()
    }
}
