package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import kotlinx.coroutines.flow.FlowCollector

/** Forwards load-state updates only when the tracked load state is not loading. */
internal class SettledRefreshFilter(
    private val downstream: FlowCollector<CombinedLoadStates>,
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // Updates where that state is Loading or Error are dropped, so the collector sees only
        // settled pages.
        if (value.refresh is LoadState.NotLoading) downstream.emit(value)
    }
}
