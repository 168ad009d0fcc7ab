/*
 * Holds three mutable gameplay flags; defaults mark only the last gameday as live.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamestate

import java.io.Serializable

data class GamePlayState(
    var isLastGDLive: Boolean = true,
    var isPointCalculationInProgress: Boolean = false,
    var isLive: Boolean = false
) : Serializable
