/*
 * Holds a finished score, meaning the match time, both teams' goals and red-card flags, all
 * forwarded unchanged to the shared score base type.
 */
package com.bradara.android.core.component.ui.compose.match.data

data class ResultMatchScoreData(
    override val matchTime: String,
    override val homeTeamScore: Int,
    override val awayTeamScore: Int,
    override val homeTeamWithRedCards: Boolean,
    override val awayTeamWithRedCards: Boolean
) : BaseScoreData(matchTime, homeTeamScore, awayTeamScore, homeTeamWithRedCards, awayTeamWithRedCards)
