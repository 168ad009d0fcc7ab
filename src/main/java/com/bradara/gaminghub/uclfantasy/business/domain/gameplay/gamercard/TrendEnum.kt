package com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard

/** Which way a rank or points total moved since the last match day. */
enum class TrendEnum {
    UP,
    NEUTRAL,
    DOWN
}

/** The feed's trend number: above zero is up, below zero down, zero no change. */
fun Int.toTrendEnum(): TrendEnum = when {
    this > 0 -> TrendEnum.UP
    this < 0 -> TrendEnum.DOWN
    else -> TrendEnum.NEUTRAL
}
