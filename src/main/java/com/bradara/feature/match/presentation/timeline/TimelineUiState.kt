/*
 * Holds a timeline screen's live flag and its untyped list of display items.
 */
package com.bradara.feature.match.presentation.timeline

data class TimelineUiState(
    val isLive: Boolean,
    val events: List<Any>,
)
