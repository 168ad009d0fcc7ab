/*
 * Immutable record of one player's live statistics; data-class equality, hashing and copy cover
 * all thirty-one fields.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores

/**
 * Only pStatus, pValue, sPerc and tCode accept null; tID is a String, while pID and mID are Int.
 */
data class PStat(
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
    val mPlayedCount: Int,
    val oF: Int,
    val oG: Int,
    val pC: Int,
    val pE: Int,
    val pFName: String,
    val pID: Int,
    val pM: Int,
    val pS: Int,
    val pStatus: String?,
    val pValue: String?,
    val rC: Int,
    val sPerc: String?,
    val sS: Int,
    val saves: Int,
    val skill: Int,
    val tCode: String?,
    val tID: String,
    val tName: String,
    val yC: Int,

)
