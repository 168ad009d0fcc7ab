/*
 * Holds the same time, score and red-card fields as ResultMatchScoreData, so only its type marks
 * the match as suspended to code that checks it.
 */
package com.bradara.android.core.component.ui.compose.match.data

data class SuspendedMatchScoreData(
    override val matchTime: String,
    override val homeTeamScore: Int,
    override val awayTeamScore: Int,
    override val homeTeamWithRedCards: Boolean,
    override val awayTeamWithRedCards: Boolean
) : BaseScoreData(matchTime, homeTeamScore, awayTeamScore, homeTeamWithRedCards, awayTeamWithRedCards)
