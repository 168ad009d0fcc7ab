/*
 * Forwards each emission of the list's visible item indexes to the view model, suspending until
 * the flow completes or the calling coroutine is cancelled.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.common.components.lazylist.ListVisibleItemState
import kotlinx.coroutines.flow.collectLatest

suspend fun collectVisibleIndexes(initState: ListVisibleItemState, viewModel: HomeFeedV2ViewModel) {
    initState.visibleItemIndexes.collectLatest {
        viewModel.onViewVisible(it)
    }
}
