package com.bradara.feature.homefeed.presentation

import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel

/**
 * Immutable UI state for the Home Feed screen.
 *
 * [isRefreshing] is true while the feed is being refreshed.
 *
 * [cards] is the list of cards shown in the feed.
 */
data class HomeFeedUiState(
    val isRefreshing: Boolean,
    val cards: List<HomeFeedCardUiModel>,
)
