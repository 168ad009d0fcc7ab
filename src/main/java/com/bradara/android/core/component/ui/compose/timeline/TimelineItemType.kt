package com.bradara.android.core.component.ui.compose.timeline

/**
 * What a timeline row is: an event (drawn with a dot on the line) or an item under an event.
 */
enum class TimelineItemType {
    EVENT, ITEM
}
