package com.bradara.android.core.component.ui.compose.timeline

/**
 * Where a row sits in the timeline, which decides where the line starts and ends.
 */
enum class TimelineItemPlacement {
    FIRST, MIDDLE, LAST
}
