/*
 * Selects the active anchor from the scroll position. It finds the first visible list item whose
 * index, minus listOffset, is one of the anchored item indexes. If that item is not already the
 * active anchor's item and its offset falls inside the threshold band, it tells the view model to
 * select the matching anchor with autoScroll set to false. Nothing changes while sync is paused or
 * when no anchored item is visible.
 */
package com.bradara.feature.eidos.article

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.bradara.android.core.component.ui.compose.runOnSuccess
import com.bradara.feature.eidos.ui.data.ArticleAnchor

// Activates the anchor whose list item sits between one and two thresholds from the top.
fun syncActiveAnchor(
    isAnchorSyncPaused: MutableState<Boolean>,
    listState: LazyListState,
    anchoredItemIndexes: State<List<Int>>,
    listOffset: State<Int>,
    anchors: List<ArticleAnchor>,
    anchorThreshold: MutableState<Int>,
    activeAnchorIndex: State<Int>,
    viewModel: ArticleDetailScreenViewModel,
) {
    // While paused, the active anchor stays as it is whatever the scroll position.
    if (isAnchorSyncPaused.value) return

    // listOffset converts list positions to anchored indexes; with an offset of 2, visible item 7
    // matches anchored index 5.
    val middleAnchorItem = listState.layoutInfo.visibleItemsInfo.firstOrNull {
        anchoredItemIndexes.value.contains(it.index - listOffset.value)
    } ?: return

    // activeAnchorIndex must lie within anchors, because it is read without a bounds check. With a
    // threshold of 100, offsets 100 through 200 inclusive qualify.
    val isMiddleAnchorInThreshold = anchors[activeAnchorIndex.value].anchoredItemIndex != middleAnchorItem.index - listOffset.value &&
            anchorThreshold.value <= middleAnchorItem.offset &&
            middleAnchorItem.offset <= anchorThreshold.value * 2

    if (isMiddleAnchorInThreshold) {
        anchors.firstOrNull { it.anchoredItemIndex == middleAnchorItem.index - listOffset.value }
            ?.let {
                // indexOf compares by equals, so if anchors holds equal duplicates, the first
                // one's position is selected.
                val selectedIndex = anchors.indexOf(it)
                viewModel.uiState.value.runOnSuccess {
                    viewModel.onAnchorSelected(selectedIndex, autoScroll = false)
                }
            }
    }
}
