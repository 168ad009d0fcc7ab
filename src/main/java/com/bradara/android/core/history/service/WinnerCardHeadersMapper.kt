/*
 * Turns team statistics into header view models for the winners cards. A first pass keeps the
 * teams whose rounded title-win statistic is above zero. A second pass builds one header per kept
 * team and adds null where the team is missing or a required text is empty. This keeps the output
 * the same length as the winners list and in input order.
 */
package com.bradara.android.core.history.service

import android.text.TextUtils
import com.bradara.android.core.api.compstats.model.TeamStatistic
import com.bradara.android.core.component.ui.imageloader.TeamLogoHolderImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryWinnersCardHeaderImpl
import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.rest.service.mapper.StatisticsMapper
import kotlin.math.roundToInt

internal object WinnerCardHeadersMapper : Function1<List<TeamStatistic>, List<HistoryWinnersCardHeaderImpl?>> {

    override fun invoke(statistics: List<TeamStatistic>): List<HistoryWinnersCardHeaderImpl?> {
        // Filter only the teams that have won at least 1 title.
        val winners: MutableList<TeamStatistic> = ArrayList()
        for (i in statistics.indices) {
            // roundToInt rounds to the nearest integer, so a value of 0.4 becomes 0 and the team
            // is dropped, while 0.5 becomes 1 and the team is kept.
            if (StatisticsMapper.getStatisticValue(statistics[i].statistics, Statistic.Type.TITLE_WIN).roundToInt() > 0) {
                winners.add(statistics[i])
            }
        }
        // Transform each TeamStatistic into a HistoryWinnersCardHeaderImpl.
        val winnerCardHeaders: MutableList<HistoryWinnersCardHeaderImpl?> = ArrayList(winners.size)
        for (winner in winners) {
            val team = winner.team
            var teamWinner: HistoryWinnersCardHeaderImpl? = null
            if (team != null) {
                val teamLogo = TeamLogoHolderImpl(team.bigLogoUrl, team.mediumLogoUrl, team.logoUrl, team.id, null, null)
                val teamName = team.displayName
                // The count is computed again from the same statistic, so for a kept team it is at
                // least "1" and is never empty.
                val winTitles = StatisticsMapper.getStatisticValue(winner.statistics, Statistic.Type.TITLE_WIN).roundToInt().toString()
                // A missing last season won becomes an empty string, which the check below turns
                // into a null entry.
                val lastSeasonWon = team.lastSeasonWon ?: ""
                // TextUtils.isEmpty treats null and empty strings alike, so any missing text
                // leaves teamWinner null.
                if (!TextUtils.isEmpty(teamName) && !TextUtils.isEmpty(winTitles) && !TextUtils.isEmpty(lastSeasonWon)) {
                    teamWinner = HistoryWinnersCardHeaderImpl(teamLogo, teamName, winTitles, lastSeasonWon)
                }
            }
            winnerCardHeaders.add(teamWinner)
        }
        return winnerCardHeaders
    }
}
