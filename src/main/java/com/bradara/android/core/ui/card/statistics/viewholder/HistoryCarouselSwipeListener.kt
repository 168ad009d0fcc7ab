/*
 * Reports each page selection of a ViewPager carousel to the global swipe tracker, with the
 * section id and name given at construction.
 */
package com.bradara.android.core.ui.card.statistics.viewholder

import androidx.viewpager.widget.ViewPager
import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

class HistoryCarouselSwipeListener(private val sectionId: String, private val sectionName : String) : ViewPager.SimpleOnPageChangeListener() {
    /**
     * The selected position is not used; every selection sends the same fixed labels plus
     * sectionId, which is repeated in the extra map.
     */
    override fun onPageSelected(position: Int) {
        GlobalTrackerHelper.Swipe.trackSwipe(
            SwipeTrackingDefinition(
                "history_carousel",
                sectionId,
                sectionName,
                "history",
                mapOf("history_interaction" to sectionId)
            )
        )
    }

}
