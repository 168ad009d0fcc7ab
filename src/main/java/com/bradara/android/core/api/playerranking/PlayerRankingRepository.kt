/*
 * Gives Java-callable static entry points that obtain the API from the factory on every call and
 * fetch the first page of up to 100 rankings, either for a whole group or for one team.
 */
package com.bradara.android.core.api.playerranking

import android.content.Context
import com.bradara.android.core.api.playerranking.models.PlayerRanking
import io.reactivex.Single
import kotlin.jvm.JvmStatic

object PlayerRankingRepository {

    @JvmStatic
    fun loadStandingsForGroup(context: Context, seasonYear: String, competitionGroup: String): Single<List<PlayerRanking>> {
        return PlayerRankingApiFactory.with(context).loadRankings(seasonYear, competitionGroup)
    }

    @JvmStatic
    fun loadStandingsForTeam(context: Context, seasonYear: String, competitionGroup: String, teamId: String): Single<List<PlayerRanking>> {
        // The named argument skips offset and limit, so their defaults of 0 and 100 still apply.
        return PlayerRankingApiFactory.with(context).loadRankings(seasonYear, competitionGroup, teamId = teamId)
    }
}
