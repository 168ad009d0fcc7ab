/*
 * Holds the list of match tabs together with the selected tab and its index.
 */
package com.bradara.feature.match.ui.match.data

data class MatchesState(
    val tabs: List<MatchesTab>,
    val selectedTab: MatchesTab,
    val selectedTabIndex: Int,
)
