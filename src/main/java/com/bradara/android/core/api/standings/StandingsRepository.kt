/*
 * Turns each standings use case into a StandingsApi query that sets only the filters that case
 * needs. Every loader asks StandingsApiFactory for a client and returns the resulting Single,
 * reshaping the list where one result is wanted.
 */
package com.bradara.android.core.api.standings

import android.content.Context
import com.bradara.android.core.api.standings.model.GroupStandings
import com.bradara.android.core.api.standings.model.InviteeFakeGroupStandings
import io.reactivex.Single
import kotlin.jvm.JvmStatic

object StandingsRepository {
  @JvmStatic
  fun loadStandingsForCompetition(
    context: Context,
    competitionId: String?,
    seasonYear: String?,
    teamIds: Set<String>? = null,
    phase: String?
  ): Single<List<GroupStandings>> =
    StandingsApiFactory.with(context)
      .loadStandings(competitionId, seasonYear, null, null, teamIds, phase)

  /**
   * Filters by a single group id, leaves phase at its TOURNAMENT default and keeps only the first
   * returned entry.
   */
  @JvmStatic fun loadStandingsForGroup(
    context: Context, groupdId: String
  ): Single<GroupStandings?> =
    StandingsApiFactory.with(context)
      .loadStandings(competitionId = null, season = null, roundId = null, groupIds = setOf(groupdId), teamIds = null)
      .map { it.firstOrNull() }

  /**
   * Picks the first returned table with a row for the given team id. For example, if two tables
   * come back and only the second holds that team, the second one is emitted.
   */
  @JvmStatic fun loadStandingsForInviteeFakeGroup(
    context: Context, groupdId: String, qatarTeamId: String
  ): Single<InviteeFakeGroupStandings?> =
      StandingsApiFactory.with(context)
          .loadStandingsForInviteeFakeGroup(groupIds = setOf(groupdId))
          .map { standings ->
              standings.find { qatarGroypStandings ->
                  qatarGroypStandings.items.find { standingItem ->
                      standingItem.team.id == qatarTeamId
                  } != null
              }
          }

  /**
   * Sends only the round id, so the competition, season, group and team filters are left out and
   * phase stays TOURNAMENT.
   */
  @JvmStatic
  fun loadStandingsForRound(context: Context, roundId: String?): Single<List<GroupStandings>> =
      StandingsApiFactory.with(context).loadStandings(null, null, roundId, null, null)
}
