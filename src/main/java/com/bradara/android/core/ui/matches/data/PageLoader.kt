/*
 * Loads one page of matches into the shared paging state at the start, the end or as a fresh list.
 * It looks the page up among the container's loaded pages and marks that position as loading. It
 * then fetches matches on the IO dispatcher, groups them with MatchGroupingHelper and merges them
 * into the current items. An initial load also chooses an item to focus, may insert an ad, and
 * works out the selected header from the requested date. The merge reads the state's value after
 * the fetch, so it builds on whatever other loaders emitted in the meantime.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.android.core.ui.matchesScreen.data.LoadingState
import com.bradara.feature.match.ui.data.isSameDay
import com.bradara.feature.match.ui.data.startOfDay
import com.bradara.feature.match.ui.match.data.AdItem
import com.bradara.android.core.ui.matchesScreen.data.DataPosition
import com.bradara.feature.match.ui.match.data.Header
import com.bradara.feature.match.ui.match.data.Item
import com.bradara.feature.match.ui.match.data.MatchesPagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Date

internal class PageLoader(
    private val container: FixturesAndResultScreenDataContainer,
    private val pageIndex: Int,
    private val position: DataPosition,
    private val date: Date
) {

    // Returns the emitted paging state, or Unit when the requested page does not exist
    suspend fun load(): Any {
        val currentState: MutableStateFlow<MatchesPagingState> = container.pagingState
        // getOrNull gives null for any index outside the list, including -1 when a caller asks for
        // the page before the first. That position is then set back to idle with no fetch.
        val page = container.loadedPages.getOrNull(pageIndex) ?: run {
            currentState.emit(
                value = currentState.value.withLoadingState(
                    dataPosition = position,
                    newState = LoadingState.IDLE
                )
            )
            return Unit
        }

        currentState.emit(
            value = currentState.value.withLoadingState(dataPosition = position, newState = LoadingState.LOADING)
        )

        // The fetch runs on the IO dispatcher with the container's exception handler in its
        // context, and its result comes back to the calling context.
        val matches = withContext(Dispatchers.IO + container.exceptionHandler) {
            container.getMatches(page, container.headers)
        }

        // drawItems is copied into a new ArrayList, so the helper gets its own list rather than
        // the container's.
        var items: MutableList<Item> = MatchGroupingHelper.handleMultiCompetitionDataset(
            matches,
            page,
            ArrayList(container.drawItems),
            container.settingsHelper,
            container.themeProvider
        )

        val newState: MatchesPagingState = when (position) {
            DataPosition.PREPEND
            -> {
                // New items go in at index 0 in their own order, and null items count as an empty
                // list. distinctBy keeps the first item for each hash code, so when an item
                // appears twice the newly loaded copy stays and the older one is dropped.
                currentState.value.copy(
                    items = (currentState.value.items?.toMutableList()
                        ?: mutableListOf()).also { it.addAll(0, items) }.distinctBy { it.hashCode() },
                    prependLoadingState = LoadingState.IDLE
                )
            }

            DataPosition.APPEND -> {
                // Here the existing items come first, so on a duplicate hash code the copy already
                // shown is kept and the new one is dropped.
                currentState.value.copy(
                    items = (currentState.value.items?.toMutableList()
                        ?: mutableListOf()).also { it.addAll(items) }.distinctBy { it.hashCode() },
                    appendLoadingState = LoadingState.IDLE
                )
            }

            DataPosition.INITIAL -> {
                // Determine the item to focus, prioritizing exact match, then next available, then last known
                val itemToFocus = with(container.itemRepository) {
                    items.find { it.date.isSameDay(date) } ?: // Exact match
                    items.find { it.date.after(date) } ?: // Next available
                    items.lastOrNull()?.let { item -> 
                        val startOfDay = Calendar.getInstance().apply {
                            // When no item falls on or after the date, the code takes midnight of
                            // the last item's day and focuses the first item in the list dated
                            // after it.
                            time = item.date.startOfDay()
                        }.time
                        items.find { it.date.after(startOfDay) }
                    }
                }

                // A banner is built only when a sponsor config exists for the current competition
                // and its structure phase. Otherwise the result is null and the grouped items are
                // used unchanged.
                val updatedSponsorAndAd = with(container.itemRepository) {
                    val competitionSwitcher: CompetitionSwitcher = competitionSwitcher
                    val competitionStructure = compStructureRepo.getCompetitionStructure(
                        competitionId = competitionSwitcher.getCompetition().competitionId
                    )
                    val contentType = CoreContent.Type.MATCHES_DRAWS
                    val bannerConfig = rsRepository.getSponsorConfig(
                        type = contentType,
                        competitionId = competitionSwitcher.getCompetition().competitionId,
                        format = competitionStructure.phase
                    )
                    val bannerContext = rsRepository.getBannerContext(
                        type = contentType,
                        competitionId = competitionSwitcher.getCompetition().competitionId
                    )
                    bannerConfig?.let {
                        AdBannerModel(
                            AppAdSize.BANNER,
                            it.adUnitId,
                            it.firstbannerTargetingPos,
                            competitionSwitcher.getCompetition().competitionCode,
                            null,
                            it.trackingName,
                            bannerContext
                        )
                    }
                }?.let {
                    val adItem = AdItem(date = date, pageIndex = pageIndex, adViewModel = it)
                    // The ad goes just after the last item on the requested day. For example, if
                    // such items sit at indices 2 to 4, the ad goes in at 5. With no item on that
                    // day it goes after the first item, and into an empty list at index 0.
                    val lastItemForAd = items.findLast { item -> item.date.isSameDay(adItem.date) }
                        ?: items.firstOrNull()
                    items.toMutableList().apply {
                        add(lastItemForAd?.let { items.indexOf(it) + 1 } ?: 0, adItem)
                    }
                }

                val updatedItems = (updatedSponsorAndAd ?: items).distinctBy { it.hashCode() }

                val dateHeaders: List<Header> = currentState.value.dateHeaders

                // Determine the selected header index based on the requested 'date'
                val selectedHeader = dateHeaders.find { (it as Header.DateHeader).date.isSameDay(date) }
                // If dateHeaders is empty, lastIndex is -1, so no header is selected.
                val selectedHeaderIndex = if (selectedHeader != null) {
                    dateHeaders.indexOf(selectedHeader)
                } else {
                    // If exact match not found, find the next existing date
                    dateHeaders.indexOfFirst { (it as Header.DateHeader).date.after(date) }
                        .takeIf { it != -1 } ?: dateHeaders.lastIndex
                }

                currentState.value.copy(
                    items = updatedItems,
                    selectedHeaderIndex = selectedHeaderIndex,
                    itemToFocus = itemToFocus,
                    initialLoadingState = LoadingState.IDLE
                )
            }

        }
        // The same state that is emitted is returned to the caller.
        currentState.emit(value = newState)
        return newState
    }
}
