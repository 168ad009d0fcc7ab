package com.bradara.feature.match.ui.data

/**
 * Footer of a match decided on penalties: the shoot-out score of each team.
 */
data class ResultPenaltiesFooterData(
    val penaltyHomeScore: Int,
    val penaltyAwayScore: Int,
) : BaseMatchUnitFooterData()
