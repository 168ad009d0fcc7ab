package com.bradara.feature.homefeed.presentation

import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel

/**
 * Immutable UI state for the Home Feed screen.
 *
 * [isRefreshing] is true while the feed is being refreshed.
 *
 * [cards] is the list of cards shown in the feed.
 *
 * [stubIndex] holds the card indexes an ad slot follows; the n-th entry takes the n-th ad.
 */
data class HomeFeedUiState(
    val isRefreshing: Boolean,
    val cards: List<HomeFeedCardUiModel>,
    val stubIndex: List<Int> = emptyList(),
)
