package com.bradara.feature.match.api.repository

import com.bradara.feature.core.utils.toCommaSeparatedCopy
import com.bradara.feature.match.api.model.LiveScore
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.event.TimelineEvent
import com.bradara.feature.match.api.source.MatchRemoteDataSource
import com.haroldadmin.cnradapter.NetworkResponse
import javax.inject.Inject
import timber.log.Timber

/**
 * Matches, live scores and match events from the match service. A failed request or a thrown
 * error gives null (an empty list for the events).
 */
class MatchRepository @Inject constructor(private val dataSource: MatchRemoteDataSource) {

    /**
     * userDefaultLeagueId is the language of the user's league; null asks for the default one.
     */
    suspend fun getMatch(matchId: String, userDefaultLeagueId: String? = null): Match? =
        request { dataSource.matchService.getMatch(matchId, userDefaultLeagueId) }

    /**
     * formCodes are the codes of the competitions whose matches make a form guide (the standings'
     * callers hand their competition id), asked as competitions; daysAhead, when given,
     * limits the matches to those kicking off from today up to that many days ahead; roundModes,
     * when given, limits them to rounds of those modes.
     */
    @Suppress("LongParameterList")
    suspend fun getMatches(
        competitionIds: Array<String>? = null,
        matchdayIds: List<String?>? = null,
        matchIds: List<String>? = null,
        formCodes: Array<String>? = null,
        groupId: String? = null,
        daysAhead: Int? = null,
        competitionId: String? = null,
        seasonId: String? = null,
        limit: Int? = MAX_MATCHES,
        roundModes: List<String>? = null,
    ): List<Match>? {
        val today = java.time.LocalDate.now()
        val allCompetitionIds = (competitionIds?.toList() ?: emptyList()) + listOfNotNull(competitionId) +
            (formCodes?.toList() ?: emptyList())
        return request {
            // Positional: the order follows MatchRemoteDataSource.fetchMatches.
            dataSource.fetchMatches(
                limit,
                0,
                allCompetitionIds.takeIf { it.isNotEmpty() }?.toTypedArray(),
                null,
                matchdayIds?.filterNotNull().toCommaSeparatedCopy(),
                null,
                null,
                seasonId,
                null,
                null,
                groupId,
                null,
                null,
                null,
                daysAhead?.let { today.toString() },
                daysAhead?.let { today.plusDays(it.toLong()).toString() },
                matchIds.toCommaSeparatedCopy(),
                null,
                roundModes,
                null
            )
        }
    }

    /**
     * socketEvents are the match ids whose live state is wanted; an empty list asks for every
     * match being played now.
     */
    suspend fun getLiveScores(socketEvents: List<String>): List<LiveScore>? =
        request { dataSource.matchService.getLiveScores(socketEvents.toCommaSeparatedCopy()) }

    /**
     * The match's events of the given filter ("ALL" for all), newest first.
     */
    suspend fun getMatchTimeline(matchId: String, filter: String, limit: Int, offset: Int?): List<TimelineEvent> =
        request { dataSource.matchService.getMatchEvents(matchId, filter, limit, offset) } ?: emptyList()

    private suspend fun <T : Any> request(call: suspend () -> NetworkResponse<T, Unit>): T? =
        try {
            when (val response = call()) {
                is NetworkResponse.Success -> response.body
                else -> null
            }
        } catch (ex: Exception) {
            Timber.d(ex)
            null
        }

    companion object {
        private const val MAX_MATCHES = 200
    }
}
