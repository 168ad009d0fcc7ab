/*
 * Match stages. The declaration order fixes each constant's ordinal and the order that values()
 * returns.
 */
package com.bradara.android.core.api.match.model

enum class Phase {
    PRE_MATCH,
    FIRST_HALF,
    HALF_TIME_BREAK,
    SECOND_HALF,
    END_SECOND_HALF,
    EXTRA_TIME_FIRST_HALF,
    EXTRA_TIME_BREAK,
    EXTRA_TIME_SECOND_HALF,
    END_EXTRA_TIME_SECOND_HALF,
    PENALTY,
    PAUSE,
    FULL_TIME,
}
