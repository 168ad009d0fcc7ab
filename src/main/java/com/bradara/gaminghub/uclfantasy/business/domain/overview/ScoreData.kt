package com.bradara.gaminghub.uclfantasy.business.domain.overview

import java.io.Serializable

/**
 * One row of a points list: the match day (when known), its label (a date or a round name), the
 * points with their label, and the bare points (null when none yet).
 */
data class ScoreData(
    val md: Int? = null,
    val date: String,
    val points: String,
    val pointsInt: Int?
) : Serializable {
    val label: String = date

    @get:JvmName("ptsWithPtsLabelText")
    val ptsWithPtsLabel: String = points

    fun getPtsWithPtsLabel(): String = points

    val pts: Int? = pointsInt
}
