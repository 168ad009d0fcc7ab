/*
 * Loads team statistics for one match from the match stats API and turns them into a list of
 * collapsible statistic cards. The first map pairs the home and away entries into a match data
 * model. The second map holds the lock on StatisticsSortingHelper.matchStatsCache, clears six
 * shared row caches, fills each one from a stats group through buildStatsRows, and copies each
 * cache's values into one card. The overview card comes first, followed by the attacking,
 * distribution, defending, goalkeeping and disciplinary cards, and cards without items are
 * dropped.
 */
package com.bradara.android.core.service

import android.content.Context
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.matchstats.MatchStatsApiFactory
import com.bradara.android.core.api.matchstats.model.MatchStatisticsModel
import com.bradara.android.core.component.statistics.StatisticsMatchDataModelImpl
import com.bradara.android.core.component.statistics.StatisticsTeamDataModelImpl
import com.bradara.android.core.component.ui.statistics.StatisticsMatchDataModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.ui.matchdetail.statistics.StatisticsSortingHelper
import com.bradara.android.core.ui.matchdetail.statistics.StatsCollapsibleCardViewModelImpl
import com.bradara.feature.common.datamodels.general.LanguageHelper
import io.reactivex.Single

object StatisticsService {
    fun loadMatchStatistics(
        context: Context,
        matchId: String,
        homeTeamId: String,
        awayTeamId: String
    ): Single<List<StatsCollapsibleCardViewModel>> {
        // A new stats API is built on every call from the context held by the ApiClient
        // singleton's matchStatisticsDelegate, not from the context parameter, which is used only
        // later for string lookups.
        val codeRef = ApiClient.getInstance().matchStatisticsDelegate.context
        val matchStatsApi = MatchStatsApiFactory.createMatchStatsApi(codeRef)
        val normalizedMatchId = matchId
        return matchStatsApi.getTeamStatistics(normalizedMatchId)
            .map { statsList: List<MatchStatisticsModel> ->
                // Both teams need statistics, otherwise there is no match model
                val homeStats = statsList.firstOrNull { it.teamId == homeTeamId }
                // firstOrNull keeps only the first entry for a team id, so later duplicates are
                // ignored. When no entry matches, null is passed to fromMatchStatistics.
                val awayStats = statsList.firstOrNull { it.teamId == awayTeamId }
                val homeDataModel = StatisticsTeamDataModelImpl.fromMatchStatistics(homeTeamId, homeStats)
                val awayDataModel = StatisticsTeamDataModelImpl.fromMatchStatistics(awayTeamId, awayStats)
                if (homeDataModel != null && awayDataModel != null) {
                    StatisticsMatchDataModelImpl(homeDataModel, awayDataModel)
                } else {
                    // In RxJava 2 a null returned from map is delivered as a NullPointerException
                    // error, so a missing side ends the Single with an error before the next map
                    // runs.
                    null
                }
            }
            .map { dataModel: StatisticsMatchDataModel? ->
                synchronized(StatisticsSortingHelper.matchStatsCache) {
                // The lock taken above serialises this block across loads, since every call clears
                // and refills the same StatisticsSortingHelper caches, and interleaved loads could
                // otherwise mix rows from two matches.
                val runtimeContext = context
                StatisticsSortingHelper.matchStatsCache
                val viewModels = mutableListOf<StatsCollapsibleCardViewModel>()
                // The !! only sees a non-null model, because a null from the previous map has
                // already ended the stream.
                val hostStats = dataModel!!.homeTeamStats.listOfStats
                val guestStats = dataModel.awayTeamStats.listOfStats
                // All six caches are cleared before any is filled, so rows from the previous match
                // never reach this match's cards.
                StatisticsSortingHelper.matchStatsCache.clear()
                StatisticsSortingHelper.teamStatsCache.clear()
                StatisticsSortingHelper.statsTypeCache.clear()
                StatisticsSortingHelper.statsRowCache.clear()
                StatisticsSortingHelper.statsValueCache.clear()
                StatisticsSortingHelper.statsLabelCache.clear()
                // buildStatsRows takes the stats group, its target cache and both teams' stat
                // lists with the host first, and the overview rows are copied out right after.
                StatisticsSortingHelper.buildStatsRows(StatisticsSortingHelper.overviewStats, StatisticsSortingHelper.matchStatsCache, hostStats, guestStats)
                val overviewName = runtimeContext.getString(StatisticsSortingHelper.keyStatsTitleRes)
                // Each card gets both the localized title and its English form from the same
                // string resource.
                val overviewEnglishName = LanguageHelper.getEnglishString(runtimeContext, StatisticsSortingHelper.keyStatsTitleRes)
                // ArrayList copies the values, so the card keeps its rows when the caches are cleared
                // on the next load.
                val overviewRows = ArrayList(StatisticsSortingHelper.matchStatsCache.values)
                // The overview card is added first and is the only card created with true as the
                // last argument.
                viewModels.add(
                    StatsCollapsibleCardViewModelImpl.create(
                        overviewName,
                        overviewEnglishName,
                        overviewRows,
                        true
                    )
                )
                val isFounded = false
                if (!isFounded) {
                    // Each group fills its own cache: attacking goes to teamStatsCache,
                    // distribution to statsTypeCache, defending to statsRowCache, goalkeeping to
                    // statsValueCache and disciplinary to statsLabelCache. The cards below read
                    // the caches back in the same order.
                    StatisticsSortingHelper.buildStatsRows(StatisticsSortingHelper.attackingStats, StatisticsSortingHelper.teamStatsCache, hostStats, guestStats)
                    StatisticsSortingHelper.buildStatsRows(StatisticsSortingHelper.distributionStats, StatisticsSortingHelper.statsTypeCache, hostStats, guestStats)
                    StatisticsSortingHelper.buildStatsRows(StatisticsSortingHelper.defendingStats, StatisticsSortingHelper.statsRowCache, hostStats, guestStats)
                    StatisticsSortingHelper.buildStatsRows(StatisticsSortingHelper.goalkeepingStats, StatisticsSortingHelper.statsValueCache, hostStats, guestStats)
                    StatisticsSortingHelper.buildStatsRows(StatisticsSortingHelper.disciplinaryStats, StatisticsSortingHelper.statsLabelCache, hostStats, guestStats)
                    // The order of these add calls sets the order of the cards in the emitted
                    // list.
                    viewModels.add(
                        StatsCollapsibleCardViewModelImpl.create(
                            runtimeContext.getString(StatisticsSortingHelper.attackingTitleRes),
                            LanguageHelper.getEnglishString(runtimeContext, StatisticsSortingHelper.attackingTitleRes),
                            ArrayList(StatisticsSortingHelper.teamStatsCache.values),
                            false
                        )
                    )
                    viewModels.add(
                        StatsCollapsibleCardViewModelImpl.create(
                            runtimeContext.getString(StatisticsSortingHelper.distributionTitleRes),
                            LanguageHelper.getEnglishString(runtimeContext, StatisticsSortingHelper.distributionTitleRes),
                            ArrayList(StatisticsSortingHelper.statsTypeCache.values),
                            false
                        )
                    )
                    viewModels.add(
                        StatsCollapsibleCardViewModelImpl.create(
                            runtimeContext.getString(StatisticsSortingHelper.defendingTitleRes),
                            LanguageHelper.getEnglishString(runtimeContext, StatisticsSortingHelper.defendingTitleRes),
                            ArrayList(StatisticsSortingHelper.statsRowCache.values),
                            false
                        )
                    )
                    viewModels.add(
                        StatsCollapsibleCardViewModelImpl.create(
                            runtimeContext.getString(StatisticsSortingHelper.goalkeepingTitleRes),
                            LanguageHelper.getEnglishString(runtimeContext, StatisticsSortingHelper.goalkeepingTitleRes),
                            ArrayList(StatisticsSortingHelper.statsValueCache.values),
                            false
                        )
                    )
                    viewModels.add(
                        StatsCollapsibleCardViewModelImpl.create(
                            runtimeContext.getString(StatisticsSortingHelper.disciplinaryTitleRes),
                            LanguageHelper.getEnglishString(runtimeContext, StatisticsSortingHelper.disciplinaryTitleRes),
                            ArrayList(StatisticsSortingHelper.statsLabelCache.values),
                            false
                        )
                    )
                }
                // Cards with no items are removed and the order is kept. For example, if the
                // goalkeeping cache stays empty, the list holds five cards with the overview
                // first.
                viewModels.filter { it.items().isNotEmpty() }
                }
            }

    }
}
