/*
 * Pairs a kicker's player and team IDs, both strings, with that kick's PenaltyResult.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores

data class PenaltyShoot(
    val playerId: String,
    val teamId: String,
    val penaltyResult: PenaltyResult
)
