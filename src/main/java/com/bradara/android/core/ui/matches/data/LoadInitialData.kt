/*
 * Builds the first fixtures-and-results calendar by resolving competitions into headers and
 * seasons, then fetching daily fixtures on the IO dispatcher. Consecutive days are grouped into
 * pages that close once their match-plus-ad rows pass pageSize. The pages fill loadedPages and
 * their date headers go to pagingState, and then the page covering startDate and its neighbours
 * are requested.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.match.ui.data.endOfDay
import com.bradara.feature.match.ui.data.startOfDay
import com.bradara.android.core.ui.matchesScreen.data.DataPosition
import com.bradara.feature.match.ui.match.data.Header
import com.bradara.feature.match.ui.match.data.MatchCalendarPage
import com.bradara.feature.match.ui.match.data.MatchesPagingState
import com.bradara.feature.match.ui.match.data.MatchesTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FixturesAndResultScreenDataContainer.loadInitialData() {
    // A given competitionId is used alone; otherwise each match/draw competition is expanded to
    // its allowed ids, and the set drops duplicates.
    val initialCompetitions = if (competitionId != null) listOf(competitionId) else {
        itemRepository.rsRepository.getCompetitionsForContent(CoreContent.Type.MATCHES_DRAWS, null)
            .asSequence()
            .distinct()
            .flatMap { itemRepository.allowedCompetitionIds(it) }
            .toSet()
            .toList()
    }
    headers.addAll(initialCompetitions)

    // Seasons come from every entry in headers, including any that were there before this call.
    val seasons = headers.flatMap { itemRepository.getAllowedSeasonsForCompetition(it) }
    val fixtures =
        withContext(Dispatchers.IO + exceptionHandler) { getFixtures(ArrayList(seasons)) }

    // Only a tab whose name is a sponsor tag has a sponsor.
    val sponsorConfig = Sponsor.Tag.values().find { it.name == MatchesTab.FIXTURES_AND_RESULTS.sponsorTag }
        ?.let { sponsorService.getSponsor(it) }?.config

    val pages = mutableListOf<MatchCalendarPage>()
    val pageHeaders = mutableListOf<Header.DateHeader>()
    var rows = 0
    var startPageIndex = 0
    // Each header's rowIndex is the index of the page it will end up in.
    fixtures.forEachIndexed { index: Int, dailyFixtures: Header.DateHeader ->
        val dateHeader = Header.DateHeader(
            date = dailyFixtures.date,
            matchCount = dailyFixtures.matchCount,
            adCount = dailyFixtures.adCount,
            rowIndex = pages.size,
        )
        pageHeaders.add(dateHeader)
        if (rows <= pageSize) {
            rows += dailyFixtures.matchCount + dailyFixtures.adCount
        }
        // A page closes when its rows exceed pageSize or at the last day; with pageSize 20 and
        // days of 8, 8 and 6 rows, the count runs 8, 16, 22, so those three days share one page.
        if (rows > pageSize || index == fixtures.size - 1) {
            pages.add(
                MatchCalendarPage(
                    startDate = fixtures[startPageIndex].date.startOfDay(),
                    endDate = fixtures[index].date.endOfDay(),
                    pageIndex = pages.size,
                    dateHeaders = ArrayList(pageHeaders),
                ),
            )
            pageHeaders.clear()
            startPageIndex = index + 1
            rows = 0
        }
    }
    loadedPages.addAll(pages)

    // The chosen page is the one spanning startDate, else the first page whose start day ends
    // after it, else the last page, which is -1 when there are none.
    val initialDate = startDate
    var initialPageIndex =
        pages.indexOfFirst { it.startDate.startOfDay() <= initialDate && initialDate <= it.endDate.endOfDay() }
    if (initialPageIndex == -1) {
        initialPageIndex = pages.indexOfFirst { initialDate < it.startDate.endOfDay() }
        if (initialPageIndex == -1) {
            initialPageIndex = pages.lastIndex
        }
    }

    pagingState.emit(
        pagingState.value.copy(
            dateHeaders = pages.flatMap { it.dateHeaders },
            sponsorConfig = sponsorConfig,
        ),
    )

    // The initial page is requested first, then the one before it and then the one after it.
    requestPage(initialPageIndex, DataPosition.INITIAL)
    requestPage(initialPageIndex - 1, DataPosition.PREPEND)
    requestPage(initialPageIndex + 1, DataPosition.APPEND)
}
