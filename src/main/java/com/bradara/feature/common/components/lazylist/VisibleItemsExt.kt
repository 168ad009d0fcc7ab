package com.bradara.feature.common.components.lazylist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Watches which items of a lazy list are on screen. Once the list has rested for
 * [debounceMillis], an item counts as visible when at least [visibleThresholdPercent] percent of
 * it lies inside the viewport. It is attached to the list as its nested-scroll connection.
 */
@OptIn(FlowPreview::class)
class ListVisibleItemState(
    private val listState: LazyListState,
    coroutineScope: CoroutineScope,
    private val visibleThresholdPercent: Float,
    debounceMillis: Long,
) : NestedScrollConnection {

    private val visibleIndexes = MutableStateFlow<List<Int>>(emptyList())

    /**
     * The indexes of the visible items, in list order.
     */
    val visibleItemIndexes: StateFlow<List<Int>> = visibleIndexes

    /**
     * The same indexes, one list each time the visible items change.
     */
    val listVisibleItemFlow: Flow<List<Int>> = visibleIndexes

    /**
     * The index of the last visible item; -1 while no item is visible.
     */
    val lastVisibleListIndex: Flow<Int> = visibleIndexes.map { it.lastOrNull() ?: -1 }.distinctUntilChanged()

    init {
        coroutineScope.launch {
            snapshotFlow { computeVisibleIndexes() }
                .distinctUntilChanged()
                .debounce(debounceMillis)
                .collect { visibleIndexes.value = it }
        }
    }

    /**
     * Scrolls the list to [index]; the visible items follow once it rests.
     */
    suspend fun programmaticScroll(index: Int) {
        listState.animateScrollToItem(index)
    }

    private fun computeVisibleIndexes(): List<Int> {
        val layoutInfo = listState.layoutInfo
        val viewportStart = layoutInfo.viewportStartOffset
        val viewportEnd = layoutInfo.viewportEndOffset
        return layoutInfo.visibleItemsInfo.filter { item ->
            val shown = minOf(item.offset + item.size, viewportEnd) - maxOf(item.offset, viewportStart)
            item.size > 0 && shown * 100f / item.size >= visibleThresholdPercent
        }.map { it.index }
    }
}
