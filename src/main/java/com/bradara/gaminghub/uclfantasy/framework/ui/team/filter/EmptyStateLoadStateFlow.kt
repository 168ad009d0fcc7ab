package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@JvmInline
internal value class EmptyStateLoadStateFlow(
    val source: Flow<CombinedLoadStates>,
): Flow<CombinedLoadStates> {
    /**
     * Each collect starts a fresh collection of source, and every value passes through
     * SettledRefreshFilter before reaching collector.
     */
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        source.collect(SettledRefreshFilter(collector))
    }
}
