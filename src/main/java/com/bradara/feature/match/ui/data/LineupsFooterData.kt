/*
 * Footer variant that pairs the match date with its broadcaster list.
 */
package com.bradara.feature.match.ui.data

data class LineupsFooterData(
    val matchDate: MatchDate,
    val broadcasters: List<BroadcasterUiModel>
) : BaseMatchUnitFooterData()
