/*
 * Loads a calendar of match and draw days, splits it into pages, and exposes a growing, paged item
 * list through a MutableStateFlow that the UI observes. On construction it fetches competition ids
 * and seasons, builds day headers from per-day match and draw counts, makes calendar pages, and
 * loads the page closest to today plus its two neighbours. Later calls append or prepend pages,
 * jump to a header's page, and patch single matches or draws when updates arrive. Fetched pages
 * are cached in dataMap, and the loading and update paths take one Mutex so they don't interleave
 * on the shared lists and state.
 */
package com.bradara.android.core.ui.matchesScreen.data

import com.bradara.android.core.api.competition.model.Season
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.DrawPollingService
import com.bradara.ucl.ui.matchesScreen.appendTo
import com.bradara.ucl.ui.matchesScreen.fromDateApiString
import com.bradara.ucl.ui.matchesScreen.isSameDate
import com.bradara.ucl.ui.matchesScreen.prependTo
import com.bradara.ucl.ui.matchesScreen.startOfDay
import com.bradara.ucl.ui.matchesScreen.toDateApiString
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.MutableStateFlow

class MatchesScreenDataContainer(
    private val itemRepository: ItemRepository,
    private val preferredItemsPerPage: Int,
    private val today: Date,
    private val cs: CoroutineScope,
    ceh: CoroutineExceptionHandler,
    private val drawPollingService: DrawPollingService,
    private val settingsHelper: SettingsHelperV2
) {
    /**
     * Cache of fetched items per calendar page; only successful fetches are stored, and entries
     * are patched in place by updateMatchUnitWith.
     */
    private val dataMap: MutableMap<MatchCalendarPage, List<MatchItem>> = mutableMapOf()
    /**
     * Replaced by getFixtures and passed to the grouping helper on every page build, so draw
     * updates must be written here as well as into mainFlow.
     */
    private val drawItems = mutableListOf<DrawItem>()
    /**
     * Filled once in init; a page's position in this list is the pageIndex that items, isLoaded
     * and the append/prepend calls refer to.
     */
    private val calendarPages = mutableListOf<MatchCalendarPage>()
    private val competitionIds = mutableListOf<String>()
    private val mutex = Mutex()

    /**
     * Single source of UI state; every change emits a copy of the current value rather than
     * mutating it.
     */
    val mainFlow = MutableStateFlow(PagingState())

    init {
        // Runs asynchronously, so the constructor returns before any page exists; holding the lock
        // makes other locked calls wait until setup finishes.
        cs.launch(Dispatchers.IO + ceh) {
            mutex.withLock {
            competitionIds.addAll(itemRepository.getCurrentCompetitionIds())

            val fixtures = getFixtures(
                competitionIds.flatMap {
                    itemRepository.getAllowedSeasonsForCompetition(it)
                }
            )

            val pages = itemRepository.makeCalendarPages(fixtures, preferredItemsPerPage)
            calendarPages.addAll(pages)

            val idx = itemRepository.getClosestMatchCalendarIndex(today, pages)
            // Headers are emitted before any page loads because the INITIAL branch of getPage
            // reads them from mainFlow to pick selectedHeaderIndex.
            mainFlow.emit(
                mainFlow.value.copy(
                    headers = pages.flatMap { it.headers },
                )
            )

            // INITIAL goes first because it replaces items; the neighbours are then merged around
            // it. If idx is 0, the PREPEND call gets -1 and only resets its loading state.
            getPage(idx, DataPosition.INITIAL)
            getPage(idx - 1, DataPosition.PREPEND)
            getPage(idx + 1, DataPosition.APPEND)
            }
        }
    }

    /**
     * Precondition: seasons must not be empty, since minOf and maxOf throw on an empty list.
     */
    private suspend fun getFixtures(seasons: List<Season>) = withContext(Dispatchers.IO) {
        val fixtureStartDate = fromDateApiString(seasons.minOf { it.startDate })
        val fixtureEndDate = fromDateApiString(seasons.maxOf { it.endDate })

        // Maps each day to a pair of match and draw counts
        val fixturesMap = mutableMapOf<Date, Pair<Int, Int>>()

        // Cleared first so a repeated call doesn't duplicate draws.
        drawItems.clear()
        drawItems += itemRepository.getDrawItems(seasons)
        drawPollingService.requestDrawUpdatesFor(drawItems.map { it.drawWrapper })
        // Seeds each day with its draw count, e.g. three draws on one day give Pair(0, 3).
        drawItems.groupBy { it.date.startOfDay() }.entries.forEach {
            fixturesMap[it.key.startOfDay()] = Pair(0, it.value.size)
        }

        val matchDays = itemRepository.getPages(
            seasons.map { s -> s.competitionId.toString() }.toTypedArray(),
            fixtureStartDate.toDateApiString(),
            fixtureEndDate.toDateApiString()
        )

        // Merges match counts into the seeded days: a day with 2 draws and 5 matches ends as
        // Pair(5, 2); a day without draws gets Pair(5, 0).
        matchDays.forEach {
            val date = it.date.startOfDay()
            if (fixturesMap.containsKey(date)) {
                fixturesMap[date] = it.numberOfMatches to fixturesMap[date]!!.second
            } else {
                fixturesMap[date] = it.numberOfMatches to 0
            }
        }

        // Produces one header per day with at least one draw or listed match day, in ascending
        // date order.
        fixturesMap.map {
            Header(
                date = it.key,
                matchesCount = it.value.first,
                drawsCount = it.value.second
            )
        }.sortedBy { it.date }
    }

    /**
     * Only searches items currently in the flow, so it returns null when the day's page is not
     * loaded.
     */
    private fun getItemToFocusByDate(date: Date): Item? {
        return mainFlow.value.items.firstOrNull { it.date.isSameDate(date) }
    }

    private suspend fun getMatches(
        page: MatchCalendarPage,
        competitionIds: List<String>
    ): List<MatchItem> {
        // A cached page is never fetched again. A failed fetch is not stored, so that page is
        // fetched again next time.
        if (dataMap.containsKey(page)) return dataMap[page]!!

        // Requests the whole page at offset 0: headers counting (3 matches, 1 draw) and (2, 0)
        // give a limit of 6.
        val total = page.headers.sumOf { it.matchesCount + it.drawsCount }
        val items = try {
            itemRepository.getItems(
                page.from,
                page.to,
                total,
                0,
                competitionIds,
                page.index
            )
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not turned into an empty page.
            throw e
        } catch (e: Exception) {
            // Any other failure yields an empty page that is not cached.
            return listOf()
        }
        dataMap[page] = items
        return items
    }

    private suspend fun getPage(
        pageIndex: Int,
        dataPosition: DataPosition,
        targetDate: Date = today
    ) {
        // An index outside calendarPages, such as -1 before the first page or size after the last,
        // emits IDLE instead of loading and leaves items unchanged.
        if (calendarPages.getOrNull(pageIndex) == null) {
            mainFlow.emit(mainFlow.value.copy(dataPosition, LoadingState.IDLE))
            return
        }
        // Emitted before the fetch so observers see LOADING while getMatches runs.
        mainFlow.emit(mainFlow.value.copy(dataPosition, LoadingState.LOADING))
        val matches = MatchGroupingHelper.handleMultiCompetitionDataset(
            pageItems = getMatches(
                calendarPages[pageIndex],
                competitionIds
            ),
            calendarPage = calendarPages[pageIndex],
            draws = drawItems,
            settingsHelper = settingsHelper
        )

        // Only the INITIAL branch uses targetDate; APPEND and PREPEND ignore it.
        when (dataPosition) {
            DataPosition.APPEND -> {
                // distinctBy on hashCode drops any item whose hash already occurs, so re-adding a
                // page that is already shown does not duplicate its items.
                mainFlow.emit(
                    mainFlow.value.copy(
                        appendLoadingState = LoadingState.IDLE,
                        items = matches.appendTo(mainFlow.value.items).distinctBy { it.hashCode() }
                    )
                )
            }

            DataPosition.PREPEND -> {
                mainFlow.emit(
                    mainFlow.value.copy(
                        prependLoadingState = LoadingState.IDLE,
                        items = matches.prependTo(mainFlow.value.items).distinctBy { it.hashCode() }
                    )
                )
            }

            // Replaces items instead of merging, and resets scrolledInitialComplete so
            // onItemFocused ignores focus events until nullifyItemToFocus runs.
            DataPosition.INITIAL -> {
                mainFlow.emit(
                    mainFlow.value.copy(
                        itemToFocus = itemRepository.getInitialItemIndexToFocusForDate(
                            date = targetDate,
                            items = matches
                        ),
                        selectedHeaderIndex = itemRepository.closestHeaderIndexForDate(
                            date = targetDate,
                            headers = mainFlow.value.headers
                        ),
                        items = matches.distinctBy { it.hashCode() },
                        scrolledInitialComplete = false,
                        initialLoadingState = LoadingState.IDLE,
                    )
                )
            }
        }
    }

    /**
     * Checks the cache, not what is shown: a page cached earlier but cleared from items by a
     * reload still counts as loaded.
     */
    private fun isLoaded(pageIndex: Int): Boolean {
        // Any page in dataMap counts as loaded, including one that came back empty.
        return dataMap.keys.map { it.index }.contains(pageIndex)
    }

    /**
     * Rebuilds the visible list from the cache so patched matches are regrouped with their page's
     * draws.
     */
    private suspend fun splitAndSortMatches() {
        val matches = mutableListOf<Item>()
        // Rebuilds the list in page-index order from the cached pages currently in items.
        val shownPages = mainFlow.value.items.map { it.pageIndex }.toSet()
        // Sorting by page index keeps earlier pages first regardless of the order pages were
        // fetched.
        dataMap.toSortedMap(compareBy { it.index }).entries.filter { it.key.index in shownPages }.forEach {
            matches += MatchGroupingHelper.handleMultiCompetitionDataset(
                pageItems = it.value,
                calendarPage = it.key,
                draws = drawItems,
                settingsHelper = settingsHelper
            )
        }
        mainFlow.emit(mainFlow.value.copy(items = matches.distinctBy { it.hashCode() }))
    }

    /**
     * Patches the match with the same id in every cached page, keeping its position, and then
     * replaces the matching MatchItem in the flow if one is shown.
     */
    private suspend fun updateMatchUnitWith(matchWrapper: MatchWrapper) {
        dataMap.forEach { entry ->
            val item = entry.value.firstOrNull { it.id == matchWrapper.id }
            if (item != null) {
                val unitIndex = entry.value.indexOf(item)

                // The existing item's pageIndex is passed on, so the replacement stays attributed
                // to the same page.
                val matchItem = itemRepository.convertMatchWrapperToMatchItem(
                    matchWrapper,
                    item.pageIndex
                )

                val newPageData = entry.value.toMutableList()
                newPageData.removeAt(unitIndex)
                newPageData.add(unitIndex, matchItem)
                dataMap[entry.key] = newPageData

                val unitToUpdateIndex = mainFlow.value.items.indexOfFirst {
                    it is MatchItem && it.id == matchItem.id
                }

                if (unitToUpdateIndex > -1) {
                    val newFlowData = mainFlow.value.items.toMutableList()
                    newFlowData.removeAt(unitToUpdateIndex)
                    newFlowData.add(unitToUpdateIndex, matchItem)
                    mainFlow.emit(mainFlow.value.copy(items = newFlowData))
                }
            }
        }
    }

    /**
     * No-op on the last page: with 5 pages, pageIndex 4 gives 5 > 4 and returns.
     */
    suspend fun appendPage(item: Item) {
        if (item.pageIndex + 1 > calendarPages.size - 1) return
        mutex.withLock { getPage(item.pageIndex + 1, DataPosition.APPEND) }
    }

    /**
     * Moves selection to a header and makes sure its day is loaded and connected to the shown data
     * before focusing it.
     */
    suspend fun loadDataForPageHeader(item: Header) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
            val matchCalendarPageIndex = calendarPages.indexOfFirst { it.headers.contains(item) }
            val prevPageIndex = matchCalendarPageIndex - 1
            val nextPageIndex = matchCalendarPageIndex + 1

            val isPrevPageLoaded = isLoaded(prevPageIndex)
            val isNextPageLoaded = isLoaded(nextPageIndex)
            val doesPrevPageExist = calendarPages.getOrNull(prevPageIndex) != null
            val doesNextPageExist = calendarPages.getOrNull(nextPageIndex) != null


            // Selection is emitted before any loading so the header strip updates at once.
            mainFlow.emit(
                mainFlow.value.copy(
                    selectedHeaderIndex = mainFlow.value.headers.indexOf(item)
                )
            )

            var dateItem = getItemToFocusByDate(item.date)

            // The day is already shown, so only missing neighbour pages are filled in around it.
            if (dateItem != null) {
                if (!isPrevPageLoaded && doesPrevPageExist) getPage(
                    matchCalendarPageIndex - 1,
                    DataPosition.PREPEND
                )
                if (!isNextPageLoaded && doesNextPageExist) getPage(
                    matchCalendarPageIndex + 1,
                    DataPosition.APPEND
                )
            } else {
                when {
                    // The header's page sits just after loaded data, so it is appended rather than
                    // replacing the list.
                    isPrevPageLoaded && !isNextPageLoaded -> {
                        getPage(matchCalendarPageIndex, DataPosition.APPEND, item.date)
                    }

                    isNextPageLoaded && !isPrevPageLoaded -> {
                        getPage(matchCalendarPageIndex, DataPosition.PREPEND, item.date)
                    }

                    else -> {
                        // Neither neighbour connects to the loaded data: reload around the header's page
                        mainFlow.emit(
                            mainFlow.value.copy(
                                items = listOf(),
                                scrolledInitialComplete = false,
                                initialLoadingState = LoadingState.LOADING,
                                prependLoadingState = LoadingState.IDLE,
                                appendLoadingState = LoadingState.IDLE,
                            )
                        )
                        // Same order as init: INITIAL replaces the cleared list, then the
                        // neighbours are merged around it.
                        getPage(matchCalendarPageIndex, DataPosition.INITIAL, item.date)
                        getPage(matchCalendarPageIndex - 1, DataPosition.PREPEND)
                        getPage(matchCalendarPageIndex + 1, DataPosition.APPEND)
                    }
                }
            }

            // Looked up again because the pages loaded above may now contain the day.
            dateItem = dateItem ?: getItemToFocusByDate(item.date)

            // Emitted even when still null, which clears any previous focus target.
            mainFlow.emit(mainFlow.value.copy(itemToFocus = dateItem))
            }
        }
    }

    /**
     * Called after the initial scroll; setting scrolledInitialComplete to true enables header
     * syncing in onItemFocused.
     */
    fun nullifyItemToFocus() {
        cs.launch {
            mainFlow.emit(mainFlow.value.copy(itemToFocus = null, scrolledInitialComplete = true))
        }
    }

    /**
     * Launches in cs and returns before the update is applied; both drawItems, used by later page
     * builds, and the shown DrawItem get the new wrapper.
     */
    suspend fun onDrawWrapperUpdated(drawWrapper: DrawWrapper) {
        cs.launch {
            mutex.withLock {
                val drawIndex = drawItems.indexOfFirst { it.drawWrapper.id == drawWrapper.id }
                if (drawIndex > -1) drawItems[drawIndex] = drawItems[drawIndex].copy(drawWrapper = drawWrapper)

                // Read after the lock is taken, so the copy reflects any page load that finished
                // first.
                val state = mainFlow.value
                val items = mainFlow.value.items.toMutableList()

                val updatedDrawItemIndex = items.indexOfFirst {
                    it is DrawItem && it.drawWrapper.id == drawWrapper.id
                }
                if (updatedDrawItemIndex > -1) {
                    val updatedDrawItem = items[updatedDrawItemIndex] as DrawItem
                    items.removeAt(updatedDrawItemIndex)
                    items.add(updatedDrawItemIndex, updatedDrawItem.copy(drawWrapper = drawWrapper))
                }

                mainFlow.emit(state.copy(items = items))
            }
        }
    }

    /**
     * Keeps the selected header in step with scrolling, but only once the initial scroll is done;
     * items on a day without a header are ignored.
     */
    fun onItemFocused(item: Item) {
        cs.launch {
            if (mainFlow.value.scrolledInitialComplete) {
                val headerIndex = mainFlow.value.headers.indexOfFirst { it.date.isSameDate(item.date) }
                if (headerIndex != -1) {
                    mainFlow.emit(
                        mainFlow.value.copy(
                            selectedHeaderIndex = headerIndex,
                        )
                    )
                }
            }
        }
    }

    /**
     * Both steps run in one lock hold, so no page load can slip between the patch and the rebuild.
     */
    suspend fun onMatchWrapperUpdated(matchWrapper: MatchWrapper) {
        // The cache is updated before the rebuild, because splitAndSortMatches rebuilds from dataMap.
        mutex.withLock {
            updateMatchUnitWith(matchWrapper)
            splitAndSortMatches()
        }
    }

    /**
     * No-op on the first page, since pageIndex 0 gives -1 < 0.
     */
    suspend fun prependPage(item: Item) {
        if (item.pageIndex - 1 < 0) return
        mutex.withLock { getPage(item.pageIndex - 1, DataPosition.PREPEND) }
    }
}
