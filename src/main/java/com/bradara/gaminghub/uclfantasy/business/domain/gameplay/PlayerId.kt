package com.bradara.gaminghub.uclfantasy.business.domain.gameplay

import java.io.Serializable

/**
 * One player entry of the user's team as the gameplay service returns it: where he stands
 * (bench position 0 = on the pitch), captaincy, lineup status and this match day's points.
 */
data class PlayerId(
    val id: Int,
    val benchposition: Int? = null,
    val orgbenchposition: Int? = null,
    val iscaptain: Int? = null,
    val capchgflag: Int? = null,
    val isActive: Int? = null,
    val isplayed: Int? = null,
    val lineupStatus: String? = null,
    val mom: Int? = null,
    val overallpoints: Int? = null,
    val overallpointsnew: Double? = null,
    val RC: Int? = null,
    val vscountrycode: String? = null,
    val vsteamloc: String? = null,
    val mhdate: String? = null
) : Serializable
