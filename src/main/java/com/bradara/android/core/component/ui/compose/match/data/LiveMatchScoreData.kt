/*
 * Concrete score for a match in play: it passes every score field up to BaseScoreData and adds a
 * flag for showing a goal message.
 */
package com.bradara.android.core.component.ui.compose.match.data

/**
 * As a data class, equality and copy cover all six fields.
 */
data class LiveMatchScoreData(
    override val matchTime: String,
    override val homeTeamScore: Int,
    override val awayTeamScore: Int,
    override val homeTeamWithRedCards: Boolean,
    override val awayTeamWithRedCards: Boolean,
    val displayGoalMessage: Boolean
) : BaseScoreData(
    matchTime = matchTime,
    homeTeamScore = homeTeamScore,
    awayTeamScore = awayTeamScore,
    homeTeamWithRedCards = homeTeamWithRedCards,
    awayTeamWithRedCards = awayTeamWithRedCards
)
