/*
 * Forwards player ranking lookups to PlayerRankingRepository and adds the held Context, returning
 * its Single of rankings unchanged.
 */
package com.bradara.android.core.api.delegates

import android.content.Context
import com.bradara.android.core.api.playerranking.PlayerRankingRepository
import com.bradara.android.core.api.playerranking.models.PlayerRanking
import io.reactivex.Single

class PlayerRankingDelegate(private val context: Context) {
    fun loadRankings(seasonYear: String, competitionGroup: String): Single<List<PlayerRanking>> {
        return PlayerRankingRepository.loadStandingsForGroup(context, seasonYear, competitionGroup)
    }

    /**
     * Narrows the same season and group query to one team by calling the repository's
     * loadStandingsForTeam.
     */
    fun loadRankingForATeam(seasonYear: String, competitionGroup: String, teamId: String): Single<List<PlayerRanking>> {
        return PlayerRankingRepository.loadStandingsForTeam(context, seasonYear, competitionGroup, teamId)
    }
}
