/*
 * Score data holding only a match time string, which is also forwarded to the
 * GenericMatchUnitScoreData constructor.
 */
package com.bradara.android.core.component.ui.compose.match.data

data class UpcomingMatchScoreData(
    override val matchTime: String
) : GenericMatchUnitScoreData(matchTime)
