package com.bradara.feature.match.ui.data.legacy

/**
 * State of a match as the UI shows it.
 */
enum class MatchStatusModel {
    UPCOMING,
    LIVE,
    FINISHED,
    POSTPONED,
    CANCELED,
    SUSPENDED,
    ABANDONED,
    UNKNOWN,
}
