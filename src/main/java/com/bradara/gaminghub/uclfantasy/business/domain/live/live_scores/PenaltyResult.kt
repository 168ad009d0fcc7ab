package com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores

/** The outcome of one shot of a penalty shoot-out, as the live feed spells it. */
enum class PenaltyResult(val text: String) {
    GOAL("goal"),
    MISS("miss"),
    UNKNOWN("")
}
