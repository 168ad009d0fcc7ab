/*
 * Supplies the data for a matches-and-draws calendar screen. It loads matches, draws, seasons and
 * calendar days from remote services and turns matches and draws into screen items. It also groups
 * day headers into pages and picks which header, page or item to focus for a given date. Each
 * loader switches to Dispatchers.IO and blocks there on an RxJava Single through
 * blockingGetHandledFor. The page-building and index-finding methods are pure functions over lists
 * the caller passes in.
 */
package com.bradara.android.core.ui.matchesScreen.data

import android.content.Context
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.competition.model.Season
import com.bradara.android.core.api.delegates.MatchDelegate
import com.bradara.android.core.api.match.model.MatchCalendarDay
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.rest.repository.DrawRepository
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.ucl.ui.matchesScreen.endOfDay
import com.bradara.ucl.ui.matchesScreen.isSameDate
import com.bradara.ucl.ui.matchesScreen.startOfDay
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class ItemRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val drawRepository: DrawRepository,
    internal val settingsHelperV2: SettingsHelperV2
) {
    /**
     * If the Single errors, the given coroutine scope is cancelled with that error as the cause,
     * and blockingGet then throws the error in the caller. It blocks the current thread, so
     * callers run it inside withContext(Dispatchers.IO).
     */
    private fun <T : Any> Single<T>.blockingGetHandledFor(coroutineScope: CoroutineScope): T {
        return doOnError { coroutineScope.cancel("", it) }.blockingGet()
    }

    /**
     * Errors are turned into an empty list before blocking, so a failed draws request yields no
     * draws rather than cancelling the scope.
     */
    internal suspend fun getDraws(seasonYear: String, competitionId: String) = withContext(Dispatchers.IO) {
        drawRepository.loadAllDraws(
            seasonYear = seasonYear,
            order = com.bradara.android.core.rest.service.Order.ASC,
            competitionId = competitionId
        ).onErrorReturn { emptyList() }
            .blockingGetHandledFor(this)
    }

    /**
     * Picks a header on the same calendar day as date; otherwise the first header later than date;
     * otherwise the last header. Example: headers on the 1st, 5th and 9th with date the 6th gives
     * 2, and the 12th also gives 2. An empty list yields -1.
     */
    fun closestHeaderIndexForDate(date: Date, headers: List<Header>): Int {
        val index = headers.indexOf(headers.firstOrNull { it.date.isSameDate(date) })
        return if (index != -1) {
            index
        } else {
            val afterIndex = headers.indexOfFirst { it.date.after(date) }
            if (afterIndex != -1) {
                afterIndex
            } else {
                headers.lastIndex
            }
        }
    }

    /**
     * Passes this repository's context and settingsHelperV2 to the shared helper; pageIndex is
     * stored on the resulting item.
     */
    fun convertMatchWrapperToMatchItem(
        matchWrapper: MatchWrapper,
        pageIndex: Int
    ): MatchItem {
        return MatchWrapperHelper.convertMatchWrapperToMatchItem(
            context,
            matchWrapper,
            pageIndex,
            settingsHelperV2
        )
    }

    /**
     * A non-null allowed-years setting for MATCHES_DRAWS is used as is, so an empty setting gives
     * an empty list. Only a null setting falls back to the competition's current active season,
     * and the list is empty if there is none.
     */
    suspend fun getAllowedSeasonsForCompetition(competitionId: String): List<Season> {
        val seasonsList = mutableListOf<Season>()

        settingsHelperV2.getAllowedSeasonsForFeature(
            CoreContent.Type.MATCHES_DRAWS,
            competitionId
        )?.let { allowedSeasons ->
            seasonsList.addAll(
                getSeasonsByYears(competitionId, allowedSeasons)
            )
        } ?: run {
            getCurrentSeason(competitionId)?.let {
                seasonsList.add(it)
            }
        }
        return seasonsList
    }

    /**
     * First tries a page whose whole-day range contains date, then the first page ending on a day
     * after date, then the last page. An empty list yields -1.
     */
    fun getClosestMatchCalendarIndex(
        date: Date,
        pages: List<MatchCalendarPage>
    ): Int {
        return pages.indexOfFirst {
            it.from.startOfDay() <= date && date <= it.to.endOfDay()
        }.takeIf { it != -1 }
            ?: pages.indexOfFirst { it.from.endOfDay() > date }
                .takeIf { it != -1 }
            ?: pages.lastIndex
    }

    /**
     * Collects each allowed competition id together with its configured invitee competition id, if
     * any. The set removes repeats and keeps first-seen order, so A (invitee B) followed by B
     * gives [A, B].
     */
    fun getCurrentCompetitionIds(): List<String> {
        return SettingsHelper.getAllowedCompetitions(
            context,
            CoreContent.Type.MATCHES_DRAWS
        ).asSequence()
            .distinctBy { it.competitionId }
            .map {
                val invitee = SettingsHelper.getCompetitionSettings(
                    UefaCoreConfiguration.getCompetition(it.competitionId)
                ).configuration.invitee

                listOfNotNull(it.competitionId, invitee?.competitionId)
            }.flatten()
            .toSet()
            .toList()
    }

    /**
     * Returns "CurrentSeason" for a competitionId
     * @param competitionId competitionId for which we're asking for current season.
     */
    suspend fun getCurrentSeason(competitionId: String): Season? = withContext(Dispatchers.IO) {
        // competitionId has to be numeric text, because it is converted with toInt() to match the
        // season's competition id. The result is null when no season is ACTIVE.
        ApiClient.getInstance().competitionDelegate.fetchCompetition(competitionId).blockingGetHandledFor(this)
            .firstOrNull {
                it.status == Season.Status.ACTIVE && it.competitionId == competitionId.toInt()
            }
    }

    /**
     * Seasons are loaded one after another, and their draws are flattened into one list. Each draw
     * item gets pageIndex -1, and its label comes from the allowed competition with the same id,
     * so every draw needs a competitionId found among them.
     */
    suspend fun getDrawItems(requestedSeasons: List<Season>) = withContext(Dispatchers.IO) {
        requestedSeasons
            .flatMap { getDraws(it.seasonYear, it.competitionId.toString()) }
            .map { draw ->
                DrawItem(
                    date = draw.date,
                    pageIndex = -1,
                    competitionId = draw.competitionId!!,
                    competitionLabel = SettingsHelper.getAllowedCompetitions(
                        context,
                        CoreContent.Type.MATCHES_DRAWS
                    )
                        .first { it.competitionId == draw.competitionId }
                        .competitionNameForLang(),
                    drawWrapper = draw,
                    shouldShowCompetition = settingsHelperV2.shouldShowMatchCompetitionBadge(
                        UefaCoreConfiguration.get().currentCompetitionId,
                        draw.competitionId ?: ""
                    )
                )
            }
    }

    /**
     * Returns the item itself: a same-day item, else the first later item, else the last item.
     * last() requires a non-empty list.
     */
    fun getInitialItemIndexToFocusForDate(
        date: Date,
        items: List<Item>
    ): Item {
        return items.firstOrNull { it.date.isSameDate(date) } ?: items.firstOrNull {
            it.date.after(date)
        } ?: items.last()
    }

    suspend fun getItems(
        fromDate: Date,
        toDate: Date,
        limit: Int,
        offset: Int,
        competitionIds: List<String>,
        pageIndex: Int
    ): List<MatchItem> {
        // A zero limit returns at once without any network request.
        if (limit == 0) return emptyList()

        return withContext(Dispatchers.IO) {
            // With limit 10, 20 matches are requested. The filtered list is not cut back to limit,
            // so it can hold up to twice limit items.
            val query = MatchQuery.Builder()
                .offset(offset)
                .limit(limit * 2) //doubled because may be some invitee teams in the response
                .fromDate(fromDate.time)
                .toDate(toDate.time)
                .competitionIds(competitionIds.toTypedArray())
                .order(Order.ASC)
                .build()

            MatchService.loadMatches(
                context,
                true,
                query
            ).blockingGetHandledFor(this)
                .filter {
                    // When the current competition has an invitee, matches from the invitee's
                    // competition are kept only if the invitee team plays home or away. Matches
                    // from other competitions always pass, and with no invitee every match passes.
                    UefaCoreConfiguration.get().currentCompetition.invitee?.run {
                        competitionId != it.competitionId || teamId == it.homeTeam.id || teamId == it.awayTeam.id
                    } ?: true
                }
                .map { convertMatchWrapperToMatchItem(it, pageIndex) }
        }
    }

    /**
     * No limit is set on this query, and every item gets page index 0.
     */
    suspend fun getItemsForTeam(
        teamId: String,
        fromDate: Date,
        toDate: Date,
        competitionIds: List<String>
    ): List<MatchItem> {
        return withContext(Dispatchers.IO) {
            MatchService.loadMatches(
                context, true, MatchQuery
                    .Builder()
                    .offset(0)
                    .teamId(teamId)
                    .fromDate(fromDate.time)
                    .toDate(toDate.time)
                    .competitionIds(competitionIds.toTypedArray())
                    .order(Order.ASC)
                    .build()
            ).blockingGetHandledFor(this).map {
                convertMatchWrapperToMatchItem(
                    it,
                    0
                )
            }
        }
    }

    suspend fun getPages(
        competitionIds: Array<String>,
        startDate: String,
        endDate: String
    ): List<MatchCalendarDay> {
        return withContext(Dispatchers.IO) {
            // The device's current UTC offset in hours, including daylight saving at this moment:
            // UTC+2 gives 7200000 ms and so 2.0, and UTC+5:30 gives 5.5.
            val offset =
                TimeZone.getDefault()
                    .getOffset(Date().time).toDouble() / 3600 / 1000
            MatchDelegate(context).loadMatchCalendar(
                offset,
                competitionIds,
                startDate,
                endDate
            ).blockingGetHandledFor(this)
        }
    }

    /**
     * Returns Seasons for the specified years of a competitionId
     * @param competitionId competitionId for which we're asking for seasons
     * @param years years which we want to filter the results
     */
    suspend fun getSeasonsByYears(competitionId: String, years: List<String>): List<Season> =
        withContext(Dispatchers.IO) {
            // Keeps only seasons whose seasonYear is in years, so an empty years list returns
            // nothing.
            ApiClient.getInstance().competitionDelegate.fetchCompetition(competitionId)
                .blockingGetHandledFor(this)
                .filter { years.contains(it.seasonYear) }
        }

    /**
     * Greedily fills pages: each day's matches and draws are added to a running count, and a page
     * closes on the day that pushes the count above preferredItemsPerPage, or on the last day. A
     * page can therefore exceed the preferred size. Example with a preferred size of 10 and days
     * of 4, 5, 3 and 2 items: totals 4, 9, 12 close page 0 with three days, and the last day forms
     * page 1. Every header copy carries its page's index.
     */
    suspend fun makeCalendarPages(
        fixtures: List<Header>,
        preferredItemsPerPage: Int
    ): List<MatchCalendarPage> {
        val matchesPages = mutableListOf<MatchCalendarPage>()
        val pageFixtureDays = mutableListOf<Header>()

        var previousDayIndex = 0
        var totalItemsCount = 0
        fixtures.forEachIndexed { index, day ->
            pageFixtureDays.add(day.copy(pageIndex = matchesPages.size))
            if (totalItemsCount <= preferredItemsPerPage) {
                totalItemsCount += day.matchesCount + day.drawsCount
            }
            if (totalItemsCount > preferredItemsPerPage || index == fixtures.size - 1) {
                // The range runs from the start of the page's first day to the end of its last
                // day. The headers are copied into a new ArrayList because pageFixtureDays is
                // cleared right after.
                val page = MatchCalendarPage(
                    fixtures[previousDayIndex].date.startOfDay(),
                    fixtures[index].date.endOfDay(),
                    matchesPages.size,
                    ArrayList(pageFixtureDays)
                )

                matchesPages.add(page)

                // The next page starts at the following day, and the count restarts from zero.
                previousDayIndex = index + 1
                pageFixtureDays.clear()
                totalItemsCount = 0
            }
        }
        return matchesPages
    }
}
