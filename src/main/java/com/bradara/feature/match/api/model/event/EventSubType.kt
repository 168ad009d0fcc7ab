package com.bradara.feature.match.api.model.event

/**
 * Detail of a match event: the kind of goal, or how a penalty ended.
 */
enum class EventSubType {
    SCORED,
    GOAL,
    OWN,
    OWN_GOAL,
    PENALTY,
    PENALTY_GOAL,
    PENALTY_FINISHED,
    FOULED_PENALTY_FINISHED,
}
