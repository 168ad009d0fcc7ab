/*
 * Reports each page selection of a view pager to the swipe tracker. The text held in the shared
 * reference serves as both the view name and the history_interaction value.
 */
package com.bradara.android.core.history.ui.component.viewholder.popularmatch

import androidx.viewpager.widget.ViewPager
import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import kotlin.jvm.internal.Ref

class HistoryPopularMatchesPageChangeListener(
    private val selectedItemRef: Ref.ObjectRef<*>
): ViewPager.SimpleOnPageChangeListener() {

    private val sectionId = "history"
    private val sectionName = "history"

    override fun onPageSelected(position: Int) {
        // The reference's element must be a String when a page is selected, or the cast throws.
        val swipe = SwipeTrackingDefinition(
            "history_carousel",
            selectedItemRef.element as String,
            sectionId,
            sectionName,
            mapOf("history_interaction" to selectedItemRef.element as String)
        )
        GlobalTrackerHelper.Swipe.trackSwipe(swipe)
    }
}
