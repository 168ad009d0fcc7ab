/*
 * Footer variant for a match unit that holds only its broadcaster list.
 */
package com.bradara.feature.match.ui.data

data class BroadcasterFooterData(
    val broadcasters: List<BroadcasterUiModel>,
) : BaseMatchUnitFooterData()
