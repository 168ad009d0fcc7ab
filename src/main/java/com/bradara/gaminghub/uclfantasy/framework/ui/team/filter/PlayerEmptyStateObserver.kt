package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import kotlinx.coroutines.flow.distinctUntilChangedBy

@JvmInline
internal value class PlayerEmptyStateObserver(
    private val fragment: CreatePlayerFilterFragment,
) {
    /**
     * Returns at once without collecting when nameAdapter is null. Otherwise it suspends while
     * collecting, and repeats that refreshLoadState treats as equal are dropped.
     */
    suspend operator fun invoke() {
        fragment
            .nameAdapter
            ?.loadStateFlow
            ?.distinctUntilChangedBy(refreshLoadState)
            ?.let(::EmptyStateLoadStateFlow)
            ?.collect(PlayerEmptyStateCollector(fragment))
    }
}
