package com.bradara.android.core.api.compstats

import android.content.Context
import com.bradara.android.core.api.compstats.model.TeamStatistic
import io.reactivex.Single

object TeamStatisticsRepository {

    /**
     * The head-to-head statistics of the two teams over the given competitions, one entry per
     * team. Competition ids are sent as one comma-separated value.
     */
    @JvmStatic
    fun loadTeamStatistics(
        context: Context,
        homeTeamId: String,
        awayTeamId: String,
        competitionIds: List<String>
    ): Single<List<TeamStatistic>> =
        CompStatsApiFactory.with(context)
            .getHeadToHead(competitionIds.joinToString(","), homeTeamId, awayTeamId)
}
