package com.bradara.gaminghub.uclfantasy.business.domain.feature_card

/** The user scenario the gamer card is in ("utCode"), as the game's cards name it. */
enum class UserScenarioCode(val value: String) {
    TRANSFER("UT_TRF"),
    SUBSTITUTION("UT_SUB"),
    LIVE("UT_LIVE")
}
