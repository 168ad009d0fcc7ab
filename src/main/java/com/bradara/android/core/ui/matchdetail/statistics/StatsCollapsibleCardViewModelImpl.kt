package com.bradara.android.core.ui.matchdetail.statistics

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsCollapsibleCardViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel

data class StatsCollapsibleCardViewModelImpl(
    override val categoryTitle: ComposeStringBuilder,
    override val listOfStatistics: List<StatsRowViewModel>,
    override val isExpanded: Boolean,
    val trackingCategoryName: String
) : StatsCollapsibleCardViewModel {

    /**
     * Only reports the toggle to the tracker; isExpanded is a val and is not changed here.
     */
    override fun collapse() {
        StatsCollapsingTracker.track(trackingCategoryName, false)
    }

    override fun expand() {
        StatsCollapsingTracker.track(trackingCategoryName, true)
    }

    companion object {
        /**
         * Stores the given ArrayList itself, so later changes to it by the caller show up in the
         * card.
         */
        fun create(
            categoryTitle: String,
            trackingCategoryNameResId: String,
            listOfStatistics: ArrayList<StatsRowViewModel>,
            isExpanded: Boolean
        ) = StatsCollapsibleCardViewModelImpl(
            categoryTitle = ComposeStringBuilder(
                res = categoryTitle
            ),
            listOfStatistics = listOfStatistics,
            isExpanded = isExpanded,
            trackingCategoryName = trackingCategoryNameResId
        )
    }
}
