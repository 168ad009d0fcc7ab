/*
 * Score data for a match that has not been played yet, carrying its date.
 */
package com.bradara.feature.match.ui.data

internal data class UpcomingMatchScoreData(
    val matchDate: MatchDate
) : GenericMatchUnitScoreData()
