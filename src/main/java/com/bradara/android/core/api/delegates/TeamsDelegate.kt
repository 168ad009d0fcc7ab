package com.bradara.android.core.api.delegates

import android.content.Context
import com.bradara.android.core.api.competition.CompetitionApiFactory
import com.bradara.feature.common.api.competition.models.Team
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
    fun loadTeams(
        page: Int,
        competitionId: String,
        teamsList: Int,
        site: String?
    ): Single<List<Team>> {

        val apiClient = CompetitionApiFactory.with(context)

        // The API takes competitionId before page, which differs from this method's parameter
        // order.
        return apiClient.getTeams(
            competitionId,
            page,
            teamsList,
            site
        )
    }

    fun loadTeamsWithIds(
        ids: List<String>?
    ): Single<List<Team>> {

        val apiClient = CompetitionApiFactory.with(context)

        // Only teamIds is passed, so every other getTeams parameter uses its default.
        return apiClient.getTeams(
            teamIds = ids.toCommaSeparatedCopy()
        )
    }
}
