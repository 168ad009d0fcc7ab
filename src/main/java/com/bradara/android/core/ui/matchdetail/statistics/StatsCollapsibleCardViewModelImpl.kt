/*
 * Holds one statistics category for a collapsible card: a title, its rows and the expanded flag,
 * all fixed when the instance is built. The card reads them through title, items and isExpanded.
 * User toggles go through onExpanded and onCollapsed to StatsCollapsingTracker, keyed by the
 * tracking category name.
 */
package com.bradara.android.core.ui.matchdetail.statistics

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel

data class StatsCollapsibleCardViewModelImpl(
    val categoryTitle: ComposeStringBuilder,
    val listOfStatistics: List<StatsRowViewModel>,
    val expanded: Boolean,
    val trackingCategoryName: String
) : StatsCollapsibleCardViewModel {

    override fun title(): ComposeStringBuilder = categoryTitle

    override fun items(): List<Any> = listOfStatistics

    override fun isExpanded(): Boolean = expanded

    /**
     * Only reports the toggle to the tracker; expanded is a val and is not changed here.
     */
    override fun onCollapsed() {
        StatsCollapsingTracker.track(trackingCategoryName, false)
    }

    override fun onExpanded() {
        StatsCollapsingTracker.track(trackingCategoryName, true)
    }

    companion object {
        /**
         * Wraps the plain title string in a ComposeStringBuilder; every other argument is stored
         * exactly as given.
         */
        fun create(
            categoryTitle: String,
            trackingCategoryNameResId: String,
            listOfStatistics: ArrayList<StatsRowViewModel>,
            isExpanded: Boolean
        ) = StatsCollapsibleCardViewModelImpl(
            categoryTitle = ComposeStringBuilder(
                string = categoryTitle
            ),
            listOfStatistics = listOfStatistics,
            expanded = isExpanded,
            trackingCategoryName = trackingCategoryNameResId
        )
    }
}
