package com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches

/**
 * The three sections the event companion's match list is split into, in the order they are shown.
 */
enum class EventCompanionMatchesSubListHeader {
    Previous, Live, Upcoming
}
