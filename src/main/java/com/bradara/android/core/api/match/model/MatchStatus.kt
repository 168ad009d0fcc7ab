/*
 * Match lifecycle states, including UNKNOWN, decoded for MatchJsonAdapter's required status.
 */
package com.bradara.android.core.api.match.model

enum class MatchStatus {
    UNKNOWN, FINISHED, UPCOMING, LIVE, SUSPENDED, POSTPONED, CANCELED, ABANDONED
}
