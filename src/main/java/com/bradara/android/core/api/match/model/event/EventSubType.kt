/*
 * Holds the fixed set of values an event's subType may carry.
 */
package com.bradara.android.core.api.match.model.event

enum class EventSubType {
    MISS,
    GOAL,
    PENALTY_GOAL,
    FULL_TIME,
    OWN_GOAL,
    PENALTY_SECOND_MARK,
}
