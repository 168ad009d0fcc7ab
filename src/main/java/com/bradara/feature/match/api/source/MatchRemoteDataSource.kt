/*
 * Wraps the injected match service so that callers reach it through one class. Lineup loading and
 * match listing are forwarded directly, and other calls go through the exposed service. The match
 * listing passes all of its filters through in the order they are declared, and only the
 * list-typed filters go through toCommaSeparatedCopy first.
 */
package com.bradara.feature.match.api.source

import com.bradara.feature.core.utils.toCommaSeparatedCopy
import com.bradara.feature.match.api.IMatchApi
import javax.inject.Inject

class MatchRemoteDataSource @Inject constructor(private val matchApi: IMatchApi) {

    /**
     * The service itself, for the single-match, event and live score calls.
     */
    val matchService: IMatchApi
        get() = matchApi

    /** The lineups of both teams of a match. */
    suspend fun loadLineups(matchId: String) = matchApi.getLineups(matchId)

    /**
     * Any filter may be null. The team id array is turned into a list with a null-safe call, so a
     * null array reaches toCommaSeparatedCopy as null, just like a null status list or external-id
     * list.
     */
    suspend fun fetchMatches(
        dcompetition: Int?,
        season: Int?,
        teamIds: Array<String>?,
        page: Int?,
        SortedByValue: String?,
        SortedByValueOrder: String?,
        matchStatus: List<String>?,
        matchDate: String?,
        matchDateFrom: String?,
        matchDateTo: String?,
        matchTimeFrom: String?,
        matchTimeTo: String?,
        season1: String?,
        season2: String?,
        season3: String?,
        season4: String?,
        enterpriseSeasonPhase: String?,
        enterpriseSeasonPhaseRound: String?,
        matchExternalIds: List<String>?,
        ratio: Double?
    ) =
        matchApi.getMatches(
            dcompetition,
            season,
            teamIds?.toList().toCommaSeparatedCopy(),
            page,
            SortedByValue,
            SortedByValueOrder,
            matchStatus.toCommaSeparatedCopy(),
            matchDate,
            matchDateFrom,
            matchDateTo,
            matchTimeFrom,
            matchTimeTo,
            season1,
            season2,
            season3,
            season4,
            enterpriseSeasonPhase,
            enterpriseSeasonPhaseRound,
            matchExternalIds.toCommaSeparatedCopy(),
            ratio
        )
}
