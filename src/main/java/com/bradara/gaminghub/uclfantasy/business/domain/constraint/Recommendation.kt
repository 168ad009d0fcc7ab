package com.bradara.gaminghub.uclfantasy.business.domain.constraint

import java.io.Serializable

/** A recommendation of the player list: the players column it ranks by. */
data class Recommendation(
    val id: String
) : Serializable
