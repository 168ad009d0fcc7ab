/*
 * Builds standings tables enriched with each team's recent form and, for live groups, the score of
 * that team's ongoing match. loadStandings fetches remote standings, then looks up live status
 * events and match details for the given team code, fetches form-guide matches for every group
 * concurrently on the injected scope, and merges the three into GroupStandingsWithFormGuide
 * values. The two group-specific loaders call loadStandings with no team code and a single-group
 * filter, then pick one result.
 */
package com.bradara.feature.standings.data.repository

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.standings.MatchOutcome
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.MatchStatus
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.standings.data.datasource.StandingsRemoteDataSource
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.model.InviteeFakeGroupStandings
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide
import com.bradara.feature.standings.data.model.StandingLiveScore
import com.bradara.features.datacard.data.formguide.model.FormGuideTeamModel
import com.bradara.features.datacard.data.formguide.model.TeamFormGuideModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

@Singleton
class StandingsRepository @Inject constructor(
    private val scope: CoroutineScope,
    private val remoteDataSource: StandingsRemoteDataSource,
    private val matchRepository: MatchRepository
) {

    @Suppress("LongParameterList")
    suspend fun loadStandings(
        teamCode: String?,
        competitionId: String? = null,
        phaseId: String? = null,
        teams: Set<String>? = null,
        groups: Set<String>? = null,
        seasonId: String? = null,
    ): List<GroupStandingsWithFormGuide> {
        // teamCode is forwarded only when teams is null, so an explicit team set takes precedence;
        // an empty remote result returns an empty list before any match lookups run.
        val standingsList = remoteDataSource.loadStandings(
            teamCode = teamCode.takeIf { teams == null },
            competitionId = competitionId,
            phaseId = phaseId,
            teams = teams,
            groups = groups,
            seasonId = seasonId
        ).takeIf {
            it.isNotEmpty()
        } ?: return emptyList()

        // Keyed by group id; only groups flagged live get an entry, and the map stays empty when
        // teamCode is null.
        val liveStandings = mutableMapOf<String?, List<Match>>()

        // Null when teamCode is null, which skips the live lookup entirely; an empty list when the
        // live-score call returns null, so live groups then get empty entries.
        val liveTeamMatchIds = teamCode?.let {
            matchRepository.getLiveScores(socketEvents = listOf(it))?.filter { status ->
                status.matchStatus == MatchStatus.LIVE
            }?.map { statusEvent ->
                statusEvent.matchId
            } ?: emptyList()
        }
        if (liveTeamMatchIds != null) {
            // Each live match id is fetched one after another; null results are kept here and
            // dropped per group below.
            val liveTeamMatches = liveTeamMatchIds.map { matchId ->
                matchRepository.getMatch(matchId = matchId, userDefaultLeagueId = null)
            }

            // A live group with none of the team's live matches still gets an entry, holding an
            // empty list.
            standingsList.forEach { groupStandings ->
                if (groupStandings.isLive) {
                    val groupId = groupStandings.group.id
                    liveStandings.put(
                        key = groupId,
                        value = liveTeamMatches.filter { match ->
                            match?.group?.id == groupId
                        }.filterNotNull()
                    )
                }
            }
        }

        // One async request per group runs concurrently and awaitAll waits for all of them,
        // failing if any fails. Results are flattened and regrouped by each match's own group id,
        // dropping matches that have no group.
        val formGuideMatchesForGroups = standingsList.map { groupStandings ->
            scope.async {
                matchRepository.getMatches(
                    formCodes = teamCode?.let { arrayOf(it) },
                    groupId = groupStandings.group.id,
                    daysAhead = null,
                    competitionId = competitionId,
                    seasonId = seasonId
                )
            }
        }.awaitAll().filterNotNull().flatten().groupBy {
            it.group?.id
        }.filterKeys {
            it != null
        }

        return standingsList.map { groupStandings ->
            GroupStandingsWithFormGuide(
                status = groupStandings.status,
                group = groupStandings.group,
                items = groupStandings.items.map {
                    // The form guide for a row uses the matches fetched for its group, or null
                    // when none were grouped under that id.
                    StandingItemWithFormGuide(
                        standingItem = it,
                        teamFormGuideModel = TeamFormGuideModel.createRecentForTeam(
                            teamId = it.team.id,
                            team = FormGuideTeamModel(
                                uuid = it.team.id,
                                teamCode = it.team.countryCode,
                                flag = it.team.countryCode,
                                teamName = it.team.displayName,
                                icon = it.team.logoUrl,
                                clubCode = teamCode,
                                leagueCode = null,
                                encodeCompetitionId = competitionId,
                                encodeSeasonId = seasonId
                            ),
                            matches = formGuideMatchesForGroups[groupStandings.group.id],
                            currentLanguage = LanguageHelper.getCurrentLanguageString()
                        ),
                        liveScore = liveStandings[groupStandings.group.id]?.firstOrNull { match ->
                            listOf(match.homeTeam?.id, match.awayTeam?.id).any { teamId ->
                                it.team.id == teamId
                            }
                        }?.score?.total?.let { finalScore ->
                            val home = finalScore.home
                            val away = finalScore.away

                            // The score text is from the row team's side: with total home 1 and
                            // away 2, an away row gets "2-1" and WIN, a home row gets "1-2" and
                            // LOSS. A draw keeps "home - away" with spaces. The live score stays
                            // null when the team has no live match in the group or the match has
                            // no total score.
                            when {
                                away == home -> {
                                    StandingLiveScore("$home - $away", MatchOutcome.DRAW)
                                }

                                // Finds the same match again to check whether this row's team is
                                // the away side.
                                liveStandings[groupStandings.group.id]?.firstOrNull { match ->
                                    listOf(match.homeTeam?.id, match.awayTeam?.id).any { teamId ->
                                        it.team.id == teamId
                                    }
                                }?.awayTeam?.id == it.team.id -> {
                                    StandingLiveScore(
                                        text = "$away-$home",
                                        matchOutcome = MatchOutcome.WIN.takeIf {
                                            away > home
                                        } ?: MatchOutcome.LOSS
                                    )
                                }

                                else -> {
                                    StandingLiveScore(
                                        text = "$home-$away",
                                        matchOutcome = MatchOutcome.WIN.takeIf {
                                            home > away
                                        } ?: MatchOutcome.LOSS
                                    )
                                }
                            }
                        }
                    )
                }
            )
        }
    }

    /**
     * Returns null when no standings come back.
     */
    suspend fun loadStandingsForGroup(
        groupId: String,
        competitionId: String?
    ): GroupStandingsWithFormGuide? = loadStandings(
        teamCode = null,
        competitionId = competitionId,
        groups = setOf(groupId)
    ).firstOrNull()

    /**
     * Loads the group without a team code and returns the first group with a row whose team id
     * equals teamCode, keeping only status and the bare standing items; null when no group
     * matches.
     */
    suspend fun loadStandingsForInviteeFakeGroup(
        groupId: String,
        teamCode: String,
        competitionId: String?
    ): InviteeFakeGroupStandings? = loadStandings(
        teamCode = null,
        competitionId = competitionId,
        groups = setOf(groupId),
    ).find { standings ->
        standings.items.any { item ->
            item.standingItem.team.id == teamCode
        }
    }?.let { standings ->

        InviteeFakeGroupStandings(
            status = standings.status,
            items = standings.items.map { it.standingItem }
        )
    }

    companion object
}
