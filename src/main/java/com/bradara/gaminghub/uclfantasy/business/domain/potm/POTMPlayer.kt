package com.bradara.gaminghub.uclfantasy.business.domain.potm

import java.io.Serializable

/** A player of the match of one match day's match, with the match's teams and score. */
data class POTMPlayer(
    val mId: Int?,
    val mdId: Int?,
    val pId: Int?,
    val pDName: String?,
    val playerImageUrl: String?,
    val skillDesc: String?,
    val tId: Int?,
    val htId: Int?,
    val htCCode: String?,
    val htScore: String?,
    val atCCode: String?,
    val atScore: String?
) : Serializable
