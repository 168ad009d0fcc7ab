package com.bradara.gaminghub.uclfantasy.business.domain.matchdetails

/** A player named in a match's stats: a scorer, assister or the Player of the Match. */
data class Player(
    val playerId: String? = null,
    val playerName: String? = null,
    val playerImageUrl: String? = null,
    /** How many times the player made the stat, e.g. 2 for two goals. */
    val count: Int? = null
)
