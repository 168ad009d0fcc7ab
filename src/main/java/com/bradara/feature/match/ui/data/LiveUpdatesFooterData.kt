/*
 * Footer variant carrying only the match date, with no broadcasters.
 */
package com.bradara.feature.match.ui.data

data class LiveUpdatesFooterData(
    val matchDate: MatchDate,
) : BaseMatchUnitFooterData()
