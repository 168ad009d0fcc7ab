package com.bradara.feature.match.api.model.event

import com.squareup.moshi.Json

/**
 * Kind of an entry of the match timeline: cards, goals, substitutions, penalties of a shoot-out,
 * and the start, interruptions, added time and end of the match.
 */
enum class EventResponseType {
    @Json(name = "YELLOW_CARD") YELLOW,
    @Json(name = "RED_CARD") RED,
    @Json(name = "RED_YELLOW_CARD") YELLOW_TO_RED,
    GOAL,
    SUBSTITUTION,
    PENALTY,
    MATCH_START,
    MATCH_INTERRUPTED,
    INJURY_TIME,
    ADDED_TIME,
    MATCH_FULL_TIME,
}
