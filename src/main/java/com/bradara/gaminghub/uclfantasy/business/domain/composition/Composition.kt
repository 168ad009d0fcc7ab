package com.bradara.gaminghub.uclfantasy.business.domain.composition

import java.io.Serializable

/**
 * A team formation the game allows: how many goalkeepers, defenders, midfielders and forwards
 * start, and whether it is the default one.
 */
data class Composition(
    val compId: Int,
    val gk: Int?,
    val def: Int?,
    val mid: Int?,
    val fwd: Int?,
    val isDefault: Int?,
    val isActive: Int?
) : Serializable
