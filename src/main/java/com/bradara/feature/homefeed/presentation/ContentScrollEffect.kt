package com.bradara.feature.homefeed.presentation

import com.bradara.feature.common.components.lazylist.ListVisibleItemState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * Suspends until listVisibleItemFlow completes, so it must run in a coroutine scoped to the
 * screen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun ContentScrollEffect(state: ListVisibleItemState, viewModel: HomeFeedV2ViewModel) {
    state.listVisibleItemFlow
        // Report each visible position on its own; a newer list replaces the one still being emitted.
        .flatMapLatest { positions ->
            flow {
                positions.forEach { emit(it) }
            }
        }
        .collectLatest {
            // If this call is still suspended when the next position arrives, collectLatest
            // cancels it.
            viewModel.onViewAtPositionSeen(it)
        }
}
