package com.bradara.gaminghub.uclfantasy.business.domain.mixed

/**
 * The game's "mixed" feed, polled while the game is open: [version] changes whenever the game's
 * data changes on the server (a match day starts or ends, points are updated), and [matchdayId]
 * is the current match day.
 */
data class Mixed(
    val version: Int,
    val matchdayId: Int?
)
