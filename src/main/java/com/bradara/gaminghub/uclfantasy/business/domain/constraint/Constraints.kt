package com.bradara.gaminghub.uclfantasy.business.domain.constraint

import java.io.Serializable

/** The game's current limits: the open game day and match day, and the player price range. */
data class Constraints(
    val gamedayId: Int?,
    val matchdayId: Int?,
    val newPriceFilter: NewPriceFilter?
) : Serializable

/** The price range of the players, in millions. */
data class NewPriceFilter(
    val min: Float,
    val max: Float
) : Serializable
