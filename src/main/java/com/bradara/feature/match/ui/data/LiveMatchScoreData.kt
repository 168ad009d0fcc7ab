package com.bradara.feature.match.ui.data

/**
 * Score of a match being played. displayGoalMessage shows the goal label before the score;
 * isPenalties marks a match in its penalty shoot-out.
 */
data class LiveMatchScoreData(
    val matchDate: MatchDate,
    val homeTeamScore: Int,
    val awayTeamScore: Int,
    val homeTeamWithRedCards: Boolean,
    val awayTeamWithRedCards: Boolean,
    val displayGoalMessage: Boolean,
    val isPenalties: Boolean,
) : BaseScoreData()
