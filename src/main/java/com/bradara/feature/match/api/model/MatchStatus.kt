package com.bradara.feature.match.api.model

/**
 * Status of a match as the match API sends it.
 */
enum class MatchStatus {
    UPCOMING,
    LIVE,
    FINISHED,
    POSTPONED,
    CANCELED,
    SUSPENDED,
    ABANDONED,
    UNKNOWN,
}
