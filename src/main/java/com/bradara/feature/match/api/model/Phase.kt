package com.bradara.feature.match.api.model

/**
 * Period of play of a match or of a match event, in the order a match runs through them.
 */
enum class Phase {
    PRE_MATCH,
    FIRST_HALF,
    HALF_TIME_BREAK,
    SECOND_HALF,
    END_SECOND_HALF,
    EXTRA_FIRST_HALF,
    EXTRA_HALF_TIME,
    EXTRA_SECOND_HALF,
    END_EXTRA_SECOND_HALF,
    PENALTIES,
    PAUSE,
    FULL_TIME,
}
