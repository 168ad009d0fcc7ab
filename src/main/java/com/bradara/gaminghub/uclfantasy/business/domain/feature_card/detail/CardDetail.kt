package com.bradara.gaminghub.uclfantasy.business.domain.feature_card.detail

import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail

/**
 * The user's feature card as the gameplay service describes it: the user scenario (utCode, and
 * its newer code utCodeNew) and the tournament scenario (trCode), the match day and game day it
 * is about and whether the match day is locked, the team's points, the deadline (local time with
 * the config offset) and the players of the user's team.
 */
data class CardDetail(
    val utCode: String?,
    val utCodeNew: String?,
    val trCode: String?,
    val matchDay: Int?,
    val gameDay: Int?,
    val ptGameday: Int?,
    val isFixturePtCardGDID: Int?,
    val mdIsLckd: Int?,
    val isReturningUser: Int?,
    val gdPoints: Double?,
    val deadLineDateLocalWithOffset: String?,
    val playerDetails: List<PlayerDetail>?
)
