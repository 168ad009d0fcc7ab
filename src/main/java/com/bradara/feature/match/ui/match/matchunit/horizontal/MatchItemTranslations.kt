/*
 * Groups the display strings passed through to the match unit for its labels.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

data class MatchItemTranslations(
    val noDataAvailable: String,
    val watchHighlights: String,
    val liveUpdates: String,
    val lineUps: String,
    val goal: String,
    val emptyMessage: String,
    val live: String,
    )
