package com.bradara.android.core.api.delegates

import android.content.Context
import com.bradara.android.core.api.competition.CompetitionApiFactory
import com.bradara.feature.core.utils.toCommaSeparatedCopy
import io.reactivex.Single

class TeamsDelegate(context: Context) {

    private val context: Context = context

    /**
     * Fetch the teams of a competition.
     *
     * @param competitionId Unique identifier for the competition
     * @return Single emitting the teams
     */
    fun fetchTeams(
        page: Int,
        competitionId: String,
        teamsList: Int,
        site: String?
    ): Single<*> {

        val apiClient = CompetitionApiFactory.getApi(context)

        // The API takes competitionId before page, which differs from this method's parameter
        // order.
        return apiClient.getTeams(
            competitionId,
            page,
            teamsList,
            site
        )
    }

    fun fetchTeamsByIds(
        ids: List<String>?
    ): Single<*> {

        val apiClient = CompetitionApiFactory.getApi(context)

        // Only list is passed, so every other getTeams parameter uses its default.
        return apiClient.getTeams(
            list = ids.toCommaSeparatedCopy()
        )
    }
}
