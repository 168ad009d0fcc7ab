/*
 * Moves the selected date header to the day of the focused item.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.feature.match.ui.data.isSameDay
import com.bradara.feature.match.ui.match.data.Item

internal suspend fun FixturesAndResultScreenDataContainer.focusItem(item: Item) {
    // Emits only when a header for that day exists and is not already selected.
    pagingState.value.dateHeaders.indexOfFirst { it.date.isSameDay(item.date) }
        .takeIf { it != -1 && it != pagingState.value.selectedHeaderIndex }
        ?.let { index ->
            pagingState.emit(pagingState.value.copy(selectedHeaderIndex = index))
        }
}
