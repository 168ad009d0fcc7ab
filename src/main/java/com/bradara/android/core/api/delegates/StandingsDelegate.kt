/*
 * Forwards standings lookups to StandingsRepository, adds the held Context to each call and
 * returns the repository's Single unchanged.
 */
package com.bradara.android.core.api.delegates

import android.content.Context
import com.bradara.android.core.api.standings.StandingsRepository
import com.bradara.android.core.api.standings.model.GroupStandings
import com.bradara.android.core.api.standings.model.InviteeFakeGroupStandings
import io.reactivex.Single

class StandingsDelegate(private val context: Context) {

    /**
     * teamIds defaults to null, but phase comes after it without a default, so a caller that
     * leaves out teamIds must pass phase by name.
     */
    fun loadStandingsForCompetition(competitionId: String, seasonYear: String?, teamIds: Set<String>? = null, phase: String?): Single<List<GroupStandings>> {
        return StandingsRepository.loadStandingsForCompetition(context, competitionId, seasonYear, teamIds, phase)
    }

    fun loadStandingsForRound(roundId: String?): Single<List<GroupStandings>> {
        return StandingsRepository.loadStandingsForRound(context, roundId)
    }

    /**
     * The Single carries a nullable GroupStandings, so callers must handle a null result.
     */
    fun loadStandingsForGroup(groupdId: String): Single<GroupStandings?> {
        return StandingsRepository.loadStandingsForGroup(context, groupdId)
    }

    /**
     * As with the group lookup, the result may be null.
     */
    fun loadStandingsForInviteeFakeGroup(groupdId: String, qatarTeamId: String): Single<InviteeFakeGroupStandings?> {
        return StandingsRepository.loadStandingsForInviteeFakeGroup(context, groupdId, qatarTeamId)
    }
}
