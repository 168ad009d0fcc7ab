/*
 * Immutable record of integer counters plus a few string fields, with no behaviour beyond data
 * class equality, copy and toString.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores

data class PPoint(
    val bR: Int,
    val cS: Int,
    val fP: String,
    val gA: Int,
    val gC: Int,
    val gDID: Int,
    val gOB: Int,
    val gS: Int,
    val iSWIN: Int,
    val mID: Int,
    val mOM: Int,
    val oF: Int,
    val oG: Int,
    val pC: Int,
    val pE: Int,
    val pFName: String,
    val pID: Int,
    val pM: Int,
    val pS: Int,
    val rC: Int,
    val sS: Int,
    val skill: Int,
    val tID: String,
    val tPoints: Int,
    val yC: Int
)
