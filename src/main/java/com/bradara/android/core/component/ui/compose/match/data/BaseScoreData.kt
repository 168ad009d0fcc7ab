/*
 * Sealed score base with both teams' goals and red-card flags; it narrows the inherited match time
 * to non-null.
 */
package com.bradara.android.core.component.ui.compose.match.data

sealed class BaseScoreData(
    override val matchTime: String,
    open val homeTeamScore: Int,
    open val awayTeamScore: Int,
    open val homeTeamWithRedCards: Boolean,
    open val awayTeamWithRedCards: Boolean
) : GenericMatchUnitScoreData(matchTime)
