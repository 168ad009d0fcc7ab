package com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamestate

/** The live-scoring status of a match as the live feed numbers it. */
enum class LiveScoringStateEnum(val id: Int) {
    PRE(0),
    LIVE(1),
    POST(2)
}
