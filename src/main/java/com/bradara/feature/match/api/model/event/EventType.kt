package com.bradara.feature.match.api.model.event

/**
 * Kind of a match event as the events endpoint sends it.
 */
enum class EventType {
    GOAL,
    YELLOW_CARD,
    RED_CARD,
    RED_YELLOW_CARD,
    SUBSTITUTION,
    PENALTY,
}
