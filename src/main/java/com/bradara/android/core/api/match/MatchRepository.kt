/*
 * Wraps the match API for two reads: a calendar for a set of competitions over a date range, and
 * the event list of one match. Both get a client from MatchApiFactory for the given context and
 * return the Rx stream that client yields, mapped to the payload the caller needs.
 */
package com.bradara.android.core.api.match

import android.content.Context
import com.bradara.android.core.api.match.filter.EventFilter
import com.bradara.feature.core.utils.toCommaSeparatedCopy
import com.bradara.feature.match.api.model.event.EventResponse
import com.bradara.feature.match.api.model.event.VarInfo
import io.reactivex.Single

@Deprecated(message = "Move to new data layer")
object MatchRepository {

    fun loadMatchCalendar(
        context: Context,
        timeZoneOffset: Double,
        competitionIds: Array<String>,
        fromDate: String,
        toDate: String
    ) = MatchApiFactory
        .with(context)
        .getMatchCalendar(competitionIds.toList().toCommaSeparatedCopy() ?: "", timeZoneOffset, fromDate, toDate)
        .map { it.data }

    fun loadMatchEvents(
        context: Context,
        matchId: String,
        eventFilter: EventFilter,
        timeZone: String?
    ): Single<List<EventResponse>> =
        MatchApiFactory
            .with(context)
            .getMatchEvents(
                matchId,
                eventFilter.name,
                timeZone,
                200,
                0
            )
            .map { eventList -> eventList.filter { it.varInfo?.reason != VarInfo.Reason.NONE } }

}
