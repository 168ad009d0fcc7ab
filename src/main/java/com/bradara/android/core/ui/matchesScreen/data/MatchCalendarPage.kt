package com.bradara.android.core.ui.matchesScreen.data

import com.bradara.ucl.ui.matchesScreen.toDateApiString
import java.util.Date

/**
 * Used to represent a page of matches
 */
data class MatchCalendarPage(
    val from: Date,
    val to: Date,
    val index: Int,
    val headers: List<Header>,
) {
    /**
     * Shows the date range, the page index and the total number of matches and draws
     */
    override fun toString(): String = buildString {
        // Output shape is [from:to] [index] (count); page 3 with 12 entries ends "[3] (12)".
        append("[")
        append(from.toDateApiString())
        append(':')
        append(to.toDateApiString())
        append("] [")
        append(index)
        append("] (")
        // Draws and matches are summed together across all headers; with no headers the count is
        // 0.
        append(headers.sumOf { it.drawsCount + it.matchesCount })
        append(')')
    }
}
