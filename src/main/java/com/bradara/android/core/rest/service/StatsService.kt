/*
 * Loads team and player statistics from the remote stats APIs and maps the responses into the
 * app's statistic models. Each loader builds its request arguments, calls an API obtained from a
 * factory, flattens the returned list into a stream of items and converts each item. The loaders
 * differ in how much of the result they keep: the team and match loaders emit only the first item,
 * the ranking loader collects every item, and the season loader emits at most one. The classes
 * keep no state of their own; all work happens in companion functions.
 */
package com.bradara.android.core.rest.service

import android.content.Context
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.compstats.CompStatsApiFactory
import com.bradara.android.core.api.delegates.MatchStatisticsDelegate
import com.bradara.android.core.api.matchstats.MatchStatsApiFactory
import com.bradara.android.core.component.data.statistics.PlayerStatsDataModelImpl
import com.bradara.android.core.component.data.statistics.TeamStatisticDataModelImpl
import com.bradara.android.core.component.data.statistics.TeamStatsDataModelImpl
import com.bradara.android.core.ui.player.seasonstats.PlayerSeasonPhaseStatistics
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.utils.toCommaSeparatedCopy
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl
import com.bradara.feature.stats.common.models.Type
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The sealed subclasses act only as groups for their companion functions; neither is instantiated
 * here.
 */
sealed class StatsService {

  class TeamStats : StatsService() {

    companion object {
      /**
       * Asks for one team's averaged statistics and keeps only the first returned team; an empty
       * response makes the Single fail with NoSuchElementException through firstOrError.
       */
      fun loadTeamStatistics(context: Context,
                             statsCompetitionPhase: StatsCompetitionPhase?,
                             statsCompetitionId: String?,
                             teamId: String,
                             seasonKey: String?,
                             types: List<Type>): Single<TeamStatsDataModelImpl> {

        val statsCompetitionType = "AVERAGE"
        // Enum names go into a set, so a type listed twice is requested once.
        val typesString          = types.map { type -> type.name }.toSet()

        return CompStatsApiFactory.with(context)
            .getTeamStatistics(statsCompetitionId, statsCompetitionType, statsCompetitionPhase?.name, seasonKey, typesString, setOf(teamId))
            .toObservable()
            .flatMapIterable { it }
            .map {
              // Only the response's team object is used; both other arguments are passed as null.
              val team = TeamDataModelImpl.fromTeam(it.team, null, null)
              val teamStatistics =
                  it.statistics.mapNotNull nameOfE@{ statisticModel ->
                    // Statistics whose name is not a known Type are skipped
                    val enumType = try {
                      // valueOf needs an exact, case-sensitive match of a Type constant; any other
                      // statType throws, is caught, and the labeled return drops that statistic.
                      Type.valueOf(statisticModel.statType)
                    } catch (e: IllegalArgumentException) {
                      null
                    } ?: return@nameOfE null

                    val value = statisticModel.value
                    // When the translations carry a name map, it is converted to a Language-keyed
                    // map and localized; otherwise null is passed.
                    val string = LanguageHelper.getLocalized(
                        statisticModel.translations?.name?.let { Validator.buildValidEnumMap(it, Language::class.java) })
                    // A missing or non-numeric average becomes null instead of throwing, e.g.
                    // "1.5" gives 1.5 and "n/a" gives null. The season average is that of all
                    // teams, the one per match the team's own.
                    val seasonAverage = statisticModel.averagePerMatch?.allTeams?.toDoubleOrNull()
                    val asPerMatch = statisticModel.averagePerMatch?.team?.toDoubleOrNull()
                    TeamStatisticDataModelImpl(enumType, value, string, seasonAverage, asPerMatch)
                  }

              // The team's statistic list can be empty when every returned statType is unknown.
              TeamStatsDataModelImpl(team, teamStatistics)

            }.firstOrError()
      }
    }
  }

  class PlayerStats : StatsService() {
    companion object {
      /**
       * Keeps only the first player statistic returned for the match; an empty response makes the
       * Single fail.
       */
      fun loadMatchStats(context: Context?,
                               matchId: String,
                               playerId: String): Single<PlayerStatsDataModelImpl> {
        // Without a context the app-wide client's delegate is used.
        val delegate = context?.let { MatchStatisticsDelegate(it) } ?: ApiClient.getInstance().matchStatisticsDelegate
        // Player match stats use the match-stats API (its own base URL) instead of the shared
        // competition stats API.
        return MatchStatsApiFactory.createMatchStatsApi(delegate.context)
            .getPlayerStatistics(matchId, playerId, "PLAYER")
            .toObservable()
            .flatMapIterable { it }
            .map { PlayerStatsDataModelImpl.fromPlayerStatistic(it) }
            .firstOrError()
      }

      /**
       * Returns a ranking of up to 100 players for one statistic type, starting at offset 0 and
       * sorted descending; unlike the other loaders it keeps every returned item, so an empty
       * response gives an empty list rather than an error.
       */
      fun loadPlayerRanking(context: Context,
                            statsCompetitionId: Array<String>?,
                            matchIds: List<String>?,
                            competitionPhase: StatsCompetitionPhase?,
                            seasonKey: String?,
                            type: Type,
                            collationId: String?): Single<List<PlayerStatsDataModelImpl>> {
        val order    = Order.DESC
        val limit    = 100
        val offset   = 0
        // The result of toCommaSeparatedCopy on the match ids is sent as the single id argument.
        val id       = matchIds.toCommaSeparatedCopy()
        // The sort argument is the enum's name, so the request sends "DESC".
        val sort     = order.name
        val phase    = competitionPhase?.name
        val types    = setOf(type.name)
        val season   = seasonKey
        // The collation id is passed through unchanged and may be null.
        val collation = collationId

        return CompStatsApiFactory.with(context)
            .getPlayerRanking(statsCompetitionId, limit, offset, id, sort, phase, season, types, collation)
            .toObservable()
            .flatMapIterable { it }
            .map { PlayerStatsDataModelImpl.fromPlayerStatistic(it) }
            .toList()
      }

      /**
       * Returns an Observable rather than a Single, so callers receive zero or one item instead of
       * an error; the competitionId and phase passed in are attached to the result unchanged.
       */
      fun loadSeasonStats(context: Context,
                          competitionId: String,
                          phase: String,
                          playerId: String,
                          seasonKey: String?,
                          types: List<String>): Observable<PlayerSeasonPhaseStatistics> {
        // As with team statistics, only the first returned element is used; an empty response
        // gives no element.
        return CompStatsApiFactory.with(context)
            .getPlayerStatistics(competitionId, "AVERAGE",
               phase,
               setOf(playerId),
               seasonKey,
               types.toSet())
            .toObservable()
            .flatMapIterable { it }
            .map { PlayerSeasonPhaseStatistics(competitionId, phase, PlayerStatsDataModelImpl.fromPlayerStatistic(it)) }
            .take(1)
      }
    }
  }
}
