/*
 * Holds each team's penalty shoot-out kicks, their shoot-out scores, and whether the score should
 * be shown.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail

import com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores.PenaltyShoot

data class LivePenalties(
    val homeTeam: List<PenaltyShoot>,
    val awayTeam: List<PenaltyShoot>,
    val hTeamPenaltyScore: Int,
    val aTeamPenaltyScore: Int,
    val showPenaltyScore: Boolean,
)
