package com.bradara.android.core.api.rounds

import android.content.Context
import com.bradara.android.core.api.competition.CompetitionApiFactory
import com.bradara.android.core.api.rounds.model.RoundParticipants
import io.reactivex.Single

/**
 * Stateless holder; each call builds its API through CompetitionApiFactory with the given context.
 */
object RoundsRepository {

    fun loadRoundParticipants(
        context: Context,
        competitionId: String,
        seasonYear: String,
        teamId: String?,
    ): Single<List<RoundParticipants>> {
        return CompetitionApiFactory.with(context)
            .getRoundParticipants(competitionId, seasonYear, teamId)
            .map { response ->
                // Tag every team with the round it was loaded for
                response.forEach {
                    // teams is nullable, so an entry without teams passes through unchanged.
                    it.teams?.forEach { team ->
                        team.roundId = it.round.id
                    }
                }
                // The same response list is emitted, with each team now carrying the id of its
                // round.
                response
            }
    }
}
