package com.bradara.android.core.ui.matches.data

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.ui.matchesScreen.data.DataPosition
import com.bradara.feature.match.ui.match.data.Item
import com.bradara.feature.match.ui.match.data.MatchItem

/**
 * Puts the updated match in place of its item, in the cached page and in the shown list. A match
 * that is not loaded leaves both untouched.
 */
internal suspend fun FixturesAndResultScreenDataContainer.updateMatchWrapper(matchWrapper: MatchWrapper) {
    synchronized(dataMap) {
        dataMap.entries.forEach { entry ->
            val index = entry.value.indexOfFirst { it.id == matchWrapper.id }
            if (index > -1) {
                entry.setValue(entry.value.toMutableList().also { it[index] = itemRepository.toMatchItem(matchWrapper, entry.key.pageIndex) })
            }
        }
    }
    val state = pagingState.value
    val index = state.items.indexOfFirst { it is MatchItem && it.id == matchWrapper.id }
    if (index > -1) {
        val items = state.items.toMutableList()
        items[index] = itemRepository.toMatchItem(matchWrapper, items[index].pageIndex)
        pagingState.emit(state.copy(items = items))
    }
}

/**
 * Loads the page before the item's page in front of the shown items; the first page requests
 * nothing.
 */
internal suspend fun FixturesAndResultScreenDataContainer.loadPrependedPage(item: Item) {
    val previousPageIndex = item.pageIndex - 1
    if (previousPageIndex >= 0) {
        requestPage(previousPageIndex, DataPosition.PREPEND)
    }
}
