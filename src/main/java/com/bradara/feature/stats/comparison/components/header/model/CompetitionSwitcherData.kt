package com.bradara.feature.stats.comparison.components.header.model

import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem

/**
 * Nothing here requires selectedItem to be one of items.
 */
data class CompetitionSwitcherData(
    val items: List<CompetitionSwitcherItem>,
    val selectedItem: CompetitionSwitcherItem
) {
    /**
     * The same items with another selection, as the header's competition switcher picks it.
     */
    fun withSelectedItem(item: CompetitionSwitcherItem) = copy(selectedItem = item)
}
