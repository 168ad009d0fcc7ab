package com.bradara.android.core.api.delegates

import android.content.Context
import com.bradara.android.core.api.competition.CompetitionApiFactory
import com.bradara.android.core.api.competition.CompetitionRepository
import com.bradara.android.core.api.competition.model.Season
import com.bradara.android.core.api.match.model.Group
import com.bradara.android.core.api.competition.model.CompetitionStructure
import io.reactivex.Single

class CompetitionDelegate(context: Context) {

    val context: Context = context

    /**
     * Fetch a specific competition by ID.
     *
     * @param competitionId Unique identifier for the competition
     * @return Single emitting the competition
     */
    fun fetchCompetition(competitionId: String): Single<List<Season>> {
        // The client comes from the factory on each call with the stored context, and this class
        // never holds it.
        return CompetitionApiFactory.with(context).getSeasons(competitionId)
    }

    /**
     * The structure (rounds and matchdays) of one season of a competition.
     */
    fun loadCompetitionStructure(competitionId: String, seasonYear: String): Single<CompetitionStructure> {
        return CompetitionRepository.loadCompetitionStructure(context, competitionId, seasonYear)
    }

    /**
     * The groups of one round of a competition.
     */
    fun loadGroups(competitionId: String, roundId: String): Single<List<Group>> {
        return CompetitionApiFactory.with(context).getGroups(competitionId, roundId)
    }
}
