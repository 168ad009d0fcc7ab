/*
 * Score entry for one team ID, with its penalty count and shootout kicks; isWinner is an Int.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores

data class ScoreLine(
    val gS: Int,
    val isWinner: Int,
    val tId: Int,
    val tName: String,
    val penalty: Int,
    val penaltyShoots: List<PenaltyShoot>
)
