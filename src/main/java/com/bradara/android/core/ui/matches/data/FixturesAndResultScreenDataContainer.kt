/*
 * Holds the paged match calendar for one competition screen and starts loadInitialData on
 * Dispatchers.IO as soon as it is constructed. getFixtures builds one date header per day, merging
 * match counts from repository pages with draw counts from draw items, and starts polling those
 * draws. getMatches fetches the items of one calendar page and caches them in dataMap. Page
 * navigation goes through getPage and loadDataForPageHeader, which hand this container to
 * PageLoader or HeaderLoader, so those loaders share its dataMap, loadedPages, drawItems and
 * pagingState.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.api.competition.model.Season
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.match.ui.data.formatIsoDate
import com.bradara.feature.match.ui.data.isSameDay
import com.bradara.feature.match.ui.data.startOfDay
import com.bradara.android.core.ui.matchesScreen.data.DataPosition
import com.bradara.feature.match.ui.match.data.DrawItem
import com.bradara.feature.match.ui.match.data.Header
import com.bradara.feature.match.ui.match.data.Item
import com.bradara.feature.match.ui.match.data.MatchCalendarPage
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.data.MatchesPagingState
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.TimeZone
import kotlin.math.pow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class FixturesAndResultScreenDataContainer(
    val competitionId: String,
    val itemRepository: ItemRepository,
    val startDate: Date,
    val scope: CoroutineScope,
    val exceptionHandler: CoroutineExceptionHandler,
    val drawPollingService: DrawPollingService,
    val settingsHelper: SettingsHelperV2,
    val themeProvider: ThemeProvider,
    val sponsorService: SponsorsService,
    ) {

    val pageSize = 20
    /**
     * Keyed by page and wrapped in a synchronized map, because coroutines running on
     * Dispatchers.IO read and write it. Empty pages are stored too.
     */
    val dataMap = Collections.synchronizedMap(mutableMapOf<MatchCalendarPage, List<MatchItem>>())

    val drawItems: MutableList<DrawItem> = mutableListOf()
    /**
     * appendPage treats loadedPages.size - 1 as the highest valid page index.
     */
    val loadedPages: MutableList<MatchCalendarPage> = mutableListOf()
    val headers: MutableList<String> = mutableListOf()

    /**
     * findItemByDate reads the items of the current value.
     */
    val pagingState = MutableStateFlow(MatchesPagingState())

    init {
        scope.launch(Dispatchers.IO + exceptionHandler) {
            withContext(Dispatchers.IO + exceptionHandler) {
                loadInitialData()
            }
        }

    }

    /**
     * seasons must not be empty, because first() throws on an empty list. The earliest start and
     * the latest end across all seasons are chosen by comparing the date strings.
     */
    suspend fun getFixtures(seasons: List<Season>):List<Header.DateHeader>{
        var minDate= seasons.first().startDate
        var maxDate= seasons.first().endDate
        seasons.forEach {
            if(minDate > it.startDate) minDate= it.startDate
        }
        seasons.forEach {
            if(maxDate < it.endDate) maxDate= it.endDate
        }

        var formatter = SimpleDateFormat("yyyy-MM-d")
        val result = mutableListOf<Header.DateHeader>()

        val start = formatter.parse(minDate)!!
        val end = formatter.parse(maxDate)!!

        val extractedData = mutableMapOf<Date, Pair<Int, Int>>()

        // Clearing first makes each call replace the draw list instead of adding to it.
        drawItems.clear()
        drawItems.addAll(withContext(Dispatchers.IO) {
            itemRepository.getDrawItems(
                seasons,
            )
        })
        val drawIds = drawItems.map { it.drawCardData.id }
        drawPollingService.startPollingWithIds(
            drawIds,
                true
        )

        // Draws are counted per day, so two draws on one day give that day Pair(0, 2) before match
        // counts are merged in.
        val drawsByDate = drawItems.groupBy { it.date.startOfDay() }
        drawsByDate.forEach { (date, drawItems) ->
            val startOfDay = date.startOfDay()
            extractedData[startOfDay] = Pair(0, drawItems.size)
        }

        val comps = seasons.map { it.competitionId.toString() }.toTypedArray()
        val startDateIso = start.formatIsoDate()
        val endDateIso = end.formatIsoDate()
        
        withContext(Dispatchers.IO) {
            val pages = itemRepository.getPages(comps, startDateIso, endDateIso)
            pages.forEach {
                val startOfDay = it.date.startOfDay()
                // This keeps any draw count already set for the day. A day with 3 matches and 2
                // draws becomes (3, 2), and a day with only matches becomes (n, 0).
                if (extractedData.containsKey(startOfDay)) {
                    extractedData[startOfDay] = Pair(it.numberOfMatches, extractedData[startOfDay]!!.second)
                } else {
                    extractedData[startOfDay] = Pair(it.numberOfMatches, 0)
                }
            }
        }


        extractedData.forEach {
            result.add(
                Header.DateHeader(
                    it.key,
                    it.value.first,
                    it.value.second,
                    -1
                )
            
            )
        }
        // The map holds draw days first and page days after them, so sorting is needed to give
        // chronological headers.
        return result.sortedBy { it.date }
    }

    suspend fun getMatches(page: MatchCalendarPage, list: List<String>): List<MatchItem> {
        var items: List<MatchItem> = listOf()
        if(dataMap.containsKey(page)){
            return dataMap[page]!!
        }
        try {
            var sum = 0
            // The request size is every match plus every ad slot in the page's headers. For
            // example, headers of 5+1 and 3+0 request 9 items from offset 0.
            page.dateHeaders.forEach { sum += it.matchCount + it.adCount }
            if(sum == 0) {
                // An empty page is cached as well
                dataMap[page] = items
                return items
            }
            // Converts the current zone offset from milliseconds to hours: UTC+2 gives 7200000 /
            // 3600000 = 2.0, and half-hour zones give fractions such as 5.5.
            val offset = TimeZone.getDefault().getOffset(Date().time) / (3.6 * 10.0.pow(6))
            items = withContext(Dispatchers.IO) {
                itemRepository.getItems(
                    0,
                    sum,
                    page.startDate,
                    page.endDate,
                    list,
                    offset,
                    page.pageIndex
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that coroutine cancellation still propagates.
            if (e is CancellationException) throw e
            return items
        }
        // If the request throws, an empty list is returned without being cached, so later calls
        // for this page request it again.
        dataMap[page] = items
        return items
    }

    suspend fun requestPage(
        page: Int,
        position: DataPosition
    ) {
        // Every requested page is anchored to the startDate the container was built with.
        getPage(page, position, startDate)
    }

    /**
     * Returns the first item in the current paging state that falls on the same day, or null if
     * there is none.
     */
    fun findItemByDate(date: Date): Item? {
        val pagingState = pagingState.value
        pagingState.items.forEach{
            if (it.date.isSameDay(date)) {
                return it
            }
        }
        return null
    }

    /**
     * Compares page indices only, across every cached page, including empty ones.
     */
    fun containsPage(pageNumber: Int) =
        dataMap.keys.map { it.pageIndex }.contains(pageNumber)

    /**
     * Fire-and-forget: the caller does not wait for focusItem to finish.
     */
    fun onItemFocused(item: Item) {
        scope.launch(Dispatchers.IO) {
            focusItem(item)
        }
    }

    fun nullifyItemToFocus() {
        scope.launch(Dispatchers.IO) {
            clearItemToFocus()
        }
    }

    suspend fun onDrawDetailUpdated(model: DrawAPIModel) {
        withContext(Dispatchers.IO + exceptionHandler) {
            updateDrawDetail(model)
        }
    }

    suspend fun onMatchWrapperUpdated(matchWrapper: MatchWrapper){
        withContext(Dispatchers.IO + exceptionHandler) {
            updateMatchWrapper(matchWrapper)
        }

    }

    suspend fun appendPage(item: Item) {
        withContext(Dispatchers.IO + exceptionHandler) {
            val nextPageIndex = item.pageIndex + 1
            // Appends only within already known pages. With 3 loaded pages, an item on page 1
            // requests page 2, while an item on page 2 requests nothing.
            if (nextPageIndex <= loadedPages.size - 1) {
                requestPage(
                    item.pageIndex + 1,
                    DataPosition.APPEND
                )
            }
        }
    }

    suspend fun prependPage(item: Item) {
        withContext(Dispatchers.IO + exceptionHandler) {
            loadPrependedPage(item)
        }
    }

    suspend fun getPage(pageIndex: Int, position: DataPosition, date: Date) {
        withContext(Dispatchers.IO + exceptionHandler) {
            // A new PageLoader is built for each call and does the actual loading with this
            // container's shared state.
            PageLoader(this@FixturesAndResultScreenDataContainer, pageIndex, position, date).load()
        }
    }

    suspend fun loadDataForPageHeader(pageHeader: Header.DateHeader) {
        withContext(Dispatchers.IO + exceptionHandler) {
            HeaderLoader(this@FixturesAndResultScreenDataContainer, pageHeader).load()
        }
    }

}
