package com.bradara.feature.eidos.article

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bradara.feature.eidos.ui.data.ArticleAnchor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls the list to the item of the active anchor, offset by the anchor bar height,
 * and flags the scroll as running until the launched job completes.
 */
internal suspend fun autoScrollToActiveAnchor(
  shouldScroll: Boolean,
  anchors: List<ArticleAnchor>,
  anchorAreaHeight: MutableState<Int>,
  coroutineScope: CoroutineScope,
  anchor: State<Int>,
  isScrolling: MutableState<Boolean>,
  listState: LazyListState,
  firstVisibleIndex: State<Int>
) {
  // -1 means no active anchor, so nothing is launched.
  if (anchor.value != -1 && shouldScroll) {
    val anchorIndex = anchor.value
    val actualIndex = anchors[anchorIndex].anchoredItemIndex
    val offset =  if (anchors.isNotEmpty()) -anchorAreaHeight.value else 0

    val job = coroutineScope.launch {
      isScrolling.value = true
      // The target index is the anchored item index itself, independent of the current scroll position.
      listState.animateScrollToItem(actualIndex, offset)
    }
    // invokeOnCompletion runs on normal finish, failure or cancellation, so the flag is always
    // cleared.
    job.invokeOnCompletion {
      isScrolling.value = false
    }
  }
}
