package com.bradara.android.core.api.delegates

import android.content.Context
import com.bradara.android.core.api.match.MatchApiFactory
import com.bradara.android.core.api.match.MatchRepository
import com.bradara.android.core.api.match.model.MatchCalendarDay
import com.bradara.feature.core.utils.toCommaSeparatedCopy
import com.bradara.android.core.api.match.model.Match
import io.reactivex.Single

class MatchDelegate(context: Context) {

    val context: Context = context

    /**
     * Fetch matches with filtering and pagination.
     *
     * List and array filters are converted before being handed to the match API.
     *
     * @return Single emitting the matches
     */
    fun getMatches(
        offset: Int,
        limit: Int,
        matchList: Array<String>?,
        onPage: List<String?>?,
        site: String?,
        date: String?,
        match: List<String>?,
        ref: String?,
        toDate: String?,
        pit: String?,
        fromDate: String?,
        play: String?,
        match1: String?,
        batsmanBalls: String?,
        team: String?,
        `for`: String?,
        standings: List<String>?,
        bowlerBalls: String?,
        limitAmount: List<String>?,
        battingTeam: Double?,
        teamIds: List<String?>?,
        round: String?
    ): Single<List<Match>> {
        // The client is looked up on every call, and nothing is cached in this delegate.
        val apiClient = MatchApiFactory.with(context)

        // toCommaSeparatedCopy extends a nullable list, so null filters reach it and are not
        // dropped here. The matchList array is first turned into a list with toList.
        return apiClient.getMatches(
            offset,
            limit,
            matchList?.toList().toCommaSeparatedCopy(),
            onPage.toCommaSeparatedCopy(),
            site,
            date,
            match.toCommaSeparatedCopy(),
            ref,
            toDate,
            pit,
            fromDate,
            play,
            match1,
            batsmanBalls,
            team,
            `for`,
            standings.toCommaSeparatedCopy(),
            bowlerBalls,
            limitAmount.toCommaSeparatedCopy(),
            battingTeam,
            teamIds.toCommaSeparatedCopy(),
            round
        )
    }

    /**
     * The number of matches per day between the two dates, for the competitions given; days are
     * counted in the time zone [timeZoneOffset] hours from UTC.
     */
    fun loadMatchCalendar(
        timeZoneOffset: Double,
        competitionIds: Array<String>,
        fromDate: String,
        toDate: String
    ): Single<List<MatchCalendarDay>> =
        MatchRepository.loadMatchCalendar(context, timeZoneOffset, competitionIds, fromDate, toDate)
}
