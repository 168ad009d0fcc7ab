/*
 * Loads single competition items through the RxJava API, keeping only the first element of each
 * returned list.
 */
package com.bradara.android.core.api.competition

import android.content.Context
import com.bradara.android.core.api.competition.model.CompetitionStructure
import com.bradara.feature.common.api.competition.models.TeamPlayer
import io.reactivex.Single

object CompetitionRepository {
    fun loadCompetitionStructure(context: Context, competitionId: String, seasonYear: String): Single<CompetitionStructure> {
        // If the list is empty, first() throws inside map and the Single fails with
        // NoSuchElementException.
        return CompetitionApiFactory.with(context).getCompetitionStructure(competitionId, listOf(seasonYear)).map { it.first() }
    }

    fun loadTeamPlayer(context: Context, competitionId: String, seasonYear: String, playerId: String): Single<TeamPlayer> {
        // Requests PLAYER and TEAM optional fields; null phase and teamId are left out of the
        // query.
        return CompetitionApiFactory.with(context).getTeamPlayers(competitionId, "PLAYER,TEAM", null, seasonYear, playerId, null).map { it.first() }
    }
}
