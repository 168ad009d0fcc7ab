package com.bradara.gaminghub.uclfantasy.framework.datasource.network

/** The user's gameplay endpoints, as paths after the user's gameplay base URL. */
enum class GamePlayAPI(val value: String) {
    GAME_DAY("gamedays"),
    CREATE_TEAM("createteam"),
    TEAM("team"),
    CAPTAIN("captain"),
    SUBSTITUTION("substitution"),
    BOOSTER("booster"),
    TRANSFER("transfer")
}
