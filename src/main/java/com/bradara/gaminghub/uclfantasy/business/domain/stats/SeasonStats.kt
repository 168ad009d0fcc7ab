package com.bradara.gaminghub.uclfantasy.business.domain.stats

import java.io.Serializable

/** One season statistics card: a category and its leading players (or teams). */
data class SeasonStats(
    val cardName: String?,
    val cardNameTransText: String?,
    val categoryid: Int?,
    val players: List<PlayerInfo>
) : Serializable

/** One row of a season statistics card. */
data class PlayerInfo(
    val pId: Int?,
    val pDName: String?,
    val tName: String?,
    val cCode: String?,
    val htCCode: String?,
    val aTCCode: String?,
    val skill: Int?,
    val stats: String?,
    val orderPosition: Int?,
    val imageUrl: String?,
    val teamLogoUrl: String?,
    val showEqualSymbol: Boolean = false
) : Serializable
