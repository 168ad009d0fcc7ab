package com.bradara.android.core.component.ui.liveblog.matchevent.minute

/**
 * The minute shown beside a live blog match event, and the added time when there is some.
 */
interface MatchEventMinuteViewModel {
    val minute: String
    val injuryTime: String?
}
