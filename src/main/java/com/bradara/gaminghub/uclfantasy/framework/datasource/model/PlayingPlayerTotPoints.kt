package com.bradara.gaminghub.uclfantasy.framework.datasource.model

/** The live total points of each playing player, keyed by player id. */
data class PlayingPlayerTotPoints(
    val totalPoints: Map<String, Int>
)
