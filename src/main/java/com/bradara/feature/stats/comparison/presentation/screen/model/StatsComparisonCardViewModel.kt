/*
 * Adapts a stats group and a ready item list to the collapsible card contract, reading the title
 * and expanded state from the group on every call.
 */
package com.bradara.feature.stats.comparison.presentation.screen.model

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.feature.stats.common.models.StatsTypeGroup

class StatsComparisonCardViewModel(
    private val group: StatsTypeGroup,
    private val items: List<Any>,
) : StatsCollapsibleCardViewModel {

    /**
     * Expanding and collapsing are no-ops, so isExpanded only ever reflects the group's flag.
     */
    override fun onExpanded() {}

    override fun title(): ComposeStringBuilder = ComposeStringBuilder(group.title)

    override fun onCollapsed() {}

    override fun isExpanded(): Boolean = group.isExpanded

    override fun items(): List<Any> = items
}
