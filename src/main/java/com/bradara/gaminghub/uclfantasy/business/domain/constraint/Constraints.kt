package com.bradara.gaminghub.uclfantasy.business.domain.constraint

import java.io.Serializable

/**
 * The game's current limits: the open game day and match day, the player price range and the
 * budget of a team (in millions).
 */
data class Constraints(
    val gamedayId: Int?,
    val matchdayId: Int?,
    val newPriceFilter: NewPriceFilter?,
    val maxTeamValue: Double?
) : Serializable

/** The price range of the players, in millions. */
data class NewPriceFilter(
    val min: Float,
    val max: Float
) : Serializable
